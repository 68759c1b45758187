/*
 * Binds images_click_items, a ConstraintLayout root holding four ImageViews, to typed fields.
 * inflate builds the view tree, and bind resolves the four images by id in order, stopping at the
 * first one not found. The layoutItmes field is not looked up: it is the root cast to
 * ConstraintLayout, so layoutItmes and getRoot() refer to the same view.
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

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ImagesClickItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddFolder;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgImportPic;

  @NonNull
  public final ImageView imgTakePhoto;

  /**
   * Same object as rootView; bind sets it from the root instead of from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutItmes;

  private ImagesClickItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddFolder, @NonNull ImageView imgClose,
      @NonNull ImageView imgImportPic, @NonNull ImageView imgTakePhoto,
      @NonNull ConstraintLayout layoutItmes) {
    this.rootView = rootView;
    this.imgAddFolder = imgAddFolder;
    this.imgClose = imgClose;
    this.imgImportPic = imgImportPic;
    this.imgTakePhoto = imgTakePhoto;
    this.layoutItmes = layoutItmes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesClickItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout parameters wait until a
    // container receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesClickItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the layout root; when attaching is
    // requested, it is done explicitly below.
    View root = inflater.inflate(R.layout.images_click_items, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesClickItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup. For example, if img_add_folder and img_close resolve
      // but img_import_pic does not, the exception names img_import_pic.
      id = R.id.img_add_folder;
      ImageView imgAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFolder == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_import_pic;
      ImageView imgImportPic = ViewBindings.findChildViewById(rootView, id);
      if (imgImportPic == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      // This step has no lookup and no null check because the root is reused. After it, nothing
      // can leave the block, so id still holding R.id.img_take_photo has no effect.
      ConstraintLayout layoutItmes = (ConstraintLayout) rootView;

      return new ImagesClickItemsBinding((ConstraintLayout) rootView, imgAddFolder, imgClose,
          imgImportPic, imgTakePhoto, layoutItmes);
    }
    // Turns the id left by the last assignment into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
