/*
 * Immutable holder of view references for one layout: every field is final and set once by the
 * constructor, and getRoot returns the top-level layout. Included sections are held as their own
 * binding objects, as pinLayout is, rather than as bare views.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class ActivityAuthenticationBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final android.widget.TextView forgetPassword;
    public final androidx.constraintlayout.widget.ConstraintLayout main1;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView patternLockView;
    public final PinLayoutBinding pinLayout;
    public final androidx.camera.view.PreviewView previewView;
    public final androidx.appcompat.widget.AppCompatImageView themeBackground;
    public final android.widget.TextView tvSetPattern;

    /**
     * Arguments are positional and several share a type; for example, backIcon and themeBackground
     * are both image views. A swapped pair compiles but binds the wrong views, and no null checks
     * are made.
     */
    public ActivityAuthenticationBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatImageView backIcon, android.widget.TextView forgetPassword, androidx.constraintlayout.widget.ConstraintLayout main1, com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView patternLockView, PinLayoutBinding pinLayout, androidx.camera.view.PreviewView previewView, androidx.appcompat.widget.AppCompatImageView themeBackground, android.widget.TextView tvSetPattern) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.forgetPassword = forgetPassword;
        this.main1 = main1;
        this.patternLockView = patternLockView;
        this.pinLayout = pinLayout;
        this.previewView = previewView;
        this.themeBackground = themeBackground;
        this.tvSetPattern = tvSetPattern;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
