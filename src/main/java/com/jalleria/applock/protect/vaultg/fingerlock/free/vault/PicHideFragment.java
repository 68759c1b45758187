/*
 * Shows the hidden pictures of one vault folder in a three-column grid and lets the user enter an
 * edit mode to select items, then restore or delete them. Each folder is loaded by asking
 * GroupImageService for its subfolders and ImageService for its hidden images, and both lists go
 * to PicHideAdapter, which keeps the current group id, the edit flag and the selection. Button
 * alpha doubles as an enabled flag, so onClick acts on restore, delete or edit only when that
 * button's alpha equals ALPHA_ENABLE. Adding opens PicPreviewFragment with the current group id,
 * and that screen calls onUpdateFileHideFrag when hiding finishes, which reruns onResume to reload
 * the folder. Views are bound in onViewCreated, and the adapter is created there too, so
 * everything that touches them must run after it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.vault;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.PicHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupFile;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.HideImageExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.GroupImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.ImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ProgressUtil;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.BackAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.CloseAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogPermission;

import java.util.List;

public class PicHideFragment extends Fragment implements PicHideAdapter.OnListener, View.OnClickListener,
        PicPreviewFragment.UpdateFileHideFrag, PhotoPreViewFragment.UpdateOnRecoverPhoto {

    /**
     * Group id of the top-level folder; openHolder(Object) maps a null GroupFile to it, and
     * PicPreviewFragment falls back to it when no beyondGroupId is passed.
     */
    public static final int ROOT_FOLDER = -1;

    /**
     * onClick compares a button's alpha with exactly ALPHA_ENABLE, so these two values act as the
     * enabled and disabled states of the action buttons.
     */
    static final float ALPHA_ENABLE = 1f;
    static final float ALPHA_DISABLE = 0.3f;
    /**
     * Whether the last select-all toggle selected everything; setEditState resets it to false.
     */
    private boolean is_all_selected=false;
    protected View mHide_btn_add;
    private View mPic_hide_btn_preview;
    private View mPic_hide_btn_edit;
    private ActionView mBtn_back;
    private ImageView empty_Image;
    private View mPic_hide_img_recovery;
    private View mPic_hide_img_del;
    private TextView mFile_hide_txt_title;
    private int mRid_title_txt;
    private int mRid_title_txt_edit;

    private TextView mFile_bottom_txt_tips;
    private View mFile_bottom_layout_tips;
    private int rid_string_type;
    private View item_file_checkbox_all;

    private boolean mIsEdit;
    private ImageService mImageService;
    private GroupImageService mGroupImageService;
    RecyclerView adapterView;
    PicHideAdapter picHideAdapter;
    /**
     * Cast to MainActivity in several places, so it must be that activity.
     */
    private final Context context;

    public PicHideFragment(Context mContext) {

    this.context=mContext;
    }

    /**
     * Must run after setUI, because it writes to the tips view; mRid_title_txt is read later when
     * setEditState(false) restores the title.
     */
    public void setTitleRID() {
        mRid_title_txt=R.string.pic_preview_title;
        mRid_title_txt_edit=R.string.pic_preview_title_edit;
        mFile_bottom_txt_tips.setText(R.string.file_hide_txt_add_pic);
        rid_string_type = R.string.pic_preview;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_file_hide, container, false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) context).home_fragment.vault_fragment.onResume();
        // Every resume leaves edit mode, greys out restore and delete, and reloads the current
        // folder from the services, so pictures hidden from the add screen appear on return.
        setEditState(false);
       setSelect(false);
        openHolderMainFrag();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI binds the views that setTitleRID writes to, and the adapter is built last, once
        // the list view has been found.
        setUI(view);
        setTitleRID();
        adapterView = view.findViewById(R.id.hide_view_list);
        initAdapter();
    }
    @Override
    public void onDestroy() {
        // The adapter is null if the view was never created.
        if (picHideAdapter != null)
            picHideAdapter.clear();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hide_btn_add_f:
               addFile();
                break;
            case R.id.item_file_checkbox_all:
                // Each tap flips between selecting and clearing every item.
                if (!is_all_selected)
                    selectAll(true);
                else
                    selectAll(false);
                break;
            case R.id.btn_back:
                // In edit mode, back only leaves edit mode; otherwise the press goes to the
                // activity.
                if (picHideAdapter.edit) {
                    Log.d("MyTag", "onClick: OnBack :(if) part");
                    setEditState(false);
                } else {
                    Log.d("MyTag", "onClick: OnBack :(else) part");
                    ((MainActivity) context).onBackPressed();
                }
                break;
            case R.id.pic_hide_img_recovery:
                // Enabled only after setSelect(true), which a long-press triggers.
                if (v.getAlpha() == ALPHA_ENABLE)
                    recoveryDialog();
                break;
            case R.id.pic_hide_btn_preview:
                if (mPic_hide_btn_preview.getAlpha() == ALPHA_ENABLE)
                    setEditState(true);
                break;
            case R.id.pic_hide_btn_edit:
                setEditState(false);
                break;
            case R.id.pic_hide_img_del:
                if (v.getAlpha() == ALPHA_ENABLE)
                    delDialog();
                break;
            default:
                break;
        }
    }

    public void recoveryDialog(){
        String title = getString(R.string.file_dialog_recovery)  ;
        // The message is the item type string (pic_preview) followed by the restore text.
        String content = getString(rid_string_type) + getString(R.string.file_dialog_recovery_missage)  ;

        DialogPermission dialogPermission = new DialogPermission(context);
        dialogPermission.show();
        dialogPermission.setValues(title,null,-1,content, "Ok", "Cancel");
        dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Only the positive button has an action; any other button just closes the
                    // dialog without changes.
                    case R.id.btn_positive: {
                        recoveryFiles();
                    }
                    break;
                }
            }
        });
    }
    public void delDialog(){


        String title = getString(R.string.file_dialog_del)  ;
        String content = getString(rid_string_type) + getString(R.string.file_dialog_del_missage)  ;

        DialogPermission systemPermissionDialog = new DialogPermission(context);
        systemPermissionDialog.show();
        systemPermissionDialog.setValues(title,null,-1,content, "OK", "CANCEL");
        systemPermissionDialog.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_positive: {
                        // Deletion runs on the UI thread, unlike restore, which uses DataMoveHide.
                        delFiles();
                        setEditState(false);//退出编辑状态
                        openHolderMainFrag();//刷新Fragment
                    }
                    break;
                }
            }
        });
    }
    /**
     * Returns true after moving to the parent folder; at the root folder it returns false and does
     * nothing, leaving the press unhandled.
     */
    protected boolean onBack() {
        if (!picHideAdapter.isRoot()) {// not the root folder: open the parent
            openHolder(picHideAdapter.getGruopParentID());
            return true;

        } else {
            return false;
        }

    }
    protected void setUI(View view){
        mHide_btn_add =view.findViewById(R.id.hide_btn_add_f);
        mPic_hide_btn_preview =view.findViewById(R.id.pic_hide_btn_preview);
        mPic_hide_btn_edit =view.findViewById(R.id.pic_hide_btn_edit);
        mBtn_back = view.findViewById(R.id.btn_back);
        empty_Image = view.findViewById(R.id.back_empty_image);
        empty_Image.setImageResource(R.drawable.lock_images_back);
        mPic_hide_img_recovery =view.findViewById(R.id.pic_hide_img_recovery);
        mPic_hide_img_del =view.findViewById(R.id.pic_hide_img_del);
        mFile_hide_txt_title = view.findViewById(R.id.file_hide_txt_title);
        mFile_bottom_txt_tips = view.findViewById(R.id.file_bottom_txt_tips);
        mFile_bottom_layout_tips = view.findViewById(R.id.file_bottom_layout_tips);
        item_file_checkbox_all=view.findViewById(R.id.item_file_checkbox_all);
        // All seven views share this fragment as listener, and onClick tells them apart by view
        // id.
        item_file_checkbox_all.setOnClickListener(this);
        mHide_btn_add.setOnClickListener(this);
        mBtn_back.setOnClickListener(this);
        mPic_hide_img_recovery.setOnClickListener(this);
        mPic_hide_btn_preview.setOnClickListener(this);
        mPic_hide_btn_edit.setOnClickListener(this);
        mPic_hide_img_del.setOnClickListener(this);
    }
    private void selectAll(boolean isTrue)
    {
        picHideAdapter.selectAll(isTrue);
        is_all_selected=isTrue;

    }
    private void initAdapter() {
        // Three columns per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,3);
        adapterView.setLayoutManager(gridLayoutManager);

        // Both services are built with the application context.
        mImageService = new ImageService(context.getApplicationContext());
        mGroupImageService = new GroupImageService(context.getApplicationContext());
        picHideAdapter = new PicHideAdapter(context, this, this);
        adapterView.setAdapter(picHideAdapter);
    }
    @Override
    public void onLongClick(PicHideAdapter.IEnable iEnable) {
        setEditState(true);
        picHideAdapter.setSelect(iEnable);
        setSelect(true);
    }


    /**
     * The current folder's id becomes beyondGroupId, so newly hidden pictures go into the folder
     * on screen; this fragment is passed as the completion callback.
     */
    public void addFile() {
        Bundle bundle = new Bundle();
        bundle.putInt("beyondGroupId", picHideAdapter.getGruopID());
        MainActivity.OpenFragment(new PicPreviewFragment(context,this), bundle, true);
    }
    protected void recoveryFiles() {
        // The adapter's selection is passed as a raw list, and DataMoveHide treats each entry as a
        // HideImageExt.
        List hit_files = picHideAdapter.getHitFiles();
        new DataMoveHide(hit_files).execute();
    }
    /**
     * Shows a progress dialog, unhides each selected image on a background thread, then after 100
     * ms on the main thread closes the dialog and refreshes.
     */
    class DataMoveHide extends AsyncTask<Void, Integer, Void> {

        ProgressUtil progressUtil;
        List<HideImageExt> list;
        public DataMoveHide(List<HideImageExt> list) {
            this.list=list;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressUtil = new ProgressUtil(context);
            progressUtil.show();
            Log.d("MyTagSize ", "Started: ");

        }


        @Override
        protected Void doInBackground(Void... voids) {
            for (HideImageExt imageModel:list) {
                // Runs off the UI thread, so the list must not be changed while the task is
                // running.
                mImageService.unHideImage(imageModel);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Created inside onPostExecute, which runs on the main thread, so the delayed Runnable
            // also runs there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The refresh happens only if the dialog is still showing; if it was already
                    // closed, edit state and the list stay unchanged.
                    if (progressUtil.isShowing()) {
                        progressUtil.dismiss();
                        Log.d("MyTagSize ", "Ended: ");
                        setEditState(false);//退出编辑状态
                        openHolderMainFrag();
                        ((MainActivity) context).home_fragment.vault_fragment.onResume();
                    }
                }
            }, 100);
        }
    }
    protected void delFiles() {

        // The double cast turns the adapter's selection into a typed list without a runtime check;
        // a non-HideImageExt entry fails when the loop reads it.
        List<HideImageExt> hit_files = (List<HideImageExt>) (List) picHideAdapter.getHitFiles();
        for (HideImageExt hideImage : hit_files) {
            // Each deletion is followed, once the loop ends, by a resume of the vault fragment;
            // delDialog then leaves edit mode and reloads this folder.
            mImageService.deleteHideImage(hideImage);


        }
        ((MainActivity) context).home_fragment.vault_fragment.onResume();
    }

    /**
     * Loads a folder's subfolders and hidden images and gives both, with the id, to the adapter,
     * which reports that id through getGruopID. For example, opening ROOT_FOLDER (-1) with no
     * groups and no images shows the add tip.
     */
    protected void openHolder(int gruopID) {

        List<GroupImage> group_list = mGroupImageService.getGroupFiles(gruopID);
        List<HideImage> file_list = mImageService.getHideImages(gruopID);

        picHideAdapter.setHitFiles(group_list, file_list, gruopID);
        // show the empty tip when there are neither groups nor files

        setHasData(group_list, file_list);
    }

    protected void openHolderMainFrag() {
        // Reloads whatever folder the adapter currently shows.
        openHolder(picHideAdapter.getGruopID());
    }

    @Override
    public void openHolder(Object group_id) {//打开group_id的文件夹

        // A non-null argument must be a GroupFile, or the cast throws ClassCastException; null
        // opens the root folder.
        GroupFile g = (GroupFile) group_id;
        openHolder(g == null ? ROOT_FOLDER : g.getId().intValue());//打开g的文件夹
    }

    /**
     * Edit mode hides the preview and add buttons, shows the edit button, switches the back icon
     * to close and blanks the title; leaving edit mode undoes all of this and restores the title
     * from mRid_title_txt.
     */
    protected void setEditState(boolean isEdit) {
        mIsEdit = isEdit;
        picHideAdapter.setEditState(isEdit);
        // The adapter has just cleared every tick, so the next select-all selects.
        is_all_selected = false;

        if (isEdit) {

            mPic_hide_btn_preview.setVisibility(View.GONE);
            mPic_hide_btn_edit.setVisibility(View.VISIBLE);
            mBtn_back.setAction(new CloseAction(), 1);
            mHide_btn_add.setVisibility(View.GONE);
            mFile_hide_txt_title.setText("");

        } else {

            mPic_hide_btn_preview.setVisibility(View.VISIBLE);
            mPic_hide_btn_edit.setVisibility(View.GONE);
            mBtn_back.setAction(new BackAction(), 0);
            mHide_btn_add.setVisibility(View.VISIBLE);
            mFile_hide_txt_title.setText(mRid_title_txt);

        }
    }

    @Override
    public void setSelect(boolean b) {
        if (b) {
            mPic_hide_img_recovery.setAlpha(ALPHA_ENABLE);
            mPic_hide_img_del.setAlpha(ALPHA_ENABLE);
        } else {
            mPic_hide_img_recovery.setAlpha(ALPHA_DISABLE);
            mPic_hide_img_del.setAlpha(ALPHA_DISABLE);
        }
    }

    /**
     * The folder counts as empty only when both lists are null or empty. For example, no groups
     * and 2 files enables preview and hides the tip; with both empty, preview is greyed out and
     * the tip shows only outside edit mode.
     */
    protected void setHasData(List<?> g_list, List<?> f_list) {
        boolean isEmpty = true;
        if ((g_list != null && g_list.size() > 0) || (f_list != null && f_list.size() > 0))
            isEmpty = false;

        if (!isEmpty) {
            mPic_hide_btn_preview.setAlpha(ALPHA_ENABLE);
            mFile_bottom_layout_tips.setVisibility(View.GONE);
        } else {
            mPic_hide_btn_preview.setAlpha(ALPHA_DISABLE);
            if (mIsEdit) {
                mFile_bottom_layout_tips.setVisibility(View.GONE);
            } else {
                mFile_bottom_layout_tips.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onUpdateFileHideFrag(boolean isTrue) {
        if (isTrue) {
            onResume();
            Log.d("MyTag", "onUpdateFileHideFrag: ");
        }
    }

    @Override
    public void onRecoverPhoto(boolean isTrue) {
        picHideAdapter.notifyDataSetChanged();
    }
}
