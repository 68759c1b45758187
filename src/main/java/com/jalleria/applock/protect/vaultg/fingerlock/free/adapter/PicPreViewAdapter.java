/*
 * Shows a list of image cells whose height comes from the screen width, each with a tick overlay
 * that a tap toggles. Items are held as an untyped list. Binding casts each one to ImageModelExt,
 * and the selection helpers cast the list to PicHideAdapter.IEnable, so every element must satisfy
 * both. After each selection change the listener is told whether at least one item is selected,
 * and getEnablePreViewFiles collects the selected items.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ImageModelExt;

import java.util.ArrayList;
import java.util.List;

public class PicPreViewAdapter extends RecyclerView.Adapter<PicPreViewAdapter.MyViewHolder> {

    /**
     * Receives the any-selected state after each tap and after selectAll, so it must be non-null
     * before either can happen.
     */
    private OnListener onlistener;
    /**
     * Cell height in pixels, computed once in the constructor and reused for every bind.
     */
    private int Width=0;
    protected List<?> mFileList = null;
    protected Context context;

    public PicPreViewAdapter(Context context, OnListener listener, List<?> list) {
        this.onlistener = listener;
        this.context = context;
        // The list is stored as given, so toggling here changes the flags on the caller's item
        // objects.
        this.mFileList=list;
        // getWidth casts the context to MainActivity, so this adapter can only be built with that
        // activity.
        Width=getWidth();
    }

    // Cell height: 90% of a third of the screen width
    private int getWidth(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((MainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth;
        // Dividing by 3 before scaling truncates early: 1080 px gives 360 * 90 / 100 = 324, and
        // 1000 px gives 333 * 90 / 100 = 299.
        screenWidth = displayMetrics.widthPixels/3*90/100;
        return screenWidth;
    }


    /**
     * Returns a new list of only the selected items, in list order, or an empty list when none is
     * selected.
     */
    public List<?> getEnablePreViewFiles() {
        List<PicHideAdapter.IEnable> list = new ArrayList<>();
        for (PicHideAdapter.IEnable item : (List<PicHideAdapter.IEnable>) this.mFileList) {
            if (item.isEnable()) {
                list.add(item);
            }
        }
        return list;
    }

    public void setPreViewFiles(List<?> list) {
        this.mFileList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Sets every item's flag, passes the same value to the listener without rescanning, then
     * rebinds all rows.
     */
    public void selectAll(boolean select) {
        for (PicHideAdapter.IEnable item : (List<PicHideAdapter.IEnable>) this.mFileList) {
            item.setEnable(select);
        }
        onlistener.setSelect(select);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PicPreViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_file_hide_pic, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg_pre_preview;
        View mItem_file_pic;
        View mItem_file_ok;
        Object mData;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mItem_file_pic = itemView.findViewById(R.id.item_file_pic);
            mItem_file_ok = itemView.findViewById(R.id.item_file_ok);
            mImg_pre_preview = itemView.findViewById(R.id.img_pre_preview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PicPreViewAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Width);
        // Margins are in pixels. The layout params are rebuilt on every bind, so every recycled
        // cell gets the same height.
        layoutParams.setMargins(4, 8, 4, 8);
        holder.mItem_file_pic.setLayoutParams(layoutParams);
        ImageModelExt imageModelExt =(ImageModelExt)getItem(position);
        // Clears whatever the recycled cell showed before Glide starts the new load, which shows
        // default_picture until it finishes.
        holder.mImg_pre_preview.setImageBitmap(null);
        holder.mData=imageModelExt;
        holder.mItem_file_ok.setVisibility(imageModelExt.isEnable()? View.VISIBLE : View.GONE);
        Glide.with(context.getApplicationContext())
                .load(imageModelExt.getPath())
                .centerCrop()
                .placeholder(R.drawable.default_picture)
                .into(holder.mImg_pre_preview);
        // A new listener replaces the old one on each bind, so a tap toggles the item bound now
        // and not one from an earlier use of this holder.
        holder.mItem_file_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               imageModelExt.setEnable(!imageModelExt.isEnable());
               holder.mItem_file_ok.setVisibility(imageModelExt.isEnable()? View.VISIBLE : View.GONE);
               // The tap updates this cell's tick directly without a notify, then rescans the
               // whole list for the listener.
               updateSelect();
            }
        });
    }

    /**
     * Stops at the first selected item. For example, flags false, true, false report true after
     * two checks, while all false reports false.
     */
    private void updateSelect() {
        for (PicHideAdapter.IEnable item : (List<PicHideAdapter.IEnable>) this.mFileList) {
            if (item.isEnable()) {
                onlistener.setSelect(true);
                return;
            }
        }
        onlistener.setSelect(false);
    }

    /**
     * Returns null only when no list is set. An out-of-range position throws from List.get.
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
            // Logs on every call, and RecyclerView calls this often during layout and scrolling.
            Log.d("MyTagPic", "getItemCount: ListSize"+mFileList.size());
            return mFileList.size();
        }
        return 0;
    }

    public interface OnListener {
        void setSelect(boolean isSelected);
    }

}
