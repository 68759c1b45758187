/*
 * Lists the vault boxes from SafeBoxMgr, each with an icon, a title and a detail line that carries
 * the number of hidden images or videos. The context must be a MainActivity, since it is cast to
 * one to check and request permissions and to show ads. A tap requests storage permissions when
 * they are missing; otherwise, for box 1 or 2, it goes through showInterstitial, which opens the
 * pictures or videos fragment after a short delay when no ad is loaded. The tapped box id is kept
 * in a field that the click handler and showInterstitial share.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.SafeBoxMgr;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.ImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.VideoService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.PicHideFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.VideoHideFragment;

import java.util.List;

public class BoxAdapterRecyclerView extends RecyclerView.Adapter<BoxAdapterRecyclerView.BoxViewHolder> {

    private Context mContext;

    private List<SafeBoxMgr.SafeBox> boxList;

    private InterstitialAd mInterstitialAd;

    //Service Object
    ImageService mImageService;
    VideoService mVideoService;

    //Temporarily variable
    int boxId;
    /**
     * Records whether the services were created in the constructor; the count lookup needs it
     * because both services stay null otherwise.
     */
    boolean isGranted = false;


    public BoxAdapterRecyclerView(Context context) {

        mContext = context;

        boxList = new SafeBoxMgr().getSafeBoxList();

        //If has permissionss
        if (((MainActivity) mContext).hasPermissions(mContext, MyConstants.PERMISSIONS)) {
            mImageService = new ImageService(context.getApplicationContext());
            mVideoService = new VideoService(context.getApplicationContext());

            isGranted = true;
        }

        // Any failure while loading the ad is caught, so the adapter is still built.
        try {
            loadInterstitial();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate custom layout
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_music, null);

        return new BoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoxViewHolder holder, final int position) {


        // set data
        holder.ivIcon.setImageResource(boxList.get(position).getIconId());
        holder.tvTitle.setText(boxList.get(position).getTitleId());

        // Box 0 keeps its default icon background; boxes 1 and 2 get the blue and green
        // backgrounds.
        switch (boxList.get(position).getId()) {
            case 0:
                break;
            case 1:
                holder.ivIcon.setBackgroundResource(R.drawable.vault_button_blue);
                break;
            case 2:
                holder.ivIcon.setBackgroundResource(R.drawable.vault_button_green);
                break;

        }
        //Show Hide Count
        int count = 0;

        // Both checks are needed: if permissions were granted after construction, hasPermissions
        // is true but the services are null, so isGranted keeps the count at 0.
        if (((MainActivity) mContext).hasPermissions(mContext, MyConstants.PERMISSIONS) && isGranted) {
            switch (boxList.get(position).getId()) {
                case 0:
                    break;
                case 1:
                    count = mImageService.getHideImageCount();
                    break;
                case 2:
                    count = mVideoService.getHideVideoCount();
                    break;
            }
        }


        // The detail string is formatted with the count, so a box with 3 hidden images shows 3 in
        // its text; without permission it shows 0.
        String detail_text = mContext.getString(
                boxList.get(position).getDetailId(), count);
        holder.tvDetail.setText(detail_text);

    }

    @Override
    public int getItemCount() {
        return boxList.size();
    }

    public class BoxViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvTitle, tvDetail;

        View item_linear;

        public BoxViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDetail = itemView.findViewById(R.id.tv_detail);

            item_linear = itemView.findViewById(R.id.layout_item);
            // click listener
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    //Check for permission
                    if (((MainActivity) mContext).hasPermissions(mContext, MyConstants.STORAGEPERMISSIONS)) {

                    } else {
                        // The tap ends after the request, so no box opens; the user must tap again
                        // once storage access is granted.
                        try {
                            ActivityCompat.requestPermissions((MainActivity) mContext,
                                    MyConstants.STORAGEPERMISSIONS, MyConstants.STORAGE_ALL);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }

                    // Kept in a field because showInterstitial() passes it to openBox() when no
                    // ad is loaded.
                    boxId = boxList.get(getAdapterPosition()).getId();
                    // Only boxes 1 and 2 react; a tap on box 0 does nothing further.
                    if (boxId == 1) {
                        showInterstitial();
                    } else if (boxId == 2) {
                        showInterstitial();
                    }

                }
            });
        }

    }

    /**
     * Ids other than 1 and 2 are ignored.
     */
    private void openBox(int boxId) {
        Handler handler = new Handler();
        // Opening is delayed by 200 ms on the looper of the thread that called openBox.
        handler.postDelayed(new Runnable() {
            public void run() {
                switch (boxId) {
                    case 1:
                        MainActivity.OpenFragment(new PicHideFragment(mContext), null, true);
                        break;
                    case 2:
                        MainActivity.OpenFragment(new VideoHideFragment(mContext), null, true);
                        break;
                }
            }
        }, 200L);

    }

    private void showInterstitial() {

        try {

            // With a loaded ad, only the ad is shown in this branch; with none, the box opens
            // directly, using the id stored by the click handler.
            if (mInterstitialAd != null) {
                mInterstitialAd.show((Activity) mContext);
            } else {
                openBox(boxId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void loadInterstitial() {
    }

}
