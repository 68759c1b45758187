/*
 * Lists the contents of one folder of hidden videos, with folder rows (GroupVideoExt) first and
 * video rows (HideVideoExt) after them, all addressed by one flat position. setHitFiles loads both
 * lists and the current folder ID, which is kept in a small GroupInfo record read by getGruopID,
 * getGruopParentID and isRoot. The edit flag switches video rows between two modes. In browse mode
 * a tap opens the file and a long press reports the item. In selection mode a tap toggles a tick
 * and the listener learns whether any video is selected. getHitFiles returns the selected videos.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.GroupVideoExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.HideVideoExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.OpenMIMEUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoHideAdapter extends RecyclerView.Adapter<VideoHideAdapter.MyViewHolder>{
        /**
         * Folder ID used for the top level, and returned when no folder is set.
         */
        public static final int ROOT_FOLDER = -1;
        protected Context context;
        /**
         * Public, and also changed by setEditState and clear. Rows read it only when bound, so a
         * direct change needs a notify to show.
         */
        public boolean edit;
        /**
         * Null until setGroup first runs, and null again after clear.
         */
        private GroupInfo groupInfo;
        private List<?> mList_Group=null;
        private List<?> mList_HideFile =null;
        private OnListener mOnListern;


        public VideoHideAdapter(Context context, OnListener onListener) {
                this.context = context;
                this.mOnListern = onListener;
        }


        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                Context context = viewGroup.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.item_video_hide_tick, viewGroup, false);
                MyViewHolder viewHolder = new MyViewHolder(view);
                return viewHolder;
        }



        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
                // Resets the image and title first, so a reused holder never shows stale values
                // for either row type.
                holder.mImgPreview.setImageBitmap(null);
                holder.mTextView.setText("");
                final Object item = getItem(position);
                if (item instanceof HideVideoExt) {
                        final HideVideoExt hideVideoExt = ((HideVideoExt)item);
                        // The duration is read from the video file each time the row is bound. A
                        // file that cannot be read or has no duration shows none.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        String time = null;
                        try {
                                retriever.setDataSource(hideVideoExt.getNewPathUrl());
                                time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } catch (RuntimeException e) {
                                e.printStackTrace();
                        }
                        try {
                                retriever.release();
                        } catch (IOException e) {
                                e.printStackTrace();
                        }
                        // The metadata gives the duration in milliseconds as text. For example,
                        // "65000" becomes 01:05.
                        String duration = time != null ? getDurationString(Long.parseLong(time)) : "";

                        holder.mTextView.setText(hideVideoExt.getDisplayName());
                        holder.mTV_detail.setText(hideVideoExt.getSizeStr());
                        RequestOptions options =new RequestOptions();
                        // Loads the thumbnail from the video path, caches it on disk in both
                        // original and transformed form, rounds the corners by 20 px and
                        // cross-fades over one second.
                        Glide.with(context.getApplicationContext())
                            .load(hideVideoExt.getNewPathUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(options.transform(new RoundedCorners(20)))
                            .transition(DrawableTransitionOptions.withCrossFade(1000))
                            .into(holder.mImgPreview);
                        // FIT_XY stretches the thumbnail to the view's bounds regardless of aspect
                        // ratio.
                        holder.mImgPreview.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.Duration.setText(duration);
                        // In edit mode exactly one of the two tick images is visible, and it
                        // mirrors the item's flag.
                        if (edit) {
                                holder.IsSelectedIM.setVisibility(hideVideoExt.isEnable()? View.VISIBLE: View.GONE);
                                holder.UnSelectedIM.setVisibility(hideVideoExt.isEnable()? View.GONE: View.VISIBLE);
                                holder.mFileHideItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // Updates only this row's ticks without a notify,
                                                // then rescans the video list for the listener.
                                                hideVideoExt.setEnable(!hideVideoExt.isEnable());
                                                holder.IsSelectedIM.setVisibility(hideVideoExt.isEnable()? View.VISIBLE: View.GONE);
                                                holder.UnSelectedIM.setVisibility(hideVideoExt.isEnable()? View.GONE: View.VISIBLE);
                                                updateSelect();
                                        }
                                });
                                // Removes the long-press handler in edit mode, so a long press
                                // cannot report an item while the user is selecting.
                                holder.mFileHideItem.setOnLongClickListener(null);
                        } else {
                                holder.IsSelectedIM.setVisibility(View.GONE);
                                holder.UnSelectedIM.setVisibility(View.GONE);
                                holder.mFileHideItem.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // Hands the stored path to OpenMIMEUtil to open the
                                                // file.
                                                OpenMIMEUtil.getInstance().openFile(context, hideVideoExt.getNewPathUrl());
                                        }
                                });
                                holder.mFileHideItem.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                                // Vibrates for 100 ms before reporting the item.
                                                // Returning true consumes the long press, so the tap
                                                // handler does not also fire.
                                                doVibrator(context);
                                                mOnListern.onLongClick(hideVideoExt);
                                                return true;
                                        }
                                });
                        }
                } else if (item instanceof GroupVideoExt) {
                        final GroupVideoExt groupVideo = ((GroupVideoExt)item);
                        holder.mImgPreview.setImageResource(R.drawable.folder);
                        holder.mTextView.setText(groupVideo.getName());
                        // A reused holder may still carry a video's detail, duration, ticks and
                        // long-press handler.
                        holder.mTV_detail.setText("");
                        holder.Duration.setText("");
                        holder.IsSelectedIM.setVisibility(View.GONE);
                        holder.UnSelectedIM.setVisibility(View.GONE);
                        holder.mFileHideItem.setOnLongClickListener(null);
                        // In edit mode a folder tap only flips the folder's flag. No tick shows,
                        // and updateSelect, selectAll and getHitFiles look at video rows only.
                        // Outside edit mode the folder is passed to openHolder.
                        holder.mFileHideItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        if (edit) {
                                                groupVideo.setEnable(!groupVideo.isEnable());
                                        } else if (mOnListern != null) {
                                                mOnListern.openHolder(groupVideo);
                                        }
                                }
                        });
                }
        }

        /**
         * Compresses the bitmap to PNG, inserts it into the shared MediaStore images collection
         * with the title "Title" and returns the parsed result. Any exception along the way is
         * printed, and an empty Uri is returned instead.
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

                // Truncates to whole seconds, dropping any remainder; for example, 999 ms shows as
                // 00:00.
                duration = duration / 1000;

                // Worked example: 3725000 ms gives 3725 s, so h = 1, m = 2 and s = 5, and the
                // result is 01:02:05.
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

                // With zero minutes the minute part is still written as 00. For example, 3605 s
                // gives h = 1 and m = 0, and the result is "01:" + "00:05". The hour part appears
                // only from one hour up.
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
         * Replaces both lists with the results of transList, records the current folder ID, then
         * rebinds everything.
         */
        public void setHitFiles(List<?> group, List<?> files,int GroupID) {
                mList_Group = GroupVideoExt.transList(group);
                mList_HideFile = HideVideoExt.transList(files);
                setGroup(GroupID);
                notifyDataSetChanged();
        }

        /**
         * Positions below the folder count map to folders, and the rest map to videos offset by
         * that count. For example, with 2 folders and 3 videos, position 3 is video index 1. A
         * position past the end throws from List.get.
         */
        public Object getItem(int position){
                if(mList_Group !=null && mList_Group.size()>position){
                        return mList_Group.get(position);
                }else if(mList_HideFile !=null){
                        int index=position-mList_Group.size();
                        return mList_HideFile.get(index);
                }
                return null;
        }

        /**
         * Sums both lists, treating a null list as empty.
         */
        @Override
        public int getItemCount() {
                int size=0;
                if(mList_Group != null){
                        size = size + mList_Group.size();
                }
                if(mList_HideFile != null){
                        size = size + mList_HideFile.size();
                }
                return size;
        }



        /**
         * Reports true as soon as one video is flagged, otherwise false. Folders are not counted.
         */
        protected void updateSelect() {
                for (IEnable item : (List<IEnable>) this.mList_HideFile) {
                        if (item.isEnable()) {
                                mOnListern.setSelect(true);
                                return;
                        }
                }
                mOnListern.setSelect(false);
        }

        /**
         * Flags the given item and rebinds all rows, without calling the listener.
         */
        public void setSelect(IEnable IEnable) {
                IEnable.setEnable(true);
                this.notifyDataSetChanged();

        }

        /**
         * Drops both lists and the folder record and leaves edit mode. It neither notifies the
         * RecyclerView nor calls the listener.
         */
        public void clear() {
                this.mList_Group =null;
                this.mList_HideFile =null;
                groupInfo = null;
                edit = false;
        }

        public boolean isEdit() {
                return edit;
        }

        /**
         * Every switch into or out of edit mode clears all video selections through
         * selectAll(false), which also tells the listener that nothing is selected.
         */
        public void setEditState(boolean edit) {
                this.edit = edit;
                selectAll(false);
                this.notifyDataSetChanged();
        }

        /**
         * Folder flags are left as they are. The listener gets the given value directly, and it is
         * called even when no video list is set.
         */
        public void selectAll(boolean select) {
                if(mList_HideFile !=null){
                        for (IEnable item : (List<IEnable>) this.mList_HideFile) {
                                item.setEnable(select);
                        }
                }
                mOnListern.setSelect(select);
                this.notifyDataSetChanged();
        }

        /**
         * Returns ROOT_FOLDER when no folder is set. setGroup assigns ROOT_FOLDER as the parent
         * when it creates the record.
         */
        public int getGruopParentID() {
                if (groupInfo != null) {
                        return groupInfo.parentID;
                }
                return ROOT_FOLDER;
        }

        /**
         * True before any folder is set, after clear, or while the folder ID is ROOT_FOLDER.
         */
        public boolean isRoot() {
                return groupInfo == null || groupInfo.groupID == ROOT_FOLDER;
        }

        public int getGruopID() {
                if (groupInfo != null) {
                        return groupInfo.groupID;
                }
                return ROOT_FOLDER;
        }

        protected void doVibrator(Context context) {
                Vibrator vb = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vb.vibrate(100);
        }

        /**
         * Creates the record only on first use. Later calls change the folder ID and keep the
         * existing parent ID.
         */
        protected void setGroup(int groupID) {
                if (groupInfo == null) {
                        groupInfo = new GroupInfo();
                        groupInfo.parentID = ROOT_FOLDER;
                }
                groupInfo.groupID = groupID;
        }

        /**
         * Returns a new list of the flagged videos in list order. Folders are never included.
         */
        public List<?> getHitFiles() {
                List<IEnable> list = new ArrayList<>();
                for (IEnable item : (List<IEnable>) this.mList_HideFile) {
                        if (item.isEnable()) {
                                list.add(item);
                        }
                }
                return list;
        }

        /**
         * setSelect gets the any-selected state, openHolder gets the tapped GroupVideoExt, and
         * onLongClick gets the long-pressed HideVideoExt.
         */
        public interface OnListener {
                void setSelect(boolean isSelected);

                void openHolder(Object holder);

                void onLongClick(IEnable item);
        }

        /**
         * Selection flag on the items these adapters toggle. VideoPreviewAdapter also casts its
         * items to this type.
         */
        public interface IEnable {
                boolean isEnable();
                void setEnable(boolean enable);
        }

        @SuppressWarnings("unused")
        public interface IGroup {
                Integer getParentId();
                Long getId();
        }

        /**
         * The current folder's ID and its parent's ID.
         */
        class GroupInfo {
                public int groupID;
                public int parentID;
        }

        /**
         * Looks up the row's views once per inflated layout. item_video_hide_tick must contain
         * every ID used here, since folder and video rows share it.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
                private ImageView mImgPreview;
                private TextView mTextView;
                private TextView  mTV_detail;
                private TextView Duration;
                private View mFileHideItem;
                private ImageView IsSelectedIM;
                private ImageView UnSelectedIM;

                MyViewHolder(View itemView) {
                        super(itemView);
                        mFileHideItem = itemView.findViewById(R.id.file_hide_layout_item);
                        mImgPreview = itemView.findViewById(R.id.img_pre_preview);
                        mTextView = itemView.findViewById(R.id.pre_preView_txt);
                        mTV_detail=itemView.findViewById(R.id.tv_detail);
                        IsSelectedIM = itemView.findViewById(R.id.Isselectedim);
                        UnSelectedIM = itemView.findViewById(R.id.notselectedim);
                        Duration =itemView.findViewById(R.id.img_pre_duration);
                }
        }
}
