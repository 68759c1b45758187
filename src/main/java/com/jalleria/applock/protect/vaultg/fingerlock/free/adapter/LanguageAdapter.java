/*
 * Shows the languages from LanguageMgr and marks one as selected: the saved code if a language was
 * chosen before, else the device's default language code. Tapping a row reports its code to the
 * listener and moves the mark, redrawing every row. Until a language has been saved, each new view
 * holder also reports the current selection, which gives the activity a starting choice.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.LanguageMgr;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {


    OnlangSelectListener onlangSelectListener;
    private Context context;
    private List<LanguageMgr.LanguageBox> langList;
    /**
     * Holds a language code such as "en"; it is compared with each entry's id to decide which row
     * carries the mark.
     */
    private String selected_languge = "";

    public LanguageAdapter(Context context) {
        this.context = context;
        langList = new LanguageMgr().getLanguageList();
        if (!SharePrefs.INSTANCE.getLanguageSelected(context)) {
            selected_languge = Locale.getDefault().getLanguage();
        } else {
            selected_languge = SharePrefs.INSTANCE.getLanguages(context);
        }
        // If the code matches no entry, for example a device language that is not in the list, no
        // row is marked.
        setLanguageState(selected_languge);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lang, parent, false);

        // The listener is called without a null check, so it must be set before the RecyclerView
        // creates its first row; this fires once for every view holder created.
        if (!SharePrefs.INSTANCE.getLanguageSelected(context)) {
            onlangSelectListener.onlangSelect(selected_languge);
        }
        return new ViewHolder(view, onlangSelectListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The flag and the id must both match, so a row shows the mark only when it is the current
        // selection.
        if (langList.get(position).isIs_selected() && langList.get(position).getId().equals(getSelected_languge())) {
            holder.Is_selected.setVisibility(View.VISIBLE);
            holder.relativeLayout.setBackgroundResource(R.drawable.ripple_background);
        } else {
            holder.relativeLayout.setBackgroundResource(R.drawable.ripple_background);
            holder.Is_selected.setVisibility(View.GONE);
        }
        holder.lang_flag.setBackgroundResource(langList.get(position).getFlag());
        holder.lang_name.setText(langList.get(position).getLanguage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears the code first, then the list is re-marked and fully redrawn.
                onlangSelectListener.onlangSelect(langList.get(position).getId());
                setLanguageState(langList.get(position).getId());
            }
        });

    }

    /**
     * Every entry whose id equals the code is flagged and all others are cleared.
     */
    public void setLanguageState(String LangCode) {
        for (LanguageMgr.LanguageBox languageBox : langList) {
            if (languageBox.getId().equals(LangCode)) {
                languageBox.setIs_selected(true);
            } else {
                languageBox.setIs_selected(false);
            }
        }
        Log.d("MyTag", "setLanguageState: " + LangCode);
        setSelected_languge(LangCode);
        notifyDataSetChanged();
    }

    /**
     * A null list yields no rows.
     */
    public int getItemCount() {

        if (langList != null) {
            Log.d("MyTag", "getItemCount: " + langList.size());
            return langList.size();
        }
        return 0;

    }

    public void setOnlangSelect(OnlangSelectListener onlangSelect) {
        onlangSelectListener = onlangSelect;
    }

    public String getSelected_languge() {
        return selected_languge;
    }

    public void setSelected_languge(String selected_languge) {
        this.selected_languge = selected_languge;
    }

    public interface OnlangSelectListener {
        public void onlangSelect(String lang_code);
    }

    /**
     * Holds the row views; the click handling is attached in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView Is_selected, lang_flag;
        TextView lang_name;
        RelativeLayout relativeLayout;

        public ViewHolder(@NonNull View itemView, OnlangSelectListener onlangSelect) {
            super(itemView);

            lang_flag = itemView.findViewById(R.id.lang_flag);
            lang_name = itemView.findViewById(R.id.lang_name);
            relativeLayout = itemView.findViewById(R.id.base_layout_lang);
            Is_selected = itemView.findViewById(R.id.is_selected);

        }
    }
}
