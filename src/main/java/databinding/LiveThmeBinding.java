/*
 * Stores a layout's root, its child layout and its RecyclerView, plus three included sections.
 * Those sections are kept as binding objects from the app's own databinding package, which is a
 * different package from this one. All fields are final and set once by the constructor.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of a fresh screen: the views its code uses, found in inflateBinding(). */
public final class LiveThmeBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout childLayout;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative;
    public final com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding loading;
    public final androidx.recyclerview.widget.RecyclerView rcvPhoto;

    /**
     * Parameters are stored as given, without checks, so a null passed here surfaces only when a
     * caller uses that field.
     */
    public LiveThmeBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout childLayout, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding layoutBack, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding loadNative, com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding loading, androidx.recyclerview.widget.RecyclerView rcvPhoto) {
        this.rootView = rootView;
        this.childLayout = childLayout;
        this.layoutBack = layoutBack;
        this.loadNative = loadNative;
        this.loading = loading;
        this.rcvPhoto = rcvPhoto;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
