/*
 * Binds the fragment_custom_dialog layout to four LinearLayout fields, named img_add_folder,
 * img_close, img_import_pic and img_take_photo, plus main. inflate builds the view tree and hands
 * its root to bind. bind checks the four children in order and builds the object only if all are
 * present; otherwise it throws NullPointerException naming the first absent id. main is the root
 * itself, cast to ConstraintLayout.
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

public final class FragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout regardless of its img prefix; the view with this id must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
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
   * The same object as rootView, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  private FragmentCustomDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root returns detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // img_add_folder is checked first, so if it is absent the error names it even when later
      // views are also missing.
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

      // Obtained by cast, since findChildViewById searches only below the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // rootView and main are the same ConstraintLayout instance.
      return new FragmentCustomDialogBinding((ConstraintLayout) rootView, imgAddFolder, imgClose,
          imgImportPic, imgTakePhoto, main);
    }
    // Example: a missing img_take_photo yields a message ending in ":id/img_take_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
