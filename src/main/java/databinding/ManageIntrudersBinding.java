/*
 * Holds final view references for one layout, set once by the constructor. Here the root is a
 * RelativeLayout, so getRoot's narrowed return type differs from the other bindings. loadNative is
 * an included section, held as its binding from the app's databinding package rather than as a
 * view.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class ManageIntrudersBinding implements ViewBinding {
    public final android.widget.RelativeLayout rootView;
    public final androidx.appcompat.widget.AppCompatImageView btnBack;
    public final android.widget.LinearLayout deletSelected;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNotFound;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative;
    public final android.widget.RelativeLayout mainLayout;
    public final androidx.recyclerview.widget.RecyclerView rvAppLocker;
    public final android.widget.TextView tvLimitValue;
    public final androidx.constraintlayout.widget.ConstraintLayout wrongAttemptLayout;

    /**
     * Arguments are positional: rootView and mainLayout are both RelativeLayouts, and
     * layoutNotFound and wrongAttemptLayout are both ConstraintLayouts. A swapped pair compiles
     * yet binds the wrong views.
     */
    public ManageIntrudersBinding(android.widget.RelativeLayout rootView, androidx.appcompat.widget.AppCompatImageView btnBack, android.widget.LinearLayout deletSelected, androidx.constraintlayout.widget.ConstraintLayout layoutNotFound, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative, android.widget.RelativeLayout mainLayout, androidx.recyclerview.widget.RecyclerView rvAppLocker, android.widget.TextView tvLimitValue, androidx.constraintlayout.widget.ConstraintLayout wrongAttemptLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.deletSelected = deletSelected;
        this.layoutNotFound = layoutNotFound;
        this.loadNative = loadNative;
        this.mainLayout = mainLayout;
        this.rvAppLocker = rvAppLocker;
        this.tvLimitValue = tvLimitValue;
        this.wrongAttemptLayout = wrongAttemptLayout;
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
