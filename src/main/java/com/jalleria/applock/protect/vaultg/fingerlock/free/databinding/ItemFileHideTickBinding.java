/*
 * Binds the item_file_hide_tick layout: a RelativeLayout row holding a LinearLayout, three image
 * views and two text views. inflate creates the tree from the layout and delegates to bind. bind
 * resolves six child ids in a fixed order and stops at the first one that is absent. So a layout
 * change that drops or renames any of them fails at bind time, not when the field is used later.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/**
 * A view binding class for the {@code item_file_hide_tick.xml} layout resource.
 *
 * @see ViewBinding
 * @see R.layout#item_file_hide_tick
 */
public final class ItemFileHideTickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this view and notselectedim are required; bind fails if either id is absent.
   */
  @NonNull
  public final ImageView Isselectedim;

  @NonNull
  public final LinearLayout fileHideLayoutItem;

  @NonNull
  public final ImageView imgPrePreview;

  @NonNull
  public final ImageView notselectedim;

  @NonNull
  public final TextView prePreViewTxt;

  @NonNull
  public final TextView tvDetail;

  private ItemFileHideTickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Isselectedim, @NonNull LinearLayout fileHideLayoutItem,
      @NonNull ImageView imgPrePreview, @NonNull ImageView notselectedim,
      @NonNull TextView prePreViewTxt, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.Isselectedim = Isselectedim;
    this.fileHideLayoutItem = fileHideLayoutItem;
    this.imgPrePreview = imgPrePreview;
    this.notselectedim = notselectedim;
    this.prePreViewTxt = prePreViewTxt;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileHideTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileHideTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params. The attach
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_hide_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileHideTickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookup order decides which id an error names. If both tv_detail and pre_preView_txt are
    // absent, the message names pre_preView_txt because it is checked first.
    missingId: {
      id = R.id.Isselectedim;
      ImageView Isselectedim = ViewBindings.findChildViewById(rootView, id);
      if (Isselectedim == null) {
        break missingId;
      }

      id = R.id.file_hide_layout_item;
      LinearLayout fileHideLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (fileHideLayoutItem == null) {
        break missingId;
      }

      id = R.id.img_pre_preview;
      ImageView imgPrePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPrePreview == null) {
        break missingId;
      }

      id = R.id.notselectedim;
      ImageView notselectedim = ViewBindings.findChildViewById(rootView, id);
      if (notselectedim == null) {
        break missingId;
      }

      id = R.id.pre_preView_txt;
      TextView prePreViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (prePreViewTxt == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all six lookups found views. The root cast throws ClassCastException for
      // a view that is not a RelativeLayout.
      return new ItemFileHideTickBinding((RelativeLayout) rootView, Isselectedim,
          fileHideLayoutItem, imgPrePreview, notselectedim, prePreViewTxt, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
