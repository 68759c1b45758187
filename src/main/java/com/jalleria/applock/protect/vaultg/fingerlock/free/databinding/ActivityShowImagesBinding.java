/*
 * Holds typed references to the views of the activity_show_images layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which a caller may also use directly on an
 * already inflated root. bind finds ten required children in a fixed order and wraps the two
 * includes, load_native and loading, in SmallNativeLayoutBinding and InterstialAdsLoadingBinding.
 * Only after all lookups succeed does it call the private constructor, so no field of a returned
 * binding is null. A missing ID ends the process with a NullPointerException that names it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public final class ActivityShowImagesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the toolbar and layoutNoFile fields are separate
   * ConstraintLayouts found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView imgNoFile;

  @NonNull
  public final TextView importedSize;

  @NonNull
  public final ConstraintLayout layoutNoFile;

  /**
   * Nested binding for the included load_native view, used in place of the raw include root.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  /**
   * Nested binding for the included loading view; its inner views are reached through this object.
   */
  @NonNull
  public final InterstialAdsLoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView slectAll;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityShowImagesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull AppCompatImageView backIcon, @NonNull ImageView imgNoFile,
      @NonNull TextView importedSize, @NonNull ConstraintLayout layoutNoFile,
      @NonNull SmallNativeLayoutBinding loadNative, @NonNull InterstialAdsLoadingBinding loading,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView slectAll,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.backIcon = backIcon;
    this.imgNoFile = imgNoFile;
    this.importedSize = importedSize;
    this.layoutNoFile = layoutNoFile;
    this.loadNative = loadNative;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.slectAll = slectAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; the attach to it happens below
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first ID in this order
      // whose view was not found.
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.img_no_file;
      ImageView imgNoFile = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.imported_size;
      TextView importedSize = ViewBindings.findChildViewById(rootView, id);
      if (importedSize == null) {
        break missingId;
      }

      id = R.id.layout_no_file;
      ConstraintLayout layoutNoFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFile == null) {
        break missingId;
      }

      id = R.id.load_native;
      View loadNative = ViewBindings.findChildViewById(rootView, id);
      if (loadNative == null) {
        break missingId;
      }
      // The include root is found as a plain View, then wrapped so the field stores the
      // SmallNativeLayoutBinding rather than the view.
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern for the loading include: its root must exist before
      // InterstialAdsLoadingBinding.bind is called on it.
      InterstialAdsLoadingBinding binding_loading = InterstialAdsLoadingBinding.bind(loading);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slect_all;
      AppCompatImageView slectAll = ViewBindings.findChildViewById(rootView, id);
      if (slectAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout or throws ClassCastException.
      return new ActivityShowImagesBinding((ConstraintLayout) rootView, appTitle, backIcon,
          imgNoFile, importedSize, layoutNoFile, binding_loadNative, binding_loading, recyclerView,
          slectAll, toolbar);
    }
    // Converts the numeric id of the failed lookup to its resource name, so a missing
    // imported_size yields a message ending in id/imported_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
