/*
 * Holds typed references to the views of the fragment_file_hide layout, so callers need no
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up fifteen required child views by id in a fixed order and stores them in final fields,
 * and the root itself becomes rootView, returned by getRoot. bind throws as soon as one id is not
 * found, so any returned instance has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;

public final class FragmentFileHideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout ads;
    @NonNull
    public final ImageView backEmptyImage;
    /**
     * An ActionView here, while FragmentIntruderBinding binds its btn_back id as an
     * AppCompatImageView, so the two back buttons are not the same type.
     */
    @NonNull
    public final ActionView btnBack;
    @NonNull
    public final LinearLayout fileBottomLayoutTips;
    @NonNull
    public final TextView fileBottomTxtTips;
    @NonNull
    public final TextView fileHideTxtTitle;
    @NonNull
    public final FloatingActionButton hideBtnAddF;
    @NonNull
    public final RecyclerView hideViewList;
    @NonNull
    public final LinearLayout itemFileCheckboxAll;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final LinearLayout picHideBtnEdit;
    @NonNull
    public final LinearLayout picHideBtnPreview;
    @NonNull
    public final LinearLayout picHideImgDel;
    @NonNull
    public final LinearLayout picHideImgRecovery;
    @NonNull
    public final RelativeLayout rlTitleF;
    /**
     * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private so instances come only from bind, after every lookup has succeeded; it stores the
     * arguments without checking them.
     */
    private FragmentFileHideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
                                    @NonNull ImageView backEmptyImage, @NonNull ActionView btnBack,
                                    @NonNull LinearLayout fileBottomLayoutTips, @NonNull TextView fileBottomTxtTips,
                                    @NonNull TextView fileHideTxtTitle, @NonNull FloatingActionButton hideBtnAddF,
                                    @NonNull RecyclerView hideViewList, @NonNull LinearLayout itemFileCheckboxAll,
                                    @NonNull TextView noteTv, @NonNull LinearLayout picHideBtnEdit,
                                    @NonNull LinearLayout picHideBtnPreview, @NonNull LinearLayout picHideImgDel,
                                    @NonNull LinearLayout picHideImgRecovery, @NonNull RelativeLayout rlTitleF) {
        this.rootView = rootView;
        this.ads = ads;
        this.backEmptyImage = backEmptyImage;
        this.btnBack = btnBack;
        this.fileBottomLayoutTips = fileBottomLayoutTips;
        this.fileBottomTxtTips = fileBottomTxtTips;
        this.fileHideTxtTitle = fileHideTxtTitle;
        this.hideBtnAddF = hideBtnAddF;
        this.hideViewList = hideViewList;
        this.itemFileCheckboxAll = itemFileCheckboxAll;
        this.noteTv = noteTv;
        this.picHideBtnEdit = picHideBtnEdit;
        this.picHideBtnPreview = picHideBtnPreview;
        this.picHideImgDel = picHideImgDel;
        this.picHideImgRecovery = picHideImgRecovery;
        this.rlTitleF = rlTitleF;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFileHideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToRoot) {
        // The inflater is always told not to attach; parent is passed only so it can build layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_file_hide, parent, false);
        if (attachToRoot) {
            // Adding by hand instead of letting the inflater attach keeps root, not parent, as the
            // view handed to bind. When attachToRoot is true, parent must be non-null, because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated view whose subtree holds these ids, not only on views from inflate.
     * rootView must be a RelativeLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentFileHideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Assigning id before each lookup is what makes its value after a break name the
            // failed view; moving the assignment after the lookup would report the previous id
            // instead.
            id = R.id.ads;
            // The found view is cast to the variable's type, so a view of another class under this
            // id raises ClassCastException rather than a break.
            RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }
            id = R.id.back_empty_image;
            ImageView backEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (backEmptyImage == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ActionView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.file_bottom_layout_tips;
            LinearLayout fileBottomLayoutTips = ViewBindings.findChildViewById(rootView, id);
            if (fileBottomLayoutTips == null) {
                break missingId;
            }
            id = R.id.file_bottom_txt_tips;
            TextView fileBottomTxtTips = ViewBindings.findChildViewById(rootView, id);
            if (fileBottomTxtTips == null) {
                break missingId;
            }
            id = R.id.file_hide_txt_title;
            TextView fileHideTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (fileHideTxtTitle == null) {
                break missingId;
            }
            id = R.id.hide_btn_add_f;
            FloatingActionButton hideBtnAddF = ViewBindings.findChildViewById(rootView, id);
            if (hideBtnAddF == null) {
                break missingId;
            }
            id = R.id.hide_view_list;
            // For example, if every view up to hide_btn_add_f exists but hide_view_list does not,
            // the block exits here with id equal to R.id.hide_view_list, and no later id is
            // checked.
            RecyclerView hideViewList = ViewBindings.findChildViewById(rootView, id);
            if (hideViewList == null) {
                break missingId;
            }
            id = R.id.item_file_checkbox_all;
            LinearLayout itemFileCheckboxAll = ViewBindings.findChildViewById(rootView, id);
            if (itemFileCheckboxAll == null) {
                break missingId;
            }
            id = R.id.note_tv;
            TextView noteTv = ViewBindings.findChildViewById(rootView, id);
            if (noteTv == null) {
                break missingId;
            }
            id = R.id.pic_hide_btn_edit;
            LinearLayout picHideBtnEdit = ViewBindings.findChildViewById(rootView, id);
            if (picHideBtnEdit == null) {
                break missingId;
            }
            id = R.id.pic_hide_btn_preview;
            LinearLayout picHideBtnPreview = ViewBindings.findChildViewById(rootView, id);
            if (picHideBtnPreview == null) {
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
            id = R.id.rl_title_f;
            RelativeLayout rlTitleF = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleF == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new FragmentFileHideBinding((RelativeLayout) rootView, ads, backEmptyImage, btnBack,
                    fileBottomLayoutTips, fileBottomTxtTips, fileHideTxtTitle, hideBtnAddF, hideViewList,
                    itemFileCheckboxAll, noteTv, picHideBtnEdit, picHideBtnPreview, picHideImgDel,
                    picHideImgRecovery, rlTitleF);
        }
        // getResourceName turns the integer id into its full resource name, so the message names
        // the view instead of giving a bare number. It can itself throw
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
