/*
 * Lists the files of a hidden folder under the public Pictures directory as image rows, lets the
 * user mark rows, and deletes the marked files from disk. The constructor scans the folder into
 * the static intruderList, and each bind draws one entry with Glide. Tapping a row's select icon
 * flips that entry's flag and adds or removes its path in the static DeletePathList. deleteByPath
 * deletes each queued file, empties the queue and rescans. SetSelected(false) clears every mark
 * and the queue.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.OpenImageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ManageImageAdapter extends RecyclerView.Adapter<ManageImageAdapter.ImageViewHolder> {
    /**
     * Paths queued for deletion. Selecting a row adds to it, unselecting removes from it,
     * deleteByPath drains it and SetSelected(false) clears it. Being static, it is shared by all
     * instances, and each new adapter replaces it.
     */
    public static List<String> DeletePathList;
    /**
     * Entries shown in display order, one per row. Static and replaced by each constructor, so the
     * latest adapter's list is the one every instance reads.
     */
    public static List<IntruderModel> intruderList;
    public boolean edit = false;
    /**
     * Number of entries found by the last folder scan, or -1 when the folder is missing or cannot
     * be listed. SetSelected loops over this count.
     */
    private int imageCount = -1;
    int counter = 0;
    private Activity context;
    /**
     * Row height in pixels used by onBindViewHolder, taken from getWidth unless setWidth overrides
     * it.
     */
    private int width;
    public UpdateonSelected updateonSelected;

    public interface UpdateonSelected {
        void onSelected(boolean isupdate);
    }

    public ManageImageAdapter(Activity context,UpdateonSelected updateonSelected) {
        this.context = context;
        this.updateonSelected = updateonSelected;
        // Both lists must exist before GetImagesFromFolder, which clears and refills intruderList.
        DeletePathList = new ArrayList<>();
        intruderList = new ArrayList<>();
        GetImagesFromFolder();
        width = getWidth();
    }

    /**
     * The current list is cleared before it is replaced. If the list passed in is the same object
     * as intruderList, it is emptied and the adapter shows no rows.
     */
    public void setIntruderList(List<IntruderModel> list) {
        if (intruderList != null) {
            intruderList.clear();
        }
        intruderList = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so only rows bound after this call get the new height.
     */
    public void setWidth(int width) {
        this.width = width;

    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_images_row, parent, false);

        return new ImageViewHolder(view);
    }

    private int getWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer math on a 1080 px wide display: 1080 / 3 = 360, 360 * 90 = 32400, and 32400 /
        // 100 = 324 px.
        return ((displaymetrics.widthPixels / 3) * 90) / 100;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Full width, with a height of `width` pixels and a 1 px margin on every side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                width);
        lp.setMargins(1, 1, 1, 1);
        holder.llMain.setLayoutParams(lp);
        // Glide is tied to the application context, so the load follows the application's
        // lifecycle and not the activity's.
        Glide.with(context.getApplicationContext())
                .load(intruderList.get(position).getPath())
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .centerCrop()
                .into(holder.ivThumbnail);
        // The position is captured at bind time. Every later change calls notifyDataSetChanged,
        // which rebinds rows, so the listener is replaced with a current position.
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OpenImageActivity.class);
                intent.putExtra("image_uri", intruderList.get(position).getPath());
                context.startActivity(intent);
            }
        });
        // The entry's selected flag drives both the check overlay and the toggle icon, so a rebind
        // always shows the stored state.
        holder.mItem_file_ok.setVisibility(intruderList.get(position).isSelected() ? View.VISIBLE : View.GONE);
        if (intruderList.get(position).isSelected()) {
            holder.viewCancel.setImageResource(R.drawable.ic_seletect);
        } else {
            holder.viewCancel.setImageResource(R.drawable.ic_unselected);
        }
    }


    @Override
    public int getItemCount() {
        if (intruderList != null) {
            return intruderList.size();
        }
        return 0;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumbnail,viewCancel,mItem_file_ok;
        ConstraintLayout llMain;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain =  itemView.findViewById(R.id.ll_main);
            ivThumbnail =  itemView.findViewById(R.id.iv_thumbnail);
            mItem_file_ok =itemView.findViewById(R.id.item_file_ok);
            viewCancel  = itemView.findViewById(R.id.item_file_cancel);
            llMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so it passes on to the
                    // view's normal handling.
                    return false;
                }
            });

            viewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle: selecting an entry sets its flag and queues its path; unselecting
                    // clears the flag and removes the path. The closing notifyDataSetChanged
                    // rebinds every row, and that rebind is what shows the check overlay after a
                    // selection.
                    if (!intruderList.get(getAdapterPosition()).isSelected()) {
                        intruderList.get(getAdapterPosition()).setSelected(true);

                        updateSelect(intruderList.get(getAdapterPosition()).getPath());
                        viewCancel.setImageResource(R.drawable.ic_seletect);
                        Log.d("TAG-1", "selected: ");
                        counter++;

                    } else {
                        mItem_file_ok.setVisibility(View.GONE);
                        viewCancel.setImageResource(R.drawable.ic_unselected);
                        intruderList.get(getAdapterPosition()).setSelected(false);
                        DeletePathList.size();
                        // List.remove(Object) drops only the first equal string, and does nothing
                        // if the path is absent.
                        DeletePathList.remove(intruderList.get(getAdapterPosition()).getPath());
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }

    private void updateSelect(String Path) {
        DeletePathList.add(Path);
        Log.d("MyTag", "updateSelect Path: " + Path);
    }
    public void deleteByPath() {
        // Removing through the iterator avoids a ConcurrentModificationException. Each path leaves
        // the queue whether or not its file was actually deleted.
        for (Iterator iterator = DeletePathList.iterator(); iterator.hasNext();) {
            String path = (String) iterator.next();
            Log.d("MyTag", "deleteByPath: File Deleted :" + deleteFileByPath(path));
            iterator.remove();
        }
        // Rescans the folder so the rows match what is left on disk.
        GetImagesFromFolder();
    }

    private boolean deleteFileByPath(String pathString) {
        // A null or empty path returns false without touching the file system. File.delete also
        // returns false for a missing file or a non-empty directory.
        if (pathString != null && !pathString.isEmpty()) {
            File file = new File(pathString);
            Log.d("MyTag", "deleteFileByPath: Deleted :" + pathString);
            return file.delete();
        }
        return false;
    }

    /**
     * File.listFiles returns null when the path is not a readable directory, and that case sets
     * imageCount to -1. The toast shows only while imageCount is -1. An existing empty folder
     * gives 0 and shows no toast.
     */
    private void GetImagesFromFolder() {
        if (intruderList != null) {
            intruderList.clear();
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()+"/.AppLockerIntruderSelfie");
        Log.d("ddd",folder.getPath());
        // Reset before each scan so that a missing folder leaves -1 rather than a count from an
        // earlier scan.
        imageCount = -1;
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null) {
                imageCount = files.length;
            }
        }
        Log.d("ddd", "image count is :" + imageCount);
        if (imageCount != -1) {
            for (int i = 0; i < imageCount; i++) {
                // Each file becomes an unselected entry keyed by its absolute path, in listFiles
                // order, which the platform does not sort.
                String entry = folder.listFiles()[i].getAbsolutePath();
                intruderList.add(new IntruderModel(entry, false));
            }
        } else {
           Toast.makeText(context,"The Folder is Empty. No Intruders Detected.",Toast.LENGTH_LONG).show();
        }
        notifyDataSetChanged();
    }
    public void SetSelected(boolean selected) {
        // Only a false argument with a non-empty list does anything; true leaves the marks and the
        // queue alone. After a scan of 5 files, imageCount is 5 and entries 0 to 4 are unmarked.
        if (!selected && intruderList.size() > 0) {
            if (imageCount != -1){
                for (int i = 0; i < imageCount; i++) {
                    intruderList.get(i).setSelected(false);
                }
            }
            DeletePathList.clear();
            edit = false;
            notifyDataSetChanged();
        }
    }
}
