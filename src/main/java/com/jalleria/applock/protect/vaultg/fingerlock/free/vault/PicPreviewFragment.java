/*
 * Lists every image that ImageService returns in a three-column grid so the user can select
 * pictures and hide them into a target folder. The folder id arrives through setArguments as
 * beyondGroupId, with PicHideFragment.ROOT_FOLDER as the default. The hide button's alpha holds
 * the selection state: the listener callback setSelect sets it and swaps the back icon, and
 * onClick and onBack read it back. Hiding runs in DataMove on a background thread, after which the
 * fragment pops itself through MainActivity and notifies the UpdateFileHideFrag callback so the
 * caller reloads.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.PicPreViewAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ImageModelExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImageModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.ImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ProgressUtil;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.BackAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.CloseAction;

import java.util.List;

public class PicPreviewFragment extends Fragment implements View.OnClickListener,PicPreViewAdapter.OnListener {
    float ALPHA_DISABLE = 0.3f;//禁用状态的透明度
    float ALPHA_ENABLE  = 1.0f;   //使能状态的透明度
    /**
     * Completion callback, implemented by PicHideFragment, which reloads when it gets true.
     */
    public interface UpdateFileHideFrag{
        void onUpdateFileHideFrag(boolean isTrue);
    }
    UpdateFileHideFrag updateFileHideFrag;
    private View item_file_checkbox_all;
    private boolean is_all_selected=false;
    protected ActionView mBtn_back;
    /**
     * Held as a long but filled from an int, and cast back to int when images are hidden.
     */
    protected long mBeyondGroupId;
    private TextView mFile_hide_txt_title;
    private View mPreview_btn_hide;
    LinearLayoutManager linearLayoutManager;
    private PicPreViewAdapter mPicPreViewAdapter;
    private RecyclerView recyclerView;
    private int width;

    private Context context;

    public PicPreviewFragment(Context context,UpdateFileHideFrag updateFileHideFrag) {
        this.context=context;
        this.updateFileHideFrag=updateFileHideFrag;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_file_preview_group, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
        setTitleRID( R.string.pic_preview_title_add);
        recyclerView = view.findViewById(R.id.hide_view_list);

        initAdapter();

    }
    protected void setUI(View view) {
        mPreview_btn_hide = view.findViewById(R.id.preview_btn_hide);
        mFile_hide_txt_title =view.findViewById(R.id.file_hide_txt_title);
        item_file_checkbox_all=view.findViewById(R.id.item_file_checkbox_all);
        mBtn_back = view.findViewById(R.id.btn_back);
        mPreview_btn_hide.setOnClickListener(this);
        mBtn_back.setOnClickListener(this);
        item_file_checkbox_all.setOnClickListener(this);

    }

    protected void setTitleRID(int rid_title) {
        mFile_hide_txt_title.setText(rid_title);
    }

    private ImageService mImageService;
    /**
     * Loads the full image list on the UI thread and wraps it with ImageModelExt.transList before
     * handing it to the adapter.
     */
    void initAdapter() {
        mImageService = new ImageService(context);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(context,3);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(gridLayoutManager);

        mPicPreViewAdapter = new PicPreViewAdapter(context, this,null);
        recyclerView.setAdapter(mPicPreViewAdapter);
        List<ImageModel> allImages=mImageService.getList();
        mPicPreViewAdapter.setPreViewFiles(ImageModelExt.transList(allImages));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBack();
                break;
            case R.id.item_file_checkbox_all:
                // Each tap flips between selecting and clearing every item.
                if(!is_all_selected)
                    selectAll(true);
                else
                selectAll(false);
                break;
            case R.id.preview_btn_hide:
                   // Hiding starts only while the button is enabled, that is after
                   // setSelect(true).
                   if (mPreview_btn_hide.getAlpha() == ALPHA_ENABLE)
                    hideFiles();

                break;
            default:
                break;
        }
    }
    private void selectAll(boolean isTrue)
    {
        mPicPreViewAdapter.selectAll(isTrue);
        is_all_selected=isTrue;

    }
    /**
     * While something is selected, back clears the selection instead of leaving; otherwise the
     * activity handles the press. It always returns false.
     */
    private boolean onBack() {
        if (mPreview_btn_hide.getAlpha() == ALPHA_ENABLE) {
            setSelect(false);
            selectAll(false);
        } else {
            ((MainActivity) context).onBackPressed();

        }
        return false;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts with the hide button disabled and the back icon restored.
        setSelect(false);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mBeyondGroupId = args.getInt("beyondGroupId", PicHideFragment.ROOT_FOLDER);
    }

    private void hideFiles() {
        new DataMove().execute();
    }
    class DataMove extends AsyncTask<Void, Integer, Void> {

        ProgressUtil progressUtil;

        public DataMove() {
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
            // The selection is read on the background thread; the double cast is unchecked, so a
            // non-ImageModelExt entry fails inside the loop.
            List<ImageModelExt> list = (List<ImageModelExt>) (List) mPicPreViewAdapter.getEnablePreViewFiles();
            for (ImageModelExt imageModel : list) {
                mImageService.hideImage(imageModel,(int)mBeyondGroupId);

            }
            Log.d("MyTagSizePro", "doInBackground: " + "Ended");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // After 100 ms on the main thread, this screen is popped and the dialog closed, and
            // then the caller is notified whether or not the dialog was still showing.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainActivity) context).onBackPressed();
                    if (progressUtil.isShowing()) {
                        progressUtil.dismiss();
                        Log.d("MyTagSize ", "Ended: ");
                    }
                    updateFileHideFrag.onUpdateFileHideFrag(true);
                }
            }, 100);
        }
    }


    private void setEditState(boolean isEdit) {
        if (isEdit) {
            mBtn_back.setAction(new CloseAction(), 1);
        } else {
           mBtn_back.setAction(new BackAction(), 0);
        }

    }
    @Override
    public void setSelect(boolean b) {
        if (b) {
            mPreview_btn_hide.setAlpha(ALPHA_ENABLE);
            setEditState(b);
        } else {
            mPreview_btn_hide.setAlpha(ALPHA_DISABLE);
            setEditState(false);
        }
    }


}
