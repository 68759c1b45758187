/*
 * Holds final references to a layout's root, two constraint-layout sections and two LinearLayout
 * buttons, all set once by the constructor. getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class NextDialogBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout allDeviceLayout;
    public final android.widget.LinearLayout btnGotoSet;
    public final android.widget.LinearLayout specificBtnGotoSet;
    public final androidx.constraintlayout.widget.ConstraintLayout specificLayout;

    /**
     * ConstraintLayouts and LinearLayouts alternate in the parameter list, so the order must match
     * the fields. A swap still compiles.
     */
    public NextDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout allDeviceLayout, android.widget.LinearLayout btnGotoSet, android.widget.LinearLayout specificBtnGotoSet, androidx.constraintlayout.widget.ConstraintLayout specificLayout) {
        this.rootView = rootView;
        this.allDeviceLayout = allDeviceLayout;
        this.btnGotoSet = btnGotoSet;
        this.specificBtnGotoSet = specificBtnGotoSet;
        this.specificLayout = specificLayout;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
