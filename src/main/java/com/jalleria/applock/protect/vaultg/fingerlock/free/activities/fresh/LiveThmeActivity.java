/*
 * Shows live themes in a two-column staggered grid under a back bar and an optional native ad.
 * inflateBinding builds the binding from activity_live_thme, and onCreate reads it back through
 * getBinding only after super.onCreate has run. onCreate wires the ad slot, status bar, back icon
 * and title. It then gets the database handle, launches LoadThemesTask on the lifecycle scope, and
 * creates the adapter and its item listener. The grid starts with an empty item list.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;


import java.util.ArrayList;

import utils.AppConfig;
import utils.ViewUtils;

import theme.LiveThemeViewModel;

import adapters.AdapterBase;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import adapters.LiveThemeAdapter;
import listeners.ThemeItemListener;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import tasks.LoadThemesTask;



import clicks.ViewClickListener;


import databinding.LiveThmeBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;


public final class LiveThmeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public final String themeTag = "THME_A";
    /**
     * Lazily gets a LiveThemeViewModel from this activity's ViewModelStore, using the default
     * factory and creation extras, so the instance is created on first access and kept across
     * configuration changes.
     */
    public final ViewModelLazy<LiveThemeViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LiveThemeViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    public final ArrayList themeList = new ArrayList();
    /**
     * Assigned in onCreate from AppDatabase.getAppDatabase, so it is null before onCreate runs.
     */
    public AppDatabase appDatabase;
    /**
     * Assigned in onCreate before it is attached to the RecyclerView; the item listener is set on
     * it right after construction.
     */
    public LiveThemeAdapter liveThemeAdapter;

    @Override
    public final ViewBinding inflateBinding() {
        // Each required view is looked up in turn. missingId always holds the id being checked, so
        // the exception names the first one that is missing. toolBar must exist even though the
        // binding does not keep it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_live_thme, null, false);
        int missingId = R.id.childLayout;
        ConstraintLayout childLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.childLayout);
        if (childLayout != null) {
            missingId = R.id.layoutBack;
            View layoutBackView = ViewBindings.findChildViewById(inflate, R.id.layoutBack);
            if (layoutBackView != null) {
                LayoutBackBinding layoutBack = LayoutBackBinding.bind(layoutBackView);
                missingId = R.id.load_native;
                View loadNativeView = ViewBindings.findChildViewById(inflate, R.id.load_native);
                if (loadNativeView != null) {
                    SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                    missingId = R.id.loading;
                    View loadingView = ViewBindings.findChildViewById(inflate, R.id.loading);
                    if (loadingView != null) {
                        InterstialAdsLoadingBinding loading = InterstialAdsLoadingBinding.bind(loadingView);
                        // The layout's root is cast to ConstraintLayout, so a layout whose root is
                        // another view type fails here with a ClassCastException rather than the
                        // missing-view exception.
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        missingId = R.id.rcvPhoto;
                        RecyclerView rcvPhoto = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvPhoto);
                        if (rcvPhoto != null) {
                            missingId = R.id.toolBar;
                            ConstraintLayout toolBar = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
                            if (toolBar != null) {
                                // The binding keeps the root, childLayout, the three included
                                // sub-bindings (back bar, native ad slot, loading overlay) and the
                                // grid.
                                return new LiveThmeBinding(rootView, childLayout, layoutBack, loadNative, loading, rcvPhoto);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, for example an id entry called rcvPhoto, rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If ads may not be shown, the ad container is set to GONE so that it takes no space.
        if (AppConfig.canShowAds(this)) {
            // The native ad is drawn into the placeholder frame, with the loading card as its
            // holder; the ad unit key comes from the remote string value stored under
            // "admob_native_ad_key_new".
            NativeAdsManger.INSTANCE.requestNativeAd(this, ((LiveThmeBinding) getBinding()).loadNative.flAdPlaceholder, ((LiveThmeBinding) getBinding()).loadNative.loadingCard, true, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        } else {
            ((LiveThmeBinding) getBinding()).loadNative.loadingCard.setVisibility(View.GONE);
        }
        // Sets a black status bar through ViewUtils; the false flag is passed through unchanged.
        ViewUtils.setStatusBar(this, false, ContextCompat.getColor(this, R.color.black));
        ((LiveThmeBinding) getBinding()).layoutBack.backIcon.setOnClickListener(new ViewClickListener(8, this));
        ((LiveThmeBinding) getBinding()).layoutBack.appTitle.setText(getString(R.string.live_themes));
        // The database handle is stored before the theme task is launched, so the task can reach
        // it through this activity.
        this.appDatabase = AppDatabase.getAppDatabase(this);
        // The task runs in the activity's lifecycle scope, so the coroutine is cancelled when the
        // activity is destroyed; it starts with DEFAULT scheduling and no extra context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemesTask(this, null));
        // The adapter is built with code 2 and this activity; clicks on its items go to
        // ThemeItemListener with code 1.
        this.liveThemeAdapter = new LiveThemeAdapter(2, this);
        this.liveThemeAdapter.itemListener = new ThemeItemListener(1, this);
        ((LiveThmeBinding) getBinding()).rcvPhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ((LiveThmeBinding) getBinding()).rcvPhoto.setAdapter(this.liveThemeAdapter);
        // The field was assigned just above, so the null branch is not taken here. setItems
        // receives a fresh empty list, so the grid shows nothing until new items are supplied.
        AdapterBase themeAdapter = this.liveThemeAdapter;
        if (themeAdapter != null) {
            themeAdapter.setItems(new ArrayList());
        } else {
            throw new UninitializedPropertyAccessException("lateinit property liveThemeAdapter has not been initialized");
        }
    }
}
