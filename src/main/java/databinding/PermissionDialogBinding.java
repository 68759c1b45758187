/*
 * Holds final references to one layout's views, set once by the constructor: a LinearLayout, two
 * image views, a nested ConstraintLayout and two TextViews. getRoot returns the top-level layout.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class PermissionDialogBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.LinearLayout btnGotIt;
    public final androidx.appcompat.widget.AppCompatImageView ivEnable;
    public final androidx.appcompat.widget.AppCompatImageView ivOptimizeBattery;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEnable;
    public final android.widget.TextView newInstalledAppName;
    public final android.widget.TextView tvPermissionMassage;

    /**
     * Several parameters share a type: ivEnable and ivOptimizeBattery, newInstalledAppName and
     * tvPermissionMassage, and rootView and layoutEnable. Argument order must therefore follow the
     * fields, because swaps compile without error.
     */
    public PermissionDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.LinearLayout btnGotIt, androidx.appcompat.widget.AppCompatImageView ivEnable, androidx.appcompat.widget.AppCompatImageView ivOptimizeBattery, androidx.constraintlayout.widget.ConstraintLayout layoutEnable, android.widget.TextView newInstalledAppName, android.widget.TextView tvPermissionMassage) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.ivEnable = ivEnable;
        this.ivOptimizeBattery = ivOptimizeBattery;
        this.layoutEnable = layoutEnable;
        this.newInstalledAppName = newInstalledAppName;
        this.tvPermissionMassage = tvPermissionMassage;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
