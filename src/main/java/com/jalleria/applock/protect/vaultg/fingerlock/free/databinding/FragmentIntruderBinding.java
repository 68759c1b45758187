/*
 * Binds the fragment_intruder layout, rooted in a RelativeLayout, to eight fields. bind looks up
 * eight ids in order. The view under load_native is wrapped in a SmallNativeLayoutBinding through
 * that class's bind, and the others are stored as found: a back button, a delete container, a
 * title, an image, a not-found panel, a RecyclerView and a tab-area RelativeLayout. The first
 * missing id ends binding with a NullPointerException.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentIntruderBinding implements ViewBinding {
    /**
     * An AppCompatImageView here, while FragmentFileHideBinding binds its btn_back id as an
     * ActionView.
     */
    @NonNull
    public final AppCompatImageView btnBack;
    /**
     * Bound from R.id.deletSelected, spelled as in the layout.
     */
    @NonNull
    public final LinearLayout deletSelected;
    /**
     * Shares the file_hide_txt_title id name with FragmentFileHideBinding; each binding resolves
     * it only within its own view tree.
     */
    @NonNull
    public final TextView fileHideTxtTitle;
    @NonNull
    public final ImageView imgIntruder;
    @NonNull
    public final ConstraintLayout layoutNotFound;
    /**
     * A nested binding built from the view under R.id.load_native, not the view itself.
     */
    @NonNull
    public final SmallNativeLayoutBinding loadNative;
    /**
     * Bound from R.id.rv_AppLocker.
     */
    @NonNull
    public final RecyclerView rvAppLocker;
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentIntruderBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView btnBack,
                                    @NonNull LinearLayout deletSelected, @NonNull TextView fileHideTxtTitle,
                                    @NonNull ImageView imgIntruder,
                                    @NonNull ConstraintLayout layoutNotFound,
                                    @NonNull SmallNativeLayoutBinding loadNative,
                                    @NonNull RecyclerView rvAppLocker, @NonNull RelativeLayout tabLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.deletSelected = deletSelected;
        this.fileHideTxtTitle = fileHideTxtTitle;
        this.imgIntruder = imgIntruder;
        this.layoutNotFound = layoutNotFound;
        this.loadNative = loadNative;
        this.rvAppLocker = rvAppLocker;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntruderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntruderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToRoot) {
        // Inflated detached; parent, if given, only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_intruder, parent, false);
        if (attachToRoot) {
            // Requires a non-null parent whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntruderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.deletSelected;
            LinearLayout deletSelected = ViewBindings.findChildViewById(rootView, id);
            if (deletSelected == null) {
                break missingId;
            }
            id = R.id.file_hide_txt_title;
            TextView fileHideTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileHideTxtTitle == null) {
                break missingId;
            }
            id = R.id.img_intruder;
            ImageView imgIntruder = ViewBindings.findChildViewById(rootView, id);
            if (imgIntruder == null) {
                break missingId;
            }
            id = R.id.layout_not_found;
            ConstraintLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotFound == null) {
                break missingId;
            }
            id = R.id.load_native;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View loadNative = ViewBindings.findChildViewById(rootView, id);
            if (loadNative == null) {
                break missingId;
            }
            // Runs before rv_AppLocker and tab_layout are checked, so any exception from this
            // nested bind surfaces first.
            SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);
            id = R.id.rv_AppLocker;
            RecyclerView rvAppLocker = ViewBindings.findChildViewById(rootView, id);
            if (rvAppLocker == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new FragmentIntruderBinding((RelativeLayout) rootView, btnBack, deletSelected, fileHideTxtTitle,
                    imgIntruder, layoutNotFound, binding_loadNative, rvAppLocker, tabLayout);
        }
        // id holds the first id that was not found, for example R.id.tab_layout when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
