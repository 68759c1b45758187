/*
 * Shows the hidden videos and video groups of one group in a list and lets the user enter an edit
 * mode to select items and then restore or delete them. onViewCreated binds the views, sets the
 * title and tip strings, and builds the adapter and services. onResume then leaves edit mode, dims
 * the selection actions and reloads the current group through openHolder. The fields mIsEdit and
 * is_all_selected, together with the adapter's own edit flag, carry the mode and select-all state
 * between click handlers. Adding opens VideoPreviewFragment with the current group id, and that
 * screen calls onUpdateFileHideFrag afterwards so this list reloads by way of onResume.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupVideo;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideVideo;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.HideVideoExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.GroupVideoService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.VideoService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ProgressUtil;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.BackAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.CloseAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogPermission;

import java.util.List;

/**
 * Serves as the click listener for its own views, as the adapter's listener for long clicks,
 * selection changes and group opening, and as the callback the preview screen uses after hiding.
 */
public class VideoHideFragment extends Fragment implements View.OnClickListener, VideoHideAdapter.OnListener, VideoPreviewFragment.UpdateFileHideFrag {

    /**
     * Cast to MainActivity in several places, so the constructor must be given that activity.
     */
    private Context context;
    RecyclerView recyclerView;
    private View mHide_btn_add;
    private View mPic_hide_btn_preview;
    private View mPic_hide_btn_edit;
    private ActionView mBtn_back;
    private View mPic_hide_img_recovery;
    private View mPic_hide_img_del;
    private boolean mIsEdit;
    private TextView mFile_hide_txt_title;
    private TextView mFile_bottom_txt_tips;
    private View mFile_bottom_layout_tips;

    private VideoHideAdapter videoHideAdapter;
    private VideoService mVideoService;
    private GroupVideoService mGroupVideoService;
    /**
     * String resource placed in front of the restore and delete dialog messages; set in
     * setTitleRID.
     */
    protected int rid_string_type;
    /**
     * Alpha values double as enabled flags: onClick compares a view's alpha to ALPHA_ENABLE to
     * decide whether that view may act.
     */
    static final float ALPHA_DISABLE = 0.3f;
    static final float ALPHA_ENABLE = 1.0f;
    private int mRid_title_txt_edit;
    private int mRid_title_txt;
    private View item_file_checkbox_all;
    private boolean is_all_selected = false;
    private ImageView empty_Image;

    /**
     * Stores the given context instead of reading it from the fragment host; from onViewCreated
     * onward it is used to build the services, the adapter and the dialogs.
     */
    public VideoHideFragment(Context mContext) {
        this.context = mContext;
    }

