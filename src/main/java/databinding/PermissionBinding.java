/*
 * Holds final references to one layout's root, a Button, a SwitchCompat, a ConstraintLayout
 * section and an included section held as its binding. All are set once by the constructor, and
 * getRoot returns the root.
 */
package databinding;

import android.view.View;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class PermissionBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.Button allowPermissionBtn;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative;
    public final androidx.constraintlayout.widget.ConstraintLayout mediaPermissionBtn;
    public final androidx.appcompat.widget.SwitchCompat switchOverLay;

    /**
     * Every parameter has a distinct type except rootView and mediaPermissionBtn, which are both
     * ConstraintLayouts. Only that pair can be swapped without a compile error.
     */
    public PermissionBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.Button allowPermissionBtn, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative, androidx.constraintlayout.widget.ConstraintLayout mediaPermissionBtn, androidx.appcompat.widget.SwitchCompat switchOverLay) {
        this.rootView = rootView;
        this.allowPermissionBtn = allowPermissionBtn;
        this.loadNative = loadNative;
        this.mediaPermissionBtn = mediaPermissionBtn;
        this.switchOverLay = switchOverLay;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
