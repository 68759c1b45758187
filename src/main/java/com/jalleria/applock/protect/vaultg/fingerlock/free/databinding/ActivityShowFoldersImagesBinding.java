/*
 * Holds typed references to the views of the activity_show_folders_images layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which can also be called directly on an
 * already inflated root. bind looks up ten required children in a fixed order. It turns the
 * included layout_bottom view into a FragmentBottomItemsDialogBinding and load_native into a
 * SmallNativeLayoutBinding before calling the private constructor. No instance exists with a
 * missing view: the first absent ID makes bind throw a NullPointerException that names it.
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

public final class ActivityShowFoldersImagesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; distinct from the toolbar and layoutNoFile fields,
   * which are ConstraintLayouts found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgNoFile;

  /**
   * Nested binding for the included layout_bottom view; that sub-layout's children are reached
   * through this object.
   */
  @NonNull
  public final FragmentBottomItemsDialogBinding layoutBottom;

  @NonNull
  public final ConstraintLayout layoutNoFile;

  /**
   * Nested binding for the included load_native view rather than the raw view.
   */
  @NonNull
  public final SmallNativeLayoutBinding loadNative;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView slectAll;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityShowFoldersImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appTitle, @NonNull AppCompatImageView backIcon, @NonNull ImageView imgAdd,
      @NonNull ImageView imgNoFile, @NonNull FragmentBottomItemsDialogBinding layoutBottom,
      @NonNull ConstraintLayout layoutNoFile, @NonNull SmallNativeLayoutBinding loadNative,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView slectAll,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.backIcon = backIcon;
    this.imgAdd = imgAdd;
    this.imgNoFile = imgNoFile;
    this.layoutBottom = layoutBottom;
    this.layoutNoFile = layoutNoFile;
    this.loadNative = loadNative;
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
  public static ActivityShowFoldersImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFoldersImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters for the root; attaching
    // is done separately by addView and only when requested.
    View root = inflater.inflate(R.layout.activity_show_folders_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFoldersImagesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups stop at the first miss in this order, and id keeps that ID for the error message;
      // a layout lacking both img_add and toolbar reports img_add.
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

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_no_file;
      ImageView imgNoFile = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFile == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The include root is found as a plain View and converted here, so the field holds the
      // FragmentBottomItemsDialogBinding and not the view itself.
      FragmentBottomItemsDialogBinding binding_layoutBottom = FragmentBottomItemsDialogBinding.bind(layoutBottom);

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
      // Same conversion for the load_native include, which is wrapped by
      // SmallNativeLayoutBinding.bind once its root has been found.
      SmallNativeLayoutBinding binding_loadNative = SmallNativeLayoutBinding.bind(loadNative);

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
      // ConstraintLayout.
      return new ActivityShowFoldersImagesBinding((ConstraintLayout) rootView, appTitle, backIcon,
          imgAdd, imgNoFile, binding_layoutBottom, layoutNoFile, binding_loadNative, recyclerView,
          slectAll, toolbar);
    }
    // Turns the failing numeric id into its resource name, so a missing recycler_view is reported
    // by a name ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
