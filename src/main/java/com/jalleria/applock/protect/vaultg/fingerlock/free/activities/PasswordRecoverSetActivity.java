/*
 * Lets the user pick a security question from a spinner and stores the chosen question's text in
 * the "AppLocker" preferences. onCreate may show a native ad card and logs a launch analytics
 * event. It fills the question list, hides the skip button when opened from home, and wires the
 * skip, clear and confirm buttons. saveSecurityQuestion reads questions at selectedIndex, so the
 * list must be filled first. It then clears the "visit" flag, stores the text under "question" and
 * starts MainActivity2. The same "visit" flag decides in onCreate whether the clear button is
 * shown.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities;

import java.util.Objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;


import java.util.ArrayList;

import utils.AppConfig;

import listeners.SpinnerSelectionListener;

import ui.ButtonClickListener;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import callbacks.BackNavigationCallback;


import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.InterstialAdsLoadingBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;
import databinding.RecoverSetBinding;

/**
 * The questions list and selectedIndex are shared between onCreate, which fills the list, and
 * saveSecurityQuestion, which reads from it.
 */
public final class PasswordRecoverSetActivity extends BaseActivity {
    /**
     * Defaults to 0, which points at the "select your security question" prompt, the first entry
     * added in onCreate.
     */
    public int selectedIndex;
    /**
     * Read from the "KayContextFrom" extra. It is null when the launching intent has no such
     * extra.
     */
    public String contextFrom;
    /**
     * Filled in onCreate with eight strings: the prompt at index 0, then seven questions at
     * indexes 1 to 7.
     */
    public final ArrayList<String> questions = new ArrayList<>();

