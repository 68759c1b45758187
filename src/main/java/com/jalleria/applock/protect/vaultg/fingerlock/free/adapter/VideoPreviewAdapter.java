/*
 * Shows a list of videos to choose from, each row with a thumbnail, name, size, duration and a
 * tick that a tap toggles. Items come in as an untyped list. Binding casts each one to
 * VideoModelExt, and the selection helpers cast the list to VideoHideAdapter.IEnable. Every
 * selection change ends with the listener being told whether at least one video is selected, and
 * getEnablePreViewFiles gathers the selected ones. It reuses VideoHideAdapter's row layout, but
 * here a tap only ever toggles selection.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.VideoModelExt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VideoPreviewAdapter extends RecyclerView.Adapter<VideoPreviewAdapter.MyViewHolder> {
        private OnListener onListener;
        /**
         * Created once with the adapter and reused for every bind. Each setDataSource call points
         * it at the next file.
         */
        MediaMetadataRetriever retriever;
        protected List<?> mFileList = null;
        protected Context context;

        public VideoPreviewAdapter(Context context, OnListener listener, List<?> list) {
                this.onListener = listener;
                this.context = context;
                // Stored as given, so the selection flags live on the caller's item objects.
                this.mFileList=list;
                retriever = new MediaMetadataRetriever();

        }

        /**
         * Replaces the list and rebinds all rows. The selection state travels with the items.
         */
        public void setPreViewFiles(List<?> list) {
                this.mFileList = list;
                this.notifyDataSetChanged();
        }

        /**
         * Returns a new list of flagged items in list order, or an empty list when none is
         * flagged.
         */
        public List<?> getEnablePreViewFiles() {
                List<VideoHideAdapter.IEnable> list = new ArrayList<>();
                for (VideoHideAdapter.IEnable item : (List<VideoHideAdapter.IEnable>) this.mFileList) {
                        if (item.isEnable()) {
                                list.add(item);
                        }
                }
                return list;
        }

        /**
         * Sets every flag, passes the value straight to the listener, then rebinds.
         */
        public void selectAll(boolean select) {
                for (VideoHideAdapter.IEnable item : (List<VideoHideAdapter.IEnable>) this.mFileList) {
                        item.setEnable(select);
                }
                onListener.setSelect(select);
                this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                Context context = viewGroup.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.item_video_hide_tick, viewGroup, false);
                MyViewHolder viewHolder = new MyViewHolder(view);
                return viewHolder;
        }


        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
                // The cast fails if the list holds anything other than VideoModelExt.
                final VideoModelExt videoModelExt =(VideoModelExt)getItem(position);
                // Clears the old thumbnail, so a recycled row does not show the previous video
                // while Glide loads.
                holder.mImgPreview.setImageBitmap(null);
                String uriPath = videoModelExt.getPath();
                // The duration is read synchronously from the file on every bind. A file that
                // cannot be read or has no duration shows none.
                String time = null;
                try {
                        retriever.setDataSource(uriPath);
                        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (RuntimeException e) {
                        e.printStackTrace();
                }
                // The duration text is in milliseconds. For example, "5000" gives 00:05.
                String duration = time != null ? getDurationString(Long.parseLong(time)) : "";
                holder.mTextView.setText(videoModelExt.getDisplayName());
                holder.mTV_detail.setText(videoModelExt.getSizeStr());
                holder.Duration.setText(duration);
                // Exactly one of the two tick images is visible, mirroring the item's flag.
                holder.IsSelectedIM.setVisibility(videoModelExt.isEnable()? View.VISIBLE: View.GONE);
                holder.UnSelectedIM.setVisibility(videoModelExt.isEnable()? View.GONE: View.VISIBLE);
                // No placeholder or disk strategy is set, so Glide's defaults apply. Corners are
                // rounded by 20 px and the image cross-fades over half a second.
                Glide.with(context.getApplicationContext())
                        .load(videoModelExt.getPath())
                        .apply(new RequestOptions().transform(new RoundedCorners(20)))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(holder.mImgPreview);
                holder.mImgPreview.setScaleType(ImageView.ScaleType.FIT_XY);
                // A fresh listener on each bind ties the tap to the item now shown in this row.
                holder.mItem_file_linear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               // Changes only this row's ticks without a notify, then rescans the
                               // list for the listener.
                               videoModelExt.setEnable(!videoModelExt.isEnable());
                              holder.IsSelectedIM.setVisibility(videoModelExt.isEnable()? View.VISIBLE: View.GONE);
                              holder.UnSelectedIM.setVisibility(videoModelExt.isEnable()? View.GONE: View.VISIBLE);
                              updateSelect();
                        }
                });

        }

        /**
         * Compresses the bitmap to PNG, inserts it into the shared MediaStore images collection
         * with the title "Title" and returns the parsed result. Any exception is printed, and an
         * empty Uri is returned instead.
         */
        public static Uri getImageUri(Context inContext, Bitmap inImage) {
                Uri uri = null;
                try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
                        uri = Uri.parse(path);
                } catch (Exception e) {
                        e.printStackTrace();
                        uri = Uri.parse("");
                }
                return uri;
        }

        // Formats milliseconds as [hh:]mm:ss
        private String getDurationString(long duration) {

                // Worked example: 125400 ms becomes 125 s, so h = 0, m = 2 and s = 5, and the
                // result is 02:05. The 400 ms are dropped.
                duration = duration / 1000;

                int h = (int) (duration / 3600);
                int m = (int) ((duration - h * 3600) / 60);
                int s = (int) (duration - h * 3600 - m * 60);
                String durationValue;

                if (h > 0) {
                        if (h < 10) {
                                durationValue = "0" + h + ":";
                        } else {
                                durationValue = h + ":";
                        }

                } else {
                        durationValue = "";
                }

                // With no whole minute the minute part is written as 00. For example, 42 s gives
                // 00:42, and 3605 s gives 01:00:05.
                if (m > 0) {
                        if (m < 10) {
                                durationValue += "0" + m;
                        } else {
                                durationValue += m;
                        }
                        if (s < 10) {
                                durationValue += ":0" + s;
                        } else {
                                durationValue += ":" + s;
                        }
                } else {
                        if (s < 10) {
                                durationValue += "00:0" + s;
                        } else {
                                durationValue += "00:" + s;
                        }
                }
                return durationValue;
        }



        /**
         * Returns null only when no list is set. A bad position throws from List.get.
         */
        public Object getItem(int position){
                if(mFileList != null){
                        return mFileList.get(position);
                }
                return null;
        }

        @Override
        public int getItemCount() {
                if(mFileList != null){
                        // Logs on each call, which happens often during layout and scrolling.
                        Log.d("MyTag", "getItemCount: VideoPreivew ListSize"+mFileList.size());
                        return mFileList.size();
                }
                return 0;
        }

        /**
         * Stops at the first flagged item. Only a list with no flagged items reports false.
         */
        private void updateSelect() {
                for (VideoHideAdapter.IEnable item : (List<VideoHideAdapter.IEnable>) this.mFileList) {
                        if (item.isEnable()) {
                                onListener.setSelect(true);
                                return;
                        }
                }
                onListener.setSelect(false);
        }

        /**
         * Caches the row's views once per inflated layout, so binding does no lookups.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView mImgPreview;
                private TextView mTextView;
                private TextView  mTV_detail;
                private TextView Duration;
                private View mItem_file_linear;
                private ImageView IsSelectedIM;
                private ImageView UnSelectedIM;
                MyViewHolder(View itemView) {
                        super(itemView);
                        mItem_file_linear = itemView.findViewById(R.id.file_hide_layout_item);
                        mImgPreview = itemView.findViewById(R.id.img_pre_preview);
                        mTextView = itemView.findViewById(R.id.pre_preView_txt);
                        mTV_detail=itemView.findViewById(R.id.tv_detail);
                        IsSelectedIM = itemView.findViewById(R.id.Isselectedim);
                        UnSelectedIM = itemView.findViewById(R.id.notselectedim);
                        Duration =itemView.findViewById(R.id.img_pre_duration);
                }
        }

        /**
         * Receives the any-selected state after each tap and after selectAll.
         */
        public interface OnListener {
                void setSelect(boolean isSelected);
        }
}
