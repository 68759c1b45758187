/*
 * Binds the fragment_bottom_items_dialog layout to four LinearLayout fields (delete, move, share,
 * unlock) plus main. inflate builds the tree and passes the root to bind. bind checks the four
 * children in order and throws NullPointerException with the first missing id's name. main is not
 * found by lookup; it is the root cast to ConstraintLayout, so main and getRoot() return the same
 * view.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class FragmentBottomItemsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutUnlock;

  /**
   * The same object as rootView, reachable as a public field.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private, so instances come only from bind, once every child lookup has succeeded.
   */
  private FragmentBottomItemsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutMove,
      @NonNull LinearLayout layoutShare, @NonNull LinearLayout layoutUnlock,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.layoutShare = layoutShare;
    this.layoutUnlock = layoutUnlock;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomItemsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomItemsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. Attachment happens below when requested.
    View root = inflater.inflate(R.layout.fragment_bottom_items_dialog, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomItemsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // layout_delete comes first.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_move;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      LinearLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      // Taken by cast, since the root is not among the children that findChildViewById searches.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Passes the same root view twice, as rootView and as main.
      return new FragmentBottomItemsDialogBinding((ConstraintLayout) rootView, layoutDelete,
          layoutMove, layoutShare, layoutUnlock, main);
    }
    // Example: a missing layout_share makes the message end in ":id/layout_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
