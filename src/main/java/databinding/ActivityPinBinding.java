/*
 * Holds final references to one layout's views, set once in the constructor. It mixes plain views,
 * the custom PatternLockView and the nested PinLayoutBinding. view1 is typed as a plain View, so
 * this holder fixes no concrete class for it, and getRoot returns the top-level constraint layout.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class ActivityPinBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout loadNative;
    public final android.widget.LinearLayout loadingCard;
    public final android.widget.FrameLayout nativeAdLayout;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView patternLockView;
    /**
     * A nested binding whose own getRoot gives the root view of the included layout.
     */
    public final PinLayoutBinding pinLayout;
    public final android.widget.TextView tvEnterCorrect;
    public final android.widget.TextView tvNumber1;
    public final android.widget.TextView tvNumber2;
    public final android.widget.TextView tvSet;
    public final android.widget.TextView tvSetPattern;
    public final android.widget.TextView tvSwitch;
    public final View view1;

    /**
     * Six TextView parameters follow one another, from tvEnterCorrect to tvSwitch, so their order
     * must match the fields. A swapped pair still compiles and binds the wrong views.
     */
    public ActivityPinBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout loadNative, android.widget.LinearLayout loadingCard, android.widget.FrameLayout nativeAdLayout, com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.PatternLockView patternLockView, PinLayoutBinding pinLayout, android.widget.TextView tvEnterCorrect, android.widget.TextView tvNumber1, android.widget.TextView tvNumber2, android.widget.TextView tvSet, android.widget.TextView tvSetPattern, android.widget.TextView tvSwitch, View view1) {
        this.rootView = rootView;
        this.loadNative = loadNative;
        this.loadingCard = loadingCard;
        this.nativeAdLayout = nativeAdLayout;
        this.patternLockView = patternLockView;
        this.pinLayout = pinLayout;
        this.tvEnterCorrect = tvEnterCorrect;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvSet = tvSet;
        this.tvSetPattern = tvSetPattern;
        this.tvSwitch = tvSwitch;
        this.view1 = view1;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
