/*
 * Binds images_file_list_itmes, whose ConstraintLayout root holds a ShapeableImageView, two
 * ImageViews and a TextView, to typed fields. The constraint field is the root itself rather than
 * a child found by id, so constraint and getRoot() are the same view. bind resolves the other four
 * by id in a fixed order and throws on the first one not found, so a built holder has every field
 * set.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ImagesFileListItmesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ShapeableImageView imagess;

  @NonNull
  public final ImageView imgSeleted;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView tvTime;

  private ImagesFileListItmesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ShapeableImageView imagess,
      @NonNull ImageView imgSeleted, @NonNull ImageView imgVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imagess = imagess;
    this.imgSeleted = imgSeleted;
    this.imgVideo = imgVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesFileListItmesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters take effect only once a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesFileListItmesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.images_file_list_itmes, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesFileListItmesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, while id is still unassigned. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-view check.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.imagess;
      // The generic lookup is cast to the declared type on assignment, so the view with id imagess
      // must be a ShapeableImageView or a subclass, or bind throws ClassCastException.
      ShapeableImageView imagess = ViewBindings.findChildViewById(rootView, id);
      if (imagess == null) {
        break missingId;
      }

      // For example, if imagess resolves but img_seleted does not, id holds R.id.img_seleted when
      // the block is left, and the message names it.
      id = R.id.img_seleted;
      ImageView imgSeleted = ViewBindings.findChildViewById(rootView, id);
      if (imgSeleted == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast root is passed both as the private root and as the constraint field.
      return new ImagesFileListItmesBinding((ConstraintLayout) rootView, constraint, imagess,
          imgSeleted, imgVideo, tvTime);
    }
    // Reports the id from the last assignment above in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
