/*
 * Binds the item_video_hide_tick layout: a RelativeLayout row holding a LinearLayout, three image
 * views and three text views. The two inflate overloads build the tree and hand it to bind, which
 * can also be used on a row inflated elsewhere. bind resolves seven child ids in a fixed order and
 * fails on the first one that is absent. So every field of a returned binding is non-null.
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
 * A view binding class for the {@code item_video_hide_tick.xml} layout resource.
 *
 * @see ViewBinding
 * @see R.layout#item_video_hide_tick
 */
public final class ItemVideoHideTickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Isselectedim;

  @NonNull
  public final LinearLayout fileHideLayoutItem;

  /**
   * Held as a TextView. If the layout defined img_pre_duration as a different view type, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView imgPreDuration;

  @NonNull
  public final ImageView imgPrePreview;

  @NonNull
  public final ImageView notselectedim;

  @NonNull
  public final TextView prePreViewTxt;

  @NonNull
  public final TextView tvDetail;

  private ItemVideoHideTickBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView Isselectedim, @NonNull LinearLayout fileHideLayoutItem,
      @NonNull TextView imgPreDuration, @NonNull ImageView imgPrePreview,
      @NonNull ImageView notselectedim, @NonNull TextView prePreViewTxt,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.Isselectedim = Isselectedim;
    this.fileHideLayoutItem = fileHideLayoutItem;
    this.imgPreDuration = imgPreDuration;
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
  public static ItemVideoHideTickBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHideTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked. addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_video_hide_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHideTickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Order affects only the message. A row lacking both img_pre_duration and tv_detail reports
    // img_pre_duration, the third id checked, and later ids are never looked up.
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

      id = R.id.img_pre_duration;
      TextView imgPreDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgPreDuration == null) {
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

      // Reached only after all seven lookups succeed. The cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new ItemVideoHideTickBinding((RelativeLayout) rootView, Isselectedim,
          fileHideLayoutItem, imgPreDuration, imgPrePreview, notselectedim, prePreViewTxt, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
