/*
 * Shows the intruder screen. It lays out a three-column staggered grid of intruder items and
 * starts a background load for them. It reads the wrong-attempt limit from the "AppLocker"
 * preferences and shows it in a text view. Each view access goes through getBinding() cast to
 * ManageIntrudersBinding, the type that inflateBinding returns. Opening the screen also writes
 * "isIntruderOn" as true to the same preferences. The "size" key is read here and shown in the
 * limit label.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities;

import callbacks.BackNavigationCallback;
import callbacks.ResultCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import com.jalleria.applock.protect.vaultg.fingerlock.free.R;


import java.util.ArrayList;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ui.ClickListener;
import ui.IntruderAdapter;
import ui.ItemListener;
import ui.LoadIntrudersTask;
import utils.ViewUtils;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;


import databinding.ManageIntrudersBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;

/**
 * The activity's state is kept in public mutable fields, so the listeners and tasks that receive
 * this activity can read and change them.
 */
public final class ManageIntrudersDataActivity extends BaseActivity {
    /**
     * Grid adapter built in setupList. It stays null until setupList runs.
     */
    public IntruderAdapter adapter;
    public boolean isPending;
    public IntruderAdapter secondaryAdapter;

    /**
     * This is a raw, untyped list, so no element type is checked when items are added.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Holds 1 until onCreate overwrites it with the stored "size" value, or with 3 when that key
     * was never written.
     */
    public int attemptLimit = 1;
    /**
     * Replaced in onCreate by the stored "pos" value. Its fallback of 2 matches this initial
     * value.
     */
    public int limitPosition = 2;
    public boolean isEnabled = true;

    // Looks up each required view; the id checked last names the one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and not attached, so the returned view tree stands alone until
        // the caller sets it as content.
        View view = getLayoutInflater().inflate(R.layout.fragment_intruder, null, false);
        int id = R.id.appCompatImageView2;
        if (ViewBindings.findChildViewById(view, R.id.appCompatImageView2) != null) {
            id = R.id.btn_back;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(view, R.id.btn_back);
            if (btnBack != null) {
                id = R.id.deletSelected;
                LinearLayout deletSelected = ViewBindings.findChildViewById(view, R.id.deletSelected);
                if (deletSelected != null) {
                    id = R.id.file_hide_txt_title;
                    if (ViewBindings.findChildViewById(view, R.id.file_hide_txt_title) != null) {
                        id = R.id.img_intruder;
                        if (ViewBindings.findChildViewById(view, R.id.img_intruder) != null) {
                            id = R.id.layout_not_found;
                            ConstraintLayout layoutNotFound = ViewBindings.findChildViewById(view, R.id.layout_not_found);
                            if (layoutNotFound != null) {
                                id = R.id.load_native;
                                View loadNativeView = ViewBindings.findChildViewById(view, R.id.load_native);
                                if (loadNativeView != null) {
                                    SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                                    // The layout root is cast to RelativeLayout, so the cast
                                    // throws a ClassCastException if the layout's root ever
                                    // changes type.
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    id = R.id.rv_AppLocker;
                                    RecyclerView rvAppLocker = ViewBindings.findChildViewById(view, R.id.rv_AppLocker);
                                    if (rvAppLocker != null) {
                                        id = R.id.tab_layout;
                                        if (ViewBindings.findChildViewById(view, R.id.tab_layout) != null) {
                                            id = R.id.tvIntruderMassage;
                                            if (ViewBindings.findChildViewById(view, R.id.tvIntruderMassage) != null) {
                                                id = R.id.tvLimitValue;
                                                TextView tvLimitValue = ViewBindings.findChildViewById(view, R.id.tvLimitValue);
                                                if (tvLimitValue != null) {
                                                    id = R.id.wrongAttemptLayout;
                                                    ConstraintLayout wrongAttemptLayout = ViewBindings.findChildViewById(view,
                                                            R.id.wrongAttemptLayout);
                                                    if (wrongAttemptLayout != null) {
                                                        // The same root view is passed twice, once as the
                                                        // binding root and once as a second field.
                                                        return new ManageIntrudersBinding(rootLayout, btnBack, deletSelected,
                                                                layoutNotFound, loadNative, rootLayout, rvAppLocker,
                                                                tvLimitValue, wrongAttemptLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException carrying the resource name is thrown instead of a partly filled
        // binding, so a caller never receives a binding with null views.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupList() {
        // The adapter and its item listener both receive this activity and the integer tag 1.
        this.adapter = new IntruderAdapter(this, 1);
        this.adapter.itemListener = new ItemListener(this, 1);
        ((ManageIntrudersBinding) getBinding()).rvAppLocker.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        ((ManageIntrudersBinding) getBinding()).rvAppLocker.setAdapter(this.adapter);
        if (this.adapter != null) {
            // Sets an empty list so the grid starts empty while LoadIntrudersTask runs.
            this.adapter.setItems(new ArrayList<>());
        }
        // Starts LoadIntrudersTask on a newly created scope backed by the IO dispatcher.
        // CoroutineStart.DEFAULT schedules it at once, off the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadIntrudersTask(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built and its load started before the preferences are read below.
        setupList();
        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(6, this));
        // Example: if "size" was never saved, attemptLimit becomes 3 and the label reads the
        // attempt_limit_is_set_to string followed by " 3".
        this.attemptLimit = getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getInt("size", 3);
        this.limitPosition = getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getInt("pos", 2);
        ((ManageIntrudersBinding) getBinding()).tvLimitValue.setText(getString(R.string.attempt_limit_is_set_to) + " " + this.attemptLimit);
        ViewUtils.setOnClick(((ManageIntrudersBinding) getBinding()).deletSelected, new ClickListener(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(17));
        ViewUtils.setOnClick(((ManageIntrudersBinding) getBinding()).btnBack, new ClickListener(this, 1));
        ViewUtils.setOnClick(((ManageIntrudersBinding) getBinding()).wrongAttemptLayout, new ClickListener(this, 2));
        // This runs on every creation, so opening this screen always leaves "isIntruderOn" set to
        // true. apply() writes to disk asynchronously.
        SharedPreferences.Editor edit = getSharedPreferences("AppLocker", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isIntruderOn", true);
        edit.apply();
    }
}
