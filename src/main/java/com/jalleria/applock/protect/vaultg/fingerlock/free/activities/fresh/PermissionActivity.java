/*
 * Permission setup screen with an allow button, a media permission button, an overlay switch and
 * an optional native ad. onCreate wires the clicks, requests the ad when the remote flag allows
 * it, and builds a non-cancelable centered dialog. Three result paths can swap the buttons,
 * showing the allow button and hiding the media button: request code 101 from runtime permissions,
 * request code 11 from an activity result, and the settings launcher. onPause and onResume toggle
 * isResumed, so each resume with an interstitial loaded posts one delayed ShowDialogRunnable.
 * showInterstitial dismisses the dialog before showing the ad.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh;


import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;



import utils.AppConfig;
import utils.ViewUtils;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import adcallbacks.FullScreenCallback;
import base.BaseActivity;
import clicks.PermissionRequestAction;




import tasks.ShowDialogRunnable;

import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.LayoutBackBinding;
import databinding.PermissionBinding;
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.SmallNativeLayoutBinding;

import callbacks.BackPressHandler;
import callbacks.PermissionResultCallback;
import listeners.SwitchChangeListener;

public final class PermissionActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Registered as a field initializer, which runs before the activity is started, as
     * registerForActivityResult requires. Its results go to PermissionResultCallback with code 28.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(28, this));
    /**
     * Built once in onCreate; only code such as showInterstitial dismisses it, since it is not
     * cancelable.
     */
    public Dialog dialog;
    /**
     * False after each onPause; the first onResume of a cycle sets it true, which limits the
     * delayed post to one per resume.
     */
    public boolean isResumed;
    /**
     * While this is null, onResume posts nothing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Read from the "where_from" extra in onCreate; it is null if the extra is absent.
     */
    public String whereFrom;

    /**
     * The dialog is dismissed before the interstitial is shown. The full-screen callback is
     * attached after show() is called. interstitialAd must be set before this is called; the
     * null check throws otherwise.
     */
    public final void showInterstitial() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.interstitialAd.show(this);
        this.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 1));
    }

    /**
     * The intent is passed to PermissionRequestAction with code 0 before it starts. A negative
     * request code means Android delivers no result to onActivityResult.
     */
    public final void openPinAndPattern() {
        PermissionRequestAction intentSetup = new PermissionRequestAction(this, 0);
        Intent intent = new Intent(this, PinAndPatternActivity.class);
        intentSetup.invoke(intent);
        startActivityForResult(intent, -1, null);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        int missingId = R.id.allow_permissionBtn;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.allow_permissionBtn);
        if (button != null) {
            missingId = R.id.imageFinger;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageFinger)) != null) {
                missingId = R.id.language_flag;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.language_flag)) != null) {
                    missingId = R.id.languageName;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.languageName)) != null) {
                        missingId = R.id.load_native;
                        View loadNativeView = ViewBindings.findChildViewById(inflate, R.id.load_native);
                        if (loadNativeView != null) {
                            SmallNativeLayoutBinding loadNative = SmallNativeLayoutBinding.bind(loadNativeView);
                            // The root must be a ConstraintLayout. Of the nine views checked, the
                            // binding keeps the allow button, the native ad slot, the media button
                            // and the overlay switch.
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            missingId = R.id.materialTextView2;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.materialTextView2)) != null) {
                                missingId = R.id.mediaPermissionBtn;
                                ConstraintLayout mediaPermissionBtn = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mediaPermissionBtn);
                                if (mediaPermissionBtn != null) {
                                    missingId = R.id.switchOverLay;
                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.switchOverLay);
                                    if (switchCompat != null) {
                                        missingId = R.id.tv_voice;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_voice)) != null) {
                                            return new PermissionBinding(rootLayout, button, loadNative, mediaPermissionBtn, switchCompat);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName reports the first missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The allow button uses PermissionRequestAction with code 1, attached through
        // ViewUtils.setOnClick; the overlay switch reports changes to SwitchChangeListener with
        // code 1.
        ViewUtils.setOnClick(((PermissionBinding) getBinding()).allowPermissionBtn, new PermissionRequestAction(this, 1));
        ((PermissionBinding) getBinding()).switchOverLay.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
        // The native ad loads only when both the remote flag and the ad check pass. Otherwise the
        // container is set to GONE.
        if (MyPreference.INSTANCE.getRemoteBooleanValues(this, "native_permission_ad_control") && AppConfig.canShowAds(this)) {
            // The ad unit id comes from the remote string "native_permission_ad_id", and both
            // boolean options are false here.
            NativeAdsManger.INSTANCE.requestNativeAd(this, ((PermissionBinding) getBinding()).loadNative.flAdPlaceholder, ((PermissionBinding) getBinding()).loadNative.loadingCard, false, false, MyPreference.INSTANCE.getRemoteStringValues(this, "native_permission_ad_id"));
        } else {
            ((PermissionBinding) getBinding()).loadNative.loadingCard.setVisibility(View.GONE);
        }
        // The dialog is built once here, with a transparent background and centered gravity.
        // Because it is not cancelable, only code such as showInterstitial closes it.
        LayoutBackBinding dialogBinding = LayoutBackBinding.inflate(LayoutInflater.from(this));
        // The dialog's content is an inflated back-bar layout.
        this.dialog = new Dialog(this);
        this.dialog.setContentView(dialogBinding.getRoot());
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Gravity is changed by reading the window's attributes, setting CENTER and writing them
        // back; without setAttributes the change would not reach the window.
        WindowManager.LayoutParams attributes = null;
        Window window2 = this.dialog != null ? this.dialog.getWindow() : null;
        if (window2 != null) {
            attributes = window2.getAttributes();
        }
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
        if (this.dialog != null) {
            this.dialog.setCancelable(false);
        }
        // Registered with this activity as lifecycle owner, so the handler is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(true));
        this.whereFrom = getIntent().getStringExtra("where_from");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled; other codes only reach super.
        if (requestCode == 101) {
            try {
                // If storage permission is now granted, the allow button shows and the media
                // button hides, and the method returns before any toast.
                if (AppConfig.hasStoragePermission(this)) {
                    ((PermissionBinding) getBinding()).allowPermissionBtn.setVisibility(View.VISIBLE);
                    ((PermissionBinding) getBinding()).mediaPermissionBtn.setVisibility(View.GONE);
                    return;
                }
                // When a rationale should be shown, the user can still be asked again, so only a
                // denial toast appears.
                if (AppConfig.shouldShowPermissionRationale(this)) {
                    Toast.makeText(this, getResources().getString(R.string.permission_deny_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // Permission can no longer be requested in-app: send the user to the app's settings
                    Toast.makeText(this, getResources().getString(R.string.allow_storage_permission), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    // The settings screen opens through the launcher, so the return is handled by
                    // PermissionResultCallback, not by onActivityResult.
                    this.permissionLauncher.launch(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 11 is handled only on Android 11 (API 30) and later, where
        // Environment.isExternalStorageManager exists.
        if (requestCode == 11 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ((PermissionBinding) getBinding()).allowPermissionBtn.setVisibility(View.VISIBLE);
                ((PermissionBinding) getBinding()).mediaPermissionBtn.setVisibility(View.GONE);
                return;
            }
            ((PermissionBinding) getBinding()).switchOverLay.setChecked(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Resetting the flag lets the next onResume post again.
        this.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts at most once per pause/resume cycle, 100 ms after resume, and only when
        // interstitialAd is set. onResume runs on the main thread, which always has a looper.
        if (!this.isResumed) {
            this.isResumed = true;
            if (this.interstitialAd != null) {
                // A Handler on the current looper runs ShowDialogRunnable with code 22 about 100
                // ms after resume.
                new Handler(Looper.myLooper()).postDelayed(new ShowDialogRunnable(22, this), 100);
            }
        }
    }
}
