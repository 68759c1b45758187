/*
 * Binds imgaes_custom_dialog, a ConstraintLayout root with four LinearLayout children, to typed
 * fields. The four children use the same id names as in images_click_items, but here they are
 * LinearLayouts rather than ImageViews, so each binding class is tied to its own layout's view
 * types. The main field is the root itself, so main and getRoot() return the same object. bind
 * finds the four children in order and throws naming the first absent id.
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

public final class ImgaesCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is cast on assignment, so a view of a type other than LinearLayout
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout imgAddFolder;

  @NonNull
  public final LinearLayout imgClose;

  @NonNull
  public final LinearLayout imgImportPic;

  @NonNull
  public final LinearLayout imgTakePhoto;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  private ImgaesCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imgAddFolder, @NonNull LinearLayout imgClose,
      @NonNull LinearLayout imgImportPic, @NonNull LinearLayout imgTakePhoto,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.imgAddFolder = imgAddFolder;
    this.imgClose = imgClose;
    this.imgImportPic = imgImportPic;
    this.imgTakePhoto = imgTakePhoto;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgaesCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes and when its layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgaesCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.imgaes_custom_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgaesCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup. For example, if img_add_folder resolves but img_close
      // does not, the exception names img_close.
      id = R.id.img_add_folder;
      LinearLayout imgAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFolder == null) {
        break missingId;
      }

      id = R.id.img_close;
      LinearLayout imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_import_pic;
      LinearLayout imgImportPic = ViewBindings.findChildViewById(rootView, id);
      if (imgImportPic == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      LinearLayout imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      // The root is reused with no id change or null check. Nothing after this point can leave the
      // block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ImgaesCustomDialogBinding((ConstraintLayout) rootView, imgAddFolder, imgClose,
          imgImportPic, imgTakePhoto, main);
    }
    // Resolves the id from the last assignment into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
