/*
 * Binds images_folders_list_itmes, a ConstraintLayout root with an ImageView and a TextView, to
 * typed fields. Each inflate overload inflates the layout and passes its root to bind. bind looks
 * up the two children by id and throws a NullPointerException naming the first absent one.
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

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ImagesFoldersListItmesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, while the file-list binding uses the same id name for a
   * ShapeableImageView. Each binding casts only within its own layout.
   */
  @NonNull
  public final ImageView imagess;

  @NonNull
  public final TextView tvFolderName;

  private ImagesFoldersListItmesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagess, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.imagess = imagess;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesFoldersListItmesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout parameters are applied only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesFoldersListItmesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the layout root; addView below attaches it when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.images_folders_list_itmes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesFoldersListItmesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imagess is missing, id holds R.id.imagess and tv_folder_name is never looked up.
      id = R.id.imagess;
      ImageView imagess = ViewBindings.findChildViewById(rootView, id);
      if (imagess == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ImagesFoldersListItmesBinding((ConstraintLayout) rootView, imagess, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
