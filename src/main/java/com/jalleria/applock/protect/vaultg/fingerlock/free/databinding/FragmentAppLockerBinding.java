/*
 * Binds the fragment_app_locker layout, a RelativeLayout holding a RecyclerView and a SearchView,
 * to typed fields. inflate creates the tree and hands the root to bind. bind looks up both
 * children in order and throws NullPointerException naming the first missing id.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentAppLockerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAppLocker;

  /**
   * AppCompat's SearchView: the view with id search_view must be this class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentAppLockerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAppLocker, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvAppLocker = rvAppLocker;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. A given parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_app_locker, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rv_AppLocker is checked before search_view, so if both are missing, the error names
      // rv_AppLocker.
      id = R.id.rv_AppLocker;
      RecyclerView rvAppLocker = ViewBindings.findChildViewById(rootView, id);
      if (rvAppLocker == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentAppLockerBinding((RelativeLayout) rootView, rvAppLocker, searchView);
    }
    // Example: a missing search_view produces a message ending in ":id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
