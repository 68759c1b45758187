/*
 * Binds the item_file_hide_pic layout: an image preview and a RelativeLayout found by id beneath a
 * LinearLayout root. The inflate overloads create the view tree and hand it to bind, which is also
 * the entry point for a row that is already inflated. The binding keeps the references, so callers
 * need not search the tree again.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * A view binding class for the {@code item_file_hide_pic.xml} layout resource.
 *
 * @see ViewBinding
 * @see R.layout#item_file_hide_pic
 */
public final class ItemFileHidePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrePreview;

  @NonNull
  public final RelativeLayout itemFileOk;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout itemFilePic;

  private ItemFileHidePicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrePreview, @NonNull RelativeLayout itemFileOk,
      @NonNull LinearLayout itemFilePic) {
    this.rootView = rootView;
    this.imgPrePreview = imgPrePreview;
    this.itemFileOk = itemFileOk;
    this.itemFilePic = itemFilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileHidePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileHidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the optional addView below is the only attach. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_file_hide_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileHidePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_pre_preview;
      ImageView imgPrePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPrePreview == null) {
        break missingId;
      }

      id = R.id.item_file_ok;
      RelativeLayout itemFileOk = ViewBindings.findChildViewById(rootView, id);
      if (itemFileOk == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemFilePic = (LinearLayout) rootView;

      return new ItemFileHidePicBinding((LinearLayout) rootView, imgPrePreview, itemFileOk,
          itemFilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