    // Looks up each required view; the id checked last names the one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent and not attached. The root is later cast to RelativeLayout
        // when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_recover_set_password, null, false);
        int id = R.id.answ;
        if (ViewBindings.findChildViewById(view, R.id.answ) != null) {
            id = R.id.answer;
            EditText answer = ViewBindings.findChildViewById(view, R.id.answer);
            if (answer != null) {
                id = R.id.clear_button;
                AppCompatImageView clearButton = ViewBindings.findChildViewById(view, R.id.clear_button);
                if (clearButton != null) {
                    id = R.id.confirmButton;
                    Button confirmButton = ViewBindings.findChildViewById(view, R.id.confirmButton);
                    if (confirmButton != null) {
                        id = R.id.content_recovery;
                        if (ViewBindings.findChildViewById(view, R.id.content_recovery) != null) {
                            id = R.id.input_layout_name;
                            if (ViewBindings.findChildViewById(view, R.id.input_layout_name) != null) {
                                id = R.id.load_native;
                                View loadNativeView = ViewBindings.findChildViewById(view, R.id.load_native);
                                if (loadNativeView != null) {
                                    SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                                    id = R.id.loading;
                                    View loadingView = ViewBindings.findChildViewById(view, R.id.loading);
                                    if (loadingView != null) {
                                        InterstialAdsLoadingBinding loading = InterstialAdsLoadingBinding.bind(loadingView);
                                        id = R.id.mainTv;
                                        if (ViewBindings.findChildViewById(view, R.id.mainTv) != null) {
                                            id = R.id.questionsSpinner;
                                            Spinner questionsSpinner = ViewBindings.findChildViewById(view, R.id.questionsSpinner);
                                            if (questionsSpinner != null) {
                                                id = R.id.skip;
                                                AppCompatTextView skip = ViewBindings.findChildViewById(view, R.id.skip);
                                                if (skip != null) {
                                                    id = R.id.sp_liner;
                                                    if (ViewBindings.findChildViewById(view, R.id.sp_liner) != null) {
                                                        id = R.id.view;
                                                        if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                                            // Only eight views go into the binding. The other
                                                            // ids are checked for presence but are not kept.
                                                            return new RecoverSetBinding((RelativeLayout) view, answer,
                                                                    clearButton, confirmButton, loadNative, loading,
                                                                    questionsSpinner, skip);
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
        }
        // The exception names the last id looked up, which is the one found missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void saveSecurityQuestion() {
        SharedPreferences.Editor edit = getSharedPreferences("AppLocker", Context.MODE_PRIVATE).edit();
        // "visit" is set to false. On the next onCreate this makes the clear button VISIBLE rather
        // than INVISIBLE.
        edit.putBoolean("visit", false);
        edit.apply();
        // Stores the localized text, not the index. For example, selectedIndex 2 stores the
        // pet-name question in the current language. An index outside 0 to 7 throws
        // IndexOutOfBoundsException.
        String value = this.questions.get(this.selectedIndex);
        // A second editor writes the question, so "visit" and "question" are applied as two
        // separate asynchronous writes.
        SharedPreferences.Editor edit2 = getSharedPreferences("AppLocker", Context.MODE_PRIVATE).edit();
        edit2.putString("question", value);
        edit2.apply();
        // MainActivity2 is started with no flags, and this method makes no finish() call.
        startActivity(new Intent(this, MainActivity2.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native ad card is shown only when ads are allowed and the remote flag is on. In
        // every other case it is set to GONE, so it takes no space.
        if (AppConfig.canShowAds(this) && MyPreference.INSTANCE.getRemoteBooleanValues(this, "question_native_control")) {
            ((RecoverSetBinding) getBinding()).loadNative.getRoot().setVisibility(View.VISIBLE);
            FrameLayout flAdPlaceholder = ((RecoverSetBinding) getBinding()).loadNative.flAdPlaceholder;
            // The ad is requested into the placeholder with the card's loading view. The ad unit
            // key is read from the remote string "admob_native_ad_key_new".
            NativeAdsManger.INSTANCE.requestNativeAd(this, flAdPlaceholder, ((RecoverSetBinding) getBinding()).loadNative.loadingCard, false, false, MyPreference.INSTANCE.getRemoteStringValues(this, "admob_native_ad_key_new"));
        } else {
            ((RecoverSetBinding) getBinding()).loadNative.getRoot().setVisibility(View.GONE);
        }
        // The back callback is tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackNavigationCallback(8, this));
        // The analytics bundle carries an item id, an item name and a content type, all fixed
        // strings. It is logged under the event name "launch_PasswordRecoverSetActivity".
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "launch_PasswordRecoverSetActivity");
        bundle.putString("item_name", "launch");
        bundle.putString("content_type", "Launch");
        AppConfig.firebaseAnalytics.logEvent("launch_PasswordRecoverSetActivity", bundle);
        // A missing extra gives null, which fails the equality check below, so the skip button
        // stays visible.
        this.contextFrom = getIntent().getStringExtra("KayContextFrom");
        // When this holds for "ContextFromHome", the skip button is GONE.
        if (Objects.equals(this.contextFrom, "ContextFromHome")) {
            ((RecoverSetBinding) getBinding()).skip.setVisibility(View.GONE);
        }
        // The list is appended to, not cleared, and the spinner adapter below is built over this
        // same list.
        ArrayList<String> arrayList = this.questions;
        arrayList.add(getString(R.string.SELECT_YOUR_SECURITY_QUESTION));
        arrayList.add(getString(R.string.WHAT_IS_YOUR_FAV_NUMBER));
        arrayList.add(getString(R.string.WHAT_IS_YOUR_PET_NAME));
        arrayList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_TEACHER));
        arrayList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTOR));
        arrayList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_ACTRESS));
        arrayList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_CRICKETER));
        arrayList.add(getString(R.string.WHO_IS_YOUR_FAVORITE_FOOTBALLER));
        getIntent().getIntExtra("ContextFrom", 0);
        // spinner_item is used for both the closed spinner and its drop-down rows, so both look
        // the same.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, arrayList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        ((RecoverSetBinding) getBinding()).questionsSpinner.setAdapter(arrayAdapter);
        ((RecoverSetBinding) getBinding()).questionsSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        // INVISIBLE hides the clear button but keeps its space, so the layout does not shift.
        if (getSharedPreferences("AppLocker", Context.MODE_PRIVATE).getBoolean("visit", false)) {
            ((RecoverSetBinding) getBinding()).clearButton.setVisibility(View.INVISIBLE);
        } else {
            ((RecoverSetBinding) getBinding()).clearButton.setVisibility(View.VISIBLE);
        }
        ((RecoverSetBinding) getBinding()).skip.setOnClickListener(new ButtonClickListener(this, 0));
        ((RecoverSetBinding) getBinding()).clearButton.setOnClickListener(new ButtonClickListener(this, 1));
        ((RecoverSetBinding) getBinding()).confirmButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        // The ad-loading overlay is hidden on every pause, so it is not still showing when the
        // activity comes back to the foreground.
        super.onPause();
        ((RecoverSetBinding) getBinding()).loading.layAdLoading.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        // Adds nothing beyond the base class's own resume handling.
        super.onResume();
    }
}
