/*
 * List of one vault folder: its subfolders first, then its hidden pictures, filled together by
 * setHitFiles. Outside edit mode a picture tap opens a paging preview of all pictures and a long
 * press vibrates and reports the picture to the listener; in edit mode a tap flips the picture's
 * ticked flag and reports whether any picture is ticked. Folder taps open the folder only outside
 * edit mode. The ticked flag lives on the items (IEnable), so selection survives rebinding and
 * getHitFiles reads it back.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.HideImageExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.PhotoPreViewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture twin of VideoHideAdapter: the folders (GroupImage) followed by the hidden pictures
 * (HideImageExt) of one folder. A tap on a picture pages through the folder's pictures, a long
 * press starts the selection, and in edit mode a tap ticks the picture.
 */
public class PicHideAdapter extends RecyclerView.Adapter<PicHideAdapter.MyViewHolder> {
    /**
     * Marker group id for the top folder; isRoot compares against it.
     */
    public static final int ROOT_FOLDER = -1;
    protected Context context;
    public boolean edit;
    private int groupID = ROOT_FOLDER;
    private int parentID = ROOT_FOLDER;
    /**
     * Both lists stay null until setHitFiles and again after clear; the null checks below treat
     * them as empty.
     */
    private List<GroupImage> mList_Group = null;
    private List<HideImageExt> mList_HideFile = null;
    private final OnListener mOnListern;
    /**
     * Handed on to each preview, which uses it when a picture is recovered from there.
     */
    private final PhotoPreViewFragment.UpdateOnRecoverPhoto updateOnRecoverPhoto;

    public PicHideAdapter(Context context, OnListener onListener, PhotoPreViewFragment.UpdateOnRecoverPhoto updateOnRecoverPhoto) {
        this.context = context;
        this.mOnListern = onListener;
        this.updateOnRecoverPhoto = updateOnRecoverPhoto;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_hide_tick, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Object item = getItem(position);
        // Holders are recycled, so ticks and the long-press listener are reset on every bind;
        // otherwise a folder row could keep a picture's tick or long press.
        holder.IsSelectedIM.setVisibility(View.GONE);
        holder.UnSelectedIM.setVisibility(View.GONE);
        holder.mFileHideItem.setOnLongClickListener(null);
        if (item instanceof HideImageExt) {
            final HideImageExt image = (HideImageExt) item;
            holder.mTextView.setText(image.getDisplayName());
            // Loaded with the application context, so the request is not tied to a screen's
            // lifecycle; the placeholder shows until the file loads.
            Glide.with(context.getApplicationContext()).load(image.getNewPathUrl())
                    .placeholder(R.drawable.default_picture).centerCrop().into(holder.mImgPreview);
            if (edit) {
                // Every picture shows exactly one of the two tick icons while editing.
                holder.showTick(image.isEnable());
                holder.mFileHideItem.setOnClickListener(v -> {
                    // The flag is flipped on the item itself, then the tick is redrawn and the
                    // overall selection state reported.
                    image.setEnable(!image.isEnable());
                    holder.showTick(image.isEnable());
                    updateSelect();
                });
            } else {
                // The preview gets the whole picture list and this picture's index, so it opens on
                // the tapped picture and pages through the rest.
                holder.mFileHideItem.setOnClickListener(v -> MainActivity.OpenFragment(new PhotoPreViewFragment(context,
                        mList_HideFile, mList_HideFile.indexOf(image), updateOnRecoverPhoto), null, true));
                holder.mFileHideItem.setOnLongClickListener(v -> {
                    doVibrator(context);
                    mOnListern.onLongClick(image);
                    // Returning true consumes the long press, so the normal click does not fire as
                    // well.
                    return true;
                });
            }
        } else if (item instanceof GroupImage) {
            final GroupImage group = (GroupImage) item;
            holder.mImgPreview.setImageResource(R.drawable.folder);
            holder.mTextView.setText(group.getName());
            holder.mFileHideItem.setOnClickListener(v -> {
                // Folder taps are ignored while editing; folders never get ticks or a long press.
                if (!edit) {
                    mOnListern.openHolder(group);
                }
            });
        }
    }

