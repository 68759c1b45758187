/*
 * Lists all videos from the video service so the user can tick some and hide them into the group
 * whose id arrives in the arguments. setArguments stores the target group, and onViewCreated fills
 * the adapter and wires the hide, back and select-all buttons. The adapter reports selection
 * through setSelect. The hide button's alpha doubles as the has-selection flag that onClick and
 * onBack read. Hiding runs in DataMove on a background thread; when it ends, the screen pops
 * itself and tells the UpdateFileHideFrag callback to reload.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoPreviewAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.VideoModelExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.VideoService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ProgressUtil;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.BackAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.CloseAction;

import java.util.List;

public class VideoPreviewFragment extends Fragment implements View.OnClickListener, VideoPreviewAdapter.OnListener {

    private View mPreview_btn_hide;
    private ActionView mBack_btn_hide;
    private TextView mFile_hide_txt_title;
    private VideoPreviewAdapter videoPreviewAdapter;
    private VideoService mVideoService;
    private RecyclerView rView;
    /**
     * Notified with true once hiding has finished, so the caller can reload its list.
     */
    private UpdateFileHideFrag updateFileHideFrag;

    float ALPHA_DISABLE = 0.3f;
    float ALPHA_ENABLE = 1.0f;

    /**
     * Cast to MainActivity for back navigation, so it must be that activity.
     */
    private Context context;
    private View item_file_checkbox_all;
    private boolean is_all_selected = false;

    public interface UpdateFileHideFrag{
        void onUpdateFileHideFrag(boolean isTrue);
    }

    public VideoPreviewFragment(Context mContext, UpdateFileHideFrag updateFileHideFrag) {
        context = mContext;
        this.updateFileHideFrag = updateFileHideFrag;
    }

    /**
     * Group the selected videos are hidden into; it is read from the arguments and narrowed back
     * to int when used.
     */
    protected long mBeyondGroupId;

    /**
     * Overridden so the group id is read as soon as arguments are attached, before any view
     * exists.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args must not be null; a missing key leaves the top level.
        mBeyondGroupId = args.getInt("beyondGroupId",VideoHideAdapter.ROOT_FOLDER);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_file_preview_group,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter(view);
        initListener(view);
    }

    /**
     * Loads the full video list on the calling thread and wraps it with VideoModelExt.transList
     * before handing it to the adapter.
     */
    void initAdapter(View v) {
        mVideoService = new VideoService(context.getApplicationContext());
        rView = v.findViewById(R.id.hide_view_list);
        LinearLayoutManager llManager = new LinearLayoutManager(context);
        rView.setLayoutManager(llManager);
        videoPreviewAdapter = new VideoPreviewAdapter(context, this,null);
        rView.setAdapter(videoPreviewAdapter);
        videoPreviewAdapter.setPreViewFiles(VideoModelExt.transList(mVideoService.getList()));
    }

    protected void initListener(View v) {
        mPreview_btn_hide = v.findViewById(R.id.preview_btn_hide);
        mFile_hide_txt_title = v.findViewById(R.id.file_hide_txt_title);
        mBack_btn_hide = v.findViewById(R.id.btn_back);
        mPreview_btn_hide.setOnClickListener(this);
        mBack_btn_hide.setOnClickListener(this);
        item_file_checkbox_all = v.findViewById(R.id.item_file_checkbox_all);
        item_file_checkbox_all.setOnClickListener(this);
    }

    private void hideFiles() {
        new DataMove().execute();
    }

    /**
     * Starts with the hide button dimmed, so nothing can be hidden until the adapter reports a
     * selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        setSelect(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBack();
                break;
            case R.id.preview_btn_hide:
                // A dimmed button means nothing is selected, so the tap is ignored.
                if (mPreview_btn_hide.getAlpha() == ALPHA_ENABLE) {
                    hideFiles();
                }
                break;
            case R.id.item_file_checkbox_all:
                if (!is_all_selected){
                    videoPreviewAdapter.selectAll(true);
                    is_all_selected = true;
                }else {
                    videoPreviewAdapter.selectAll(false);
                    is_all_selected = false;
                }
        }
    }

    /**
     * With a selection, back clears it and resets select-all instead of leaving the screen; with
     * no selection, it leaves the screen. The return value is always false.
     */
    private boolean onBack() {
        if (mPreview_btn_hide.getAlpha() == ALPHA_ENABLE) {
            setSelect(false);
            videoPreviewAdapter.selectAll(false);
            is_all_selected = false;
        } else {
            ((MainActivity) context).onBackPressed();
        }
        return false;
    }

    @Override
    public void setSelect(boolean b) {
        if (b) {
            mPreview_btn_hide.setAlpha(ALPHA_ENABLE);
            setEditState(b);
        }else {
            mPreview_btn_hide.setAlpha(ALPHA_DISABLE);
            setEditState(false);
        }
    }

    private void setEditState(boolean isEdit) {
        if (isEdit) {
            mBack_btn_hide.setAction(new CloseAction(), 1);
        } else {
            mBack_btn_hide.setAction(new BackAction(), 0);
        }
    }

    /**
     * Hides each ticked video into mBeyondGroupId off the main thread, behind a progress dialog.
     */
    class DataMove extends AsyncTask<Void, Integer,Void> {

        ProgressUtil progressUtil;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressUtil = new ProgressUtil(context);
            progressUtil.show();
            Log.d("MyTagSize ", "Started: ");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reads the adapter's ticked items from the background thread.
            List list = videoPreviewAdapter.getEnablePreViewFiles();
            Log.d("MyTag", "hideFiles: "+list.size());
            for (VideoModelExt vm:(List<VideoModelExt>) list){
                mVideoService.hideVideo(vm,(int)mBeyondGroupId);
            }
            Log.d("MyTagSizePro", "doInBackground: Ended");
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
                    ((MainActivity) context).onBackPressed();
                    // The screen has already been popped at this point. The dialog is closed only
                    // if it is still up, but the callback is notified either way, unlike the
                    // refresh in DataMoveHide.
                    if(progressUtil.isShowing()){
                        progressUtil.dismiss();
                        Log.d("MyTagSize ", "Ended: ");
                    }
                    updateFileHideFrag.onUpdateFileHideFrag(true);
                }
            },delay);
        }
    }
}
