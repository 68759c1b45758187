/*
 * Binds the fragment_images_all_file layout, whose root is a ConstraintLayout. bind looks up seven
 * required ids in order. Six become view fields, while the view under layout_bottom is passed to
 * FragmentBottomItemsDialogBinding.bind, so its own children are reached through layoutBottom.
 * Both inflate overloads end in bind, and the first missing id stops it with a
 * NullPointerException naming that id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentImagesAllFileBinding implements ViewBinding {
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgNoFile;
    /**
     * A nested binding rather than a View, built from the view found under R.id.layout_bottom.
     */
    @NonNull
    public final FragmentBottomItemsDialogBinding layoutBottom;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final ConstraintLayout layoutNoFile;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bound from R.id.slect_all, spelled as in the layout.
     */
    @NonNull
    public final AppCompatImageView slectAll;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentImagesAllFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
                                         @NonNull ImageView imgNoFile,
                                         @NonNull FragmentBottomItemsDialogBinding layoutBottom,
                                         @NonNull ConstraintLayout layoutMain,
                                         @NonNull ConstraintLayout layoutNoFile,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull AppCompatImageView slectAll) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.imgNoFile = imgNoFile;
        this.layoutBottom = layoutBottom;
        this.layoutMain = layoutMain;
        this.layoutNoFile = layoutNoFile;
        this.recyclerView = recyclerView;
        this.slectAll = slectAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagesAllFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagesAllFileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflated detached; parent, if given, only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_images_all_file, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagesAllFileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }
            id = R.id.img_no_file;
            ImageView imgNoFile = ViewBindings.findChildViewById(rootView, id);
            if (imgNoFile == null) {
                break missingId;
            }
            id = R.id.layout_bottom;
            // Looked up as a plain View because only the nested binding needs its concrete type.
            View layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            // The nested bind runs before layout_main and the later ids are checked, so any
            // exception it throws surfaces before a later missing id could be reported.
            FragmentBottomItemsDialogBinding binding_layoutBottom =
                FragmentBottomItemsDialogBinding.bind(layoutBottom);
            id = R.id.layout_main;
            ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.layout_no_file;
            ConstraintLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFile == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.slect_all;
            AppCompatImageView slectAll = ViewBindings.findChildViewById(rootView, id);
            if (slectAll == null) {
                break missingId;
            }

            // The constructor gets the nested binding, not the raw layout_bottom view.
            return new FragmentImagesAllFileBinding((ConstraintLayout) rootView, imgAdd, imgNoFile,
                    binding_layoutBottom, layoutMain, layoutNoFile, recyclerView, slectAll);
        }
        // id still holds the id whose lookup failed, which becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
