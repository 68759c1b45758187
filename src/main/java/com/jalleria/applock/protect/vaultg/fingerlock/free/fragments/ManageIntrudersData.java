/*
 * An activity that lists saved intruder photos in a three-column grid and lets the user delete
 * selected ones. onCreate binds the views and adapter in Init, shows the delete button only if
 * IntruderImages finds images, and then sets up the grid. The grid shows either an empty-state
 * layout or an ad area, depending on the adapter's static intruderList. Deletion works from the
 * adapter's static DeletePathList after a confirmation dialog, and the adapter reports selection
 * changes back through onSelected, which is tracked in mIsEdit.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.ManageImageAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.IntruderImages;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils;

import java.io.File;
import java.util.Objects;

public class ManageIntrudersData extends AppCompatActivity implements ManageImageAdapter.UpdateonSelected , View.OnClickListener{
      private Context context;
      private int width;
      private RecyclerView recyclerView;
      private ManageImageAdapter adapter ;
      private ImageView mBtn_back;
      private View deleteSelected;
      private View mainView;
      private boolean mIsEdit;
      ConstraintLayout constraintLayout;
      LinearLayout loadingCard;
      FrameLayout flAdPlaceholder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_intruder);
        // The back button must be found before Init runs, since Init attaches its click listener.
        mBtn_back=findViewById(R.id.btn_back);

        flAdPlaceholder = findViewById(R.id.fl_adPlaceholder);
        loadingCard = findViewById(R.id.loadingCard);

        // get window width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         width = displayMetrics.widthPixels;
        // calculate
        width = width / 2;
        width = (width * 90) / 100;
        // The loading card starts hidden. SetupRecyclerView shows it only when there are images to
        // list.
        loadingCard.setVisibility(View.GONE);

        // Init must run before the check below, because that check uses deleteSelected, which Init
        // finds.
        Init();

        // show the delete button only when intruder images exist
        if (IntruderImages.GetImagesFromFolder().size() > 0) {

            deleteSelected.setVisibility(View.VISIBLE);

        } else {

            deleteSelected.setVisibility(View.GONE);

        }
        SetupRecyclerView();
    }

    private void nativeAds() {

        // When the remote flag "intruder_native_control" is false and the network is up, no ad is
        // requested and the loading card is hidden. Otherwise a native ad is requested into the
        // placeholder using the remotely configured ad key. SetupRecyclerView calls this only when
        // the network is available, so from there the flag alone decides.
        if (!MyPreference.INSTANCE.getRemoteBooleanValues(this, "intruder_native_control") && NetworkUtils.isNetworkAvailable(this)) {
            loadingCard.setVisibility(View.GONE);

        } else {

            NativeAdsManger.INSTANCE.requestNativeAd(this, flAdPlaceholder, loadingCard, true, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
            Log.d(MyPreference.INSTANCE.getTAG(), "side_exit_ques_int_native_id: " + MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        }
    }

    //Initialize views
    private void Init() {
        // The activity serves as both the context and the UpdateonSelected listener that the
        // adapter reports selection to.
        adapter = new ManageImageAdapter(this,this);
        recyclerView = findViewById(R.id.rv_AppLocker);
        deleteSelected = findViewById(R.id.deletSelected);
        constraintLayout = findViewById(R.id.layout_not_found);

        // The delete button goes through this activity's onClick switch. The back button has its
        // own listener, which simply finishes the activity.
        deleteSelected.setOnClickListener(this);
        mBtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //Get File path from the directory
    private void GetImagesFromFolder() {

        File ImagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/AppLockerIntruderSelfie");

        Log.d("ddd",ImagesFolder.getPath());

        int ImageToLoad = -1;

        if (ImagesFolder.exists()) {

            ImageToLoad = Objects.requireNonNull(ImagesFolder.listFiles()).length;

        }

        Log.d("ddd","image count is :"+ImageToLoad);

        if (ImageToLoad != -1) {

            for (int i = 0; i < ImageToLoad; i++) {

                ImagesFolder.listFiles()[i].getAbsolutePath();

            }

        } else {

            Toast.makeText(context, R.string.THE_FOLDER_IS_EMPTY_NO_INTRUDERS_DETECTED, Toast.LENGTH_LONG).show();
        }



    }



    //Recyclerviewer setup
    private void SetupRecyclerView() {
        // The grid shows three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);

        // The empty state is read from the adapter's static intruderList. The ad area is shown only
        // when there are images and the device is online.
        if(ManageImageAdapter.intruderList.size()<=0){
            // The empty-state layout shows only when the adapter's static list has no entries.
            constraintLayout.setVisibility(View.VISIBLE);
        }
        else {
            loadingCard.setVisibility(View.VISIBLE);

            if (NetworkUtils.isNetworkAvailable(this)) {
                nativeAds();
            } else {

                loadingCard.setVisibility(View.GONE);
            }
            constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelected(boolean isSelected) {
        if(isSelected){
            setEditState(true);
        }
        else
            setEditState(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the edit flag to false. The adapter's own selection is not touched
        // here.
        setEditState(false);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.btn_back:
                // Outside edit mode, back closes the screen. In edit mode it only leaves edit mode
                // and clears the adapter's selection.
                if(!mIsEdit){
                    onBackPressed();
                }else{
                    setEditState(false);
                    adapter.SetSelected(false);
                }
                break;
            case R.id.deletSelected:
                Log.d("TAG-1", "size: " + ManageImageAdapter.DeletePathList.size());
                // The dialog opens only when at least one path is selected. With none selected, a
                // toast is shown instead.
                if(ManageImageAdapter.DeletePathList.size()>0){

                    // The dialog is shown before its content is set. Its buttons are then looked
                    // up inside that content.
                    Dialog dialog = new Dialog(this,R.style.RoundedDialogStyle);
                    dialog.show();
                    dialog.setContentView(R.layout.delete_dialog);
                    TextView save = dialog.findViewById(R.id.tv_save);
                    TextView cancel = dialog.findViewById(R.id.tv_cancel);
                    save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The selected files are deleted first, then the adapter's listener is
                            // told nothing is selected and the adapter's edit flag is cleared, and
                            // only after that is the dialog closed.
                            adapter.deleteByPath();
                            adapter.updateonSelected.onSelected(false);
                            adapter.edit = false;
                            dialog.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }else
                    Toast.makeText(this, "NO File Selected", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void setEditState(boolean isEdit){
        mIsEdit = isEdit;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // DeletePathList is static and outlives this activity, so it is cleared on back to keep
        // selections from carrying over to the next time this screen opens.
        ManageImageAdapter.DeletePathList.clear();
    }
}
