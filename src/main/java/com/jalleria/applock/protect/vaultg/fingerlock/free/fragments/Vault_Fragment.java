/*
 * onCreateView inflates fragment_vault_ and gives lv_boxes a vertical linear layout, then every
 * onResume puts a fresh BoxAdapterRecyclerView on it. Both are built from the Context passed to
 * the constructor rather than the fragment's own.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.BoxAdapterRecyclerView;

/**
 * The old home screen's Vault tab: the boxes of hidden pictures and videos with their counts. The
 * vault screens call onResume() to refresh the counts.
 */
public class Vault_Fragment extends Fragment {
    /**
     * Held for the fragment's lifetime and used for both the layout manager and each adapter.
     */
    private final Context context;
    private RecyclerView lvBoxes;

    public Vault_Fragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vault_, container, false);
        lvBoxes = view.findViewById(R.id.lv_boxes);
        lvBoxes.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    /** A new adapter each time, since the adapter reads the permissions when it is built. */
    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView has run, so a direct onResume call before the view exists does
        // nothing.
        if (lvBoxes != null) {
            lvBoxes.setAdapter(new BoxAdapterRecyclerView(context));
        }
    }
}
