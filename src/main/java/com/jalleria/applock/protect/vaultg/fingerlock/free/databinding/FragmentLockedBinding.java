/*
 * Binds the fragment_locked layout: a search EditText with its LinearLayout container, a
 * ProgressBar and a RecyclerView under a ConstraintLayout root. inflate builds the tree, and bind
 * resolves the four ids in order. It returns a binding only when all four are present and
 * otherwise throws with the name of the first missing one.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentLockedBinding implements ViewBinding {
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RecyclerView recycler;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentLockedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
                                  @NonNull LinearLayout layoutSearch, @NonNull ProgressBar progress,
                                  @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.layoutSearch = layoutSearch;
        this.progress = progress;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToRoot) {
        // The inflater never attaches; parent, if given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_locked, parent, false);
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLockedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // edit_search is checked first, so a layout lacking both edit_search and recycler
            // reports edit_search.
            id = R.id.edit_search;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }
            id = R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentLockedBinding((ConstraintLayout) rootView, editSearch, layoutSearch, progress, recycler);
        }
        // Resolves the failed id to its resource name for the message; an id unknown to these
        // resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