    /** files must hold HideImage objects. */
    public void setHitFiles(List<?> group, List<?> files, int GroupID) {
        // Unchecked: group must hold GroupImage objects, which only fails later in getItem or
        // binding.
        mList_Group = (List<GroupImage>) group;
        // The files are converted, so the stored list is a new HideImageExt list rather than the
        // one passed in.
        mList_HideFile = HideImageExt.transList(files);
        groupID = GroupID;
        notifyDataSetChanged();
    }

    /** Folders come first, then pictures. */
    public Object getItem(int position) {
        // With 2 folders and 3 pictures, positions 0 and 1 are folders, 2 is picture 0 and 4 is
        // picture 2.
        int groups = mList_Group != null ? mList_Group.size() : 0;
        if (position < groups) {
            return mList_Group.get(position);
        }
        // Past the folders with no picture list, null is returned and bind draws nothing for that
        // row.
        return mList_HideFile != null ? mList_HideFile.get(position - groups) : null;
    }

    @Override
    public int getItemCount() {
        return (mList_Group != null ? mList_Group.size() : 0) + (mList_HideFile != null ? mList_HideFile.size() : 0);
    }

    protected void updateSelect() {
        // Reports true as soon as one ticked picture is found, and false only after all were
        // checked.
        for (IEnable item : mList_HideFile) {
            if (item.isEnable()) {
                mOnListern.setSelect(true);
                return;
            }
        }
        mOnListern.setSelect(false);
    }

    public void setSelect(IEnable IEnable) {
        // Ticks this item without unticking others and without telling the listener; every row is
        // redrawn.
        IEnable.setEnable(true);
        notifyDataSetChanged();
    }

    public void clear() {
        // Nothing is redrawn here, and groupID keeps its value; the rows change on the next notify
        // or setHitFiles.
        mList_Group = null;
        mList_HideFile = null;
        edit = false;
    }

    public void setEditState(boolean edit) {
        // Switching mode in either direction clears all ticks, tells the listener nothing is
        // selected and redraws.
        this.edit = edit;
        selectAll(false);
    }

    public void selectAll(boolean select) {
        if (mList_HideFile != null) {
            for (IEnable item : mList_HideFile) {
                item.setEnable(select);
            }
        }
        // The listener gets the requested state even when there are no pictures to tick.
        mOnListern.setSelect(select);
        notifyDataSetChanged();
    }

    public int getGruopParentID() {
        return parentID;
    }

    public boolean isRoot() {
        return groupID == ROOT_FOLDER;
    }

    public int getGruopID() {
        return groupID;
    }

    protected void doVibrator(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    /** The ticked pictures (HideImageExt). */
    public List<?> getHitFiles() {
        // Ticked pictures come back in list order as the same objects, not copies made here.
        List<IEnable> list = new ArrayList<>();
        for (IEnable item : mList_HideFile) {
            if (item.isEnable()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Listener the owning screen supplies: selection state changes, folder opens and long presses
     * on pictures.
     */
    public interface OnListener {
        void setSelect(boolean isSelected);

        void openHolder(Object holder);

        void onLongClick(IEnable item);
    }

    /**
     * Selection flag kept on the item itself, which the adapter reads and writes.
     */
    public interface IEnable {
        boolean isEnable();

        void setEnable(boolean enable);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImgPreview;
        private final TextView mTextView;
        private final View mFileHideItem;
        private final ImageView IsSelectedIM;
        private final ImageView UnSelectedIM;

        MyViewHolder(View itemView) {
            super(itemView);
            mFileHideItem = itemView.findViewById(R.id.file_hide_layout_item);
            mImgPreview = itemView.findViewById(R.id.img_pre_preview);
            mTextView = itemView.findViewById(R.id.pre_preView_txt);
            IsSelectedIM = itemView.findViewById(R.id.Isselectedim);
            UnSelectedIM = itemView.findViewById(R.id.notselectedim);
        }

        /**
         * Shows the ticked icon or the unticked one, never both.
         */
        void showTick(boolean selected) {
            IsSelectedIM.setVisibility(selected ? View.VISIBLE : View.GONE);
            UnSelectedIM.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
    }
}
