/*
 * Gives typed, non-null access to the views of the activity_file_preview_viewpager layout, whose
 * root is a RelativeLayout. Either inflate overload builds the tree and calls bind, which looks up
 * six required children one after another and passes them to the private constructor. The pager is
 * the androidx.viewpager ViewPager, not ViewPager2, so callers work with that class's API. A
 * missing child makes bind throw with the child's resource name.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;

public final class ActivityFilePreviewViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionView btnBack;

  @NonNull
  public final ViewPager filePreviewViewpager;

  @NonNull
  public final LinearLayout picHideBtnEdit;

  @NonNull
  public final LinearLayout picHideImgDel;

  @NonNull
  public final LinearLayout picHideImgRecovery;

  /**
   * A RelativeLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout viewpageTitle;

  private ActivityFilePreviewViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionView btnBack, @NonNull ViewPager filePreviewViewpager,
      @NonNull LinearLayout picHideBtnEdit, @NonNull LinearLayout picHideImgDel,
      @NonNull LinearLayout picHideImgRecovery, @NonNull RelativeLayout viewpageTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.filePreviewViewpager = filePreviewViewpager;
    this.picHideBtnEdit = picHideBtnEdit;
    this.picHideImgDel = picHideImgDel;
    this.picHideImgRecovery = picHideImgRecovery;
    this.viewpageTitle = viewpageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file_preview_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id naming the view that was
      // not found. A layout lacking pic_hide_img_del reports that id, after btn_back,
      // file_preview_viewpager and pic_hide_btn_edit have already been found.
      id = R.id.btn_back;
      ActionView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.file_preview_viewpager;
      ViewPager filePreviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (filePreviewViewpager == null) {
        break missingId;
      }

      id = R.id.pic_hide_btn_edit;
      LinearLayout picHideBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (picHideBtnEdit == null) {
        break missingId;
      }

      id = R.id.pic_hide_img_del;
      LinearLayout picHideImgDel = ViewBindings.findChildViewById(rootView, id);
      if (picHideImgDel == null) {
        break missingId;
      }

      id = R.id.pic_hide_img_recovery;
      LinearLayout picHideImgRecovery = ViewBindings.findChildViewById(rootView, id);
      if (picHideImgRecovery == null) {
        break missingId;
      }

      id = R.id.viewpage_title;
      RelativeLayout viewpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewpageTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for a root of any other type.
      return new ActivityFilePreviewViewpagerBinding((RelativeLayout) rootView, btnBack,
          filePreviewViewpager, picHideBtnEdit, picHideImgDel, picHideImgRecovery, viewpageTitle);
    }
    // getResourceName gives the package:id/name form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
