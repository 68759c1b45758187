/*
 * Gives typed, non-null access to the views of the activity_file_preview_group layout, whose root
 * is a LinearLayout. The inflate overloads create the tree and delegate to bind. bind finds six
 * required children in a fixed order and passes them straight to the private constructor; none is
 * wrapped in a nested binding. If any child is absent, bind throws instead of returning a partly
 * filled object.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;

public final class ActivityFilePreviewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ActionView widget class, so the lookup result is cast to that class on assignment
   * and a different view class there fails with ClassCastException.
   */
  @NonNull
  public final ActionView btnBack;

  @NonNull
  public final TextView fileHideTxtTitle;

  @NonNull
  public final RecyclerView hideViewList;

  @NonNull
  public final LinearLayout itemFileCheckboxAll;

  @NonNull
  public final LinearLayout previewBtnHide;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityFilePreviewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ActionView btnBack, @NonNull TextView fileHideTxtTitle,
      @NonNull RecyclerView hideViewList, @NonNull LinearLayout itemFileCheckboxAll,
      @NonNull LinearLayout previewBtnHide, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fileHideTxtTitle = fileHideTxtTitle;
    this.hideViewList = hideViewList;
    this.itemFileCheckboxAll = itemFileCheckboxAll;
    this.previewBtnHide = previewBtnHide;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and without container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout's own root comes back. addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_file_preview_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. If btn_back and file_hide_txt_title are found but
      // hide_view_list is not, the block is left with id equal to R.id.hide_view_list.
      id = R.id.btn_back;
      ActionView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.file_hide_txt_title;
      TextView fileHideTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileHideTxtTitle == null) {
        break missingId;
      }

      id = R.id.hide_view_list;
      RecyclerView hideViewList = ViewBindings.findChildViewById(rootView, id);
      if (hideViewList == null) {
        break missingId;
      }

      id = R.id.item_file_checkbox_all;
      LinearLayout itemFileCheckboxAll = ViewBindings.findChildViewById(rootView, id);
      if (itemFileCheckboxAll == null) {
        break missingId;
      }

      id = R.id.preview_btn_hide;
      LinearLayout previewBtnHide = ViewBindings.findChildViewById(rootView, id);
      if (previewBtnHide == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the supplied root is another kind
      // of view.
      return new ActivityFilePreviewGroupBinding((LinearLayout) rootView, btnBack, fileHideTxtTitle,
          hideViewList, itemFileCheckboxAll, previewBtnHide, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