    /**
     * Must run after setUI, because it writes into the tip text view that setUI looks up.
     */
    public void setTitleRID() {
        mRid_title_txt = R.string.video_preview_title;
        mRid_title_txt_edit = R.string.video_preview_title_edit;
        mFile_bottom_txt_tips.setText(R.string.file_hide_txt_add_video);
        rid_string_type = R.string.video_preview;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_file_hide,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first, then strings, then the adapter: setTitleRID needs the tip view, and
        // onResume, which runs after this, needs the adapter and both services.
        setUI(view);
        setTitleRID();
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)context).home_fragment.vault_fragment.onResume();
        // Every return to this screen drops edit mode, dims the selection actions and reloads the
        // current group from the services.
        setEditState(false);
        setSelect(false);
        openHolderMainFrag();
    }

    @Override
    public void onDestroy() {
        // Releases the adapter only if onViewCreated got far enough to create it.
        if(videoHideAdapter != null){
            videoHideAdapter.clear();
        }
        super.onDestroy();
    }

    /**
     * In edit mode the edit button replaces the preview button, the back button shows a close
     * action, the add button is hidden and the title text is cleared. Leaving edit mode undoes
     * each of these. The flag is also pushed into the adapter.
     */
    protected void setEditState(boolean isEdit){
        mIsEdit = isEdit;
        videoHideAdapter.setEditState(isEdit);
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

    private void setUI(View v){
        recyclerView = v.findViewById(R.id.hide_view_list);
        mHide_btn_add =  v.findViewById(R.id.hide_btn_add_f);
        mPic_hide_btn_preview =  v.findViewById(R.id.pic_hide_btn_preview);
        mPic_hide_btn_edit =  v.findViewById(R.id.pic_hide_btn_edit);
        mBtn_back = v.findViewById(R.id.btn_back);
        empty_Image = v.findViewById(R.id.back_empty_image);
        empty_Image.setImageResource(R.drawable.video_back_lock);
        mPic_hide_img_recovery =  v.findViewById(R.id.pic_hide_img_recovery);
        mPic_hide_img_del =  v.findViewById(R.id.pic_hide_img_del);
        mFile_hide_txt_title = v.findViewById(R.id.file_hide_txt_title);
        mFile_bottom_txt_tips = v.findViewById(R.id.file_bottom_txt_tips);
        mFile_bottom_layout_tips = v.findViewById(R.id.file_bottom_layout_tips);
        item_file_checkbox_all = v.findViewById(R.id.item_file_checkbox_all);
        item_file_checkbox_all.setOnClickListener(this);
        mHide_btn_add.setOnClickListener(this);
        mBtn_back.setOnClickListener(this);
        mPic_hide_img_recovery.setOnClickListener(this);
        mPic_hide_btn_preview.setOnClickListener(this);
        mPic_hide_btn_edit.setOnClickListener(this);
        mPic_hide_img_del.setOnClickListener(this);
    }

    /**
     * Reloads the group the adapter is currently showing, so changes show up without changing
     * folder.
     */
    protected void openHolderMainFrag(){
        openHolder(videoHideAdapter.getGruopID());
    }


    private void selectAll(boolean b){
        videoHideAdapter.selectAll(b);
    }

    /**
     * Both services are built on the application context, while the adapter gets the fragment's
     * context. All three must exist before openHolder runs from onResume.
     */
    private void initAdapter(){
        LinearLayoutManager llM = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llM);
        mVideoService = new VideoService(context.getApplicationContext());
        mGroupVideoService = new GroupVideoService(context.getApplicationContext());
        videoHideAdapter = new VideoHideAdapter(context,this);
        recyclerView.setAdapter(videoHideAdapter);
    }

    /**
     * Fetches the subgroups and hidden videos of group gid, hands both lists and gid to the
     * adapter, then updates the empty-state UI from the same lists.
     */
    protected void openHolder(int gid){
        List<GroupVideo> groupFiles = mGroupVideoService.getGroupFiles(gid);
        List<HideVideo> hideFiles = mVideoService.getHideVideos(gid);
        videoHideAdapter.setHitFiles(groupFiles,hideFiles,gid);
        setHasData(groupFiles,hideFiles);
    }

    /**
     * A list counts as data only if it is non-null and non-empty. Example: an empty g_list and an
     * f_list of 2 items light the preview button and hide the tip. With both lists empty the
     * preview button is dimmed, which onClick treats as disabled, and the add-video tip shows only
     * outside edit mode.
     */
    protected void setHasData(List<?> g_list,List<?> f_list){
        boolean hasData = (g_list != null && g_list.size() > 0) || (f_list != null && f_list.size() > 0);
        if (hasData) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The adapter's edit flag, not mIsEdit, decides whether back closes edit mode or
                // leaves the screen.
                if (videoHideAdapter.edit){
                    Log.d("MyTag", "onClick: OnBack :(if) part");
                    setEditState(false);
                }else{
                    Log.d("MyTag", "onClick: OnBack :(else) part");
                    ((MainActivity)context).onBackPressed();
                }
                break;
            case R.id.hide_btn_add_f:
                addFile();
                break;
            case R.id.pic_hide_btn_preview:
                // A dimmed preview button means setHasData found the group empty, so edit mode is
                // not entered.
                if (mPic_hide_btn_preview.getAlpha() == ALPHA_ENABLE) {
                    setEditState(true);
                }
                break;
            case R.id.pic_hide_btn_edit:
                setEditState(false);
                break;
            case R.id.pic_hide_img_del:
                // Delete and restore act only after setSelect(true) has set their alpha to
                // ALPHA_ENABLE.
                if (v.getAlpha() == ALPHA_ENABLE) {
                    delDialog();
                }
                break;
            case R.id.pic_hide_img_recovery:
                if (v.getAlpha() == ALPHA_ENABLE) {
                    recoveryDialog();
                }
                break;
            // The select-all state is tracked here. setEditState resets it, since it clears every
            // tick; setSelect does not.
            case R.id.item_file_checkbox_all:
                if (!is_all_selected){
                    videoHideAdapter.selectAll(true);
                    is_all_selected = true;
                }else {
                    videoHideAdapter.selectAll(false);
                    is_all_selected = false;
                }
        }
    }

    /**
     * Passes the current group id so the videos chosen in the preview are hidden into this group.
     * This fragment is passed as the callback that reloads the list afterwards.
     */
    private void addFile() {
        Bundle bundle = new Bundle();
        bundle.putInt("beyondGroupId", videoHideAdapter.getGruopID());
        MainActivity.OpenFragment(new VideoPreviewFragment(context,this), bundle,true);
    }

    /**
     * The message joins the type string and the restore message. Only the positive button starts
     * the restore; any other button does nothing here.
     */
    public void recoveryDialog(){
        String title = getString(R.string.file_dialog_recovery);
        String missage = getString(rid_string_type) + getString(R.string.file_dialog_recovery_missage);
        DialogPermission dp = new DialogPermission(context);
        dp.show();
        dp.setValues(title,null,-1,missage,"Ok","Cancel");
        dp.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if(id == R.id.btn_positive){
                    recoveryFiles();
                }
            }
        });
    }

    /**
     * On confirm, deletes on the calling thread, then leaves edit mode and reloads the current
     * group so the removed items disappear.
     */
    public void delDialog(){
        String string_title = getString(R.string.file_dialog_del);
        String missage = getString(rid_string_type) + getString(R.string.file_dialog_del_missage);
        DialogPermission dp = new DialogPermission(context);
        dp.show();
        dp.setValues(string_title,null,-1,missage,"OK","CANCEL");
        dp.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if(id == R.id.btn_positive){
                    delFiles();
                    setEditState(false);
                    openHolderMainFrag();
                }
            }
        });
    }

    /**
     * The adapter's ticked items are restored off the main thread by DataMoveHide, which also
     * refreshes the UI when it is done.
     */
    protected void recoveryFiles(){
        List hitFiles = videoHideAdapter.getHitFiles();
        new DataMoveHide(hitFiles).execute();
    }

    /**
     * Treats every ticked item as a HideVideoExt. After deleting each one through the video
     * service, it refreshes the vault screen.
     */
    protected void delFiles(){
        List<HideVideoExt> hitFiles = (List<HideVideoExt>) (List) videoHideAdapter.getHitFiles();
        for (HideVideoExt hve: hitFiles){
            mVideoService.deleteHideVideo(hve);
        }
        ((MainActivity)context).home_fragment.vault_fragment.onResume();
    }

    /**
     * Called when a group is opened; the argument must be a GroupVideo or null.
     */
    @Override
    public void openHolder(Object gid) {
        GroupVideo g = (GroupVideo) gid;
        // A null group maps to the top level.
        openHolder(g != null?g.getId().intValue():VideoHideAdapter.ROOT_FOLDER);
    }

    /**
     * Enters edit mode first, because setEditState clears the adapter's ticks. Only then does it
     * tick the pressed item and light the actions.
     */
    @Override
    public void onLongClick(VideoHideAdapter.IEnable enable) {
        setEditState(true);
        videoHideAdapter.setSelect(enable);
        setSelect(true);
    }

    /**
     * Lights or dims restore, delete and select-all together; onClick later checks the alpha set
     * here.
     */
    @Override
    public void setSelect(boolean enable) {
        if (enable){
            mPic_hide_img_recovery.setAlpha(ALPHA_ENABLE);
            mPic_hide_img_del.setAlpha(ALPHA_ENABLE);
            item_file_checkbox_all.setAlpha(ALPHA_ENABLE);
        }else {
            mPic_hide_img_recovery.setAlpha(ALPHA_DISABLE);
            mPic_hide_img_del.setAlpha(ALPHA_DISABLE);
            item_file_checkbox_all.setAlpha(ALPHA_DISABLE);
        }

    }

    /**
     * The preview screen calls this after hiding. With true it re-runs onResume, which leaves edit
     * mode and reloads the group.
     */
    @Override
    public void onUpdateFileHideFrag(boolean isTrue) {
        if (isTrue){
            onResume();
            Log.d("MyTag", "onUpdateFileHideFrag: ");
        }
    }

    /**
     * Shows a progress dialog, restores each given video in the background, then, after a short
     * delay on the main thread, closes the dialog and refreshes.
     */
    class DataMoveHide extends AsyncTask<Void, Integer,Void> {

        ProgressUtil progressUtil;
        List<HideVideoExt> list;

        public DataMoveHide(List<HideVideoExt> list) {
            this.list= list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressUtil = new ProgressUtil(context);
            progressUtil.show();
            Log.d("MyTagSize ", "Started: ");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, so this loop only calls the service and does not touch
            // views.
            for(HideVideoExt hv: list){
                mVideoService.unHideVideo(hv);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            int delay = 100;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The refresh runs only while the dialog is still showing. If the dialog was
                    // already dismissed, the list is not reloaded here.
                    if(progressUtil.isShowing()){
                        progressUtil.dismiss();
                        Log.d("MyTagSize ", "Ended: ");
                        setEditState(false);
                        openHolderMainFrag();
                        ((MainActivity)context).home_fragment.vault_fragment.onResume();
                    }
                }
            },delay);
        }
    }
}
