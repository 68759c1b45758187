/*
 * Binds the fragment_images_folder layout: a ConstraintLayout root holding an add image, an inner
 * ConstraintLayout and a RecyclerView. bind checks the three ids in that order and either returns
 * a binding with every field set or throws, naming the first id not found.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentImagesFolderBinding implements ViewBinding {
    @NonNull
    public final ImageView imgAdd;
    /**
     * Distinct from getRoot(): it is the view found beneath rootView under R.id.layout_main.
     */
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentImagesFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
                                        @NonNull ConstraintLayout layoutMain, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imgAdd = imgAdd;
        this.layoutMain = layoutMain;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagesFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagesFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToRoot) {
        // Never attached by the inflater; parent only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_images_folder, parent, false);
        if (attachToRoot) {
            // A null parent with attachToRoot true fails here, on addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagesFolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }
            id = R.id.layout_main;
            ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all three lookups found a view; the cast requires a
            // ConstraintLayout root.
            return new FragmentImagesFolderBinding((ConstraintLayout) rootView, imgAdd, layoutMain, recyclerView);
        }
        // If img_add is missing, for instance, the message names img_add even when the other two
        // ids are also absent, because lookup stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
