/*
 * Binds the item_images_row layout: two image views and a ShapeableImageView found beneath a
 * ConstraintLayout root, which is also exposed as llMain. The inflate overloads build the tree and
 * pass it to bind, and bind can be called directly on an existing row view. Each field then points
 * at a fixed view for the life of the binding.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * A view binding class for the {@code item_images_row.xml} layout resource.
 *
 * @see ViewBinding
 * @see R.layout#item_images_row
 */
public final class ItemImagesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFileCancel;

  @NonNull
  public final ImageView itemFileOk;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  /**
   * This is the same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout llMain;

  private ItemImagesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFileCancel, @NonNull ImageView itemFileOk,
      @NonNull ShapeableImageView ivThumbnail, @NonNull ConstraintLayout llMain) {
    this.rootView = rootView;
    this.itemFileCancel = itemFileCancel;
    this.itemFileOk = itemFileOk;
    this.ivThumbnail = ivThumbnail;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, never for attaching. When attachToParent is true,
    // addView below attaches the row, and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_images_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If item_file_ok is absent, id still holds R.id.item_file_ok when the block is left. The
    // message names that id even though item_file_cancel was found.
    missingId: {
      id = R.id.item_file_cancel;
      ImageView itemFileCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemFileCancel == null) {
        break missingId;
      }

      id = R.id.item_file_ok;
      ImageView itemFileOk = ViewBindings.findChildViewById(rootView, id);
      if (itemFileOk == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Taken from the root, so a missing llMain can never be reported. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      return new ItemImagesRowBinding((ConstraintLayout) rootView, itemFileCancel, itemFileOk,
          ivThumbnail, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
