/*
 * Splash screen that logs each step to Firebase Analytics, applies the saved language and starts
 * the app-check background service on older Android versions. It then fetches remote config, but
 * only when online, and then gathers ad consent before showing a start button. Tapping the button
 * may load and show one interstitial, which is gated by network, consent and a remote flag, and
 * then opens the password screen or the slider. The ad-load callbacks and the lifecycle methods
 * share the flags checkResumeAdCondition, isAdLoading, isAppInForeground and mInterstitialAd, so
 * an ad that loads or fails while the app is in the background is handled on the next onResume.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.SliderActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.FirebaseRemoteConfig;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.GoogleMobileAdsConsentManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.IRemoteConfigCallBack;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import java.util.Locale;

/**
 * Receives the remote-config result through onRemoteSuccess and onRemoteFailed, and both lead into
 * initAdsConsent.
 */
public class SplashActivity extends AppCompatActivity implements IRemoteConfigCallBack {


    public static final String TAG1 = "TAG-Splash";
    public static final String TAG = "MyTag";
    /**
     * Becomes true only in initInterstitial. Until then onResume does not touch the ad flow, so
     * the first resume after launch does nothing here.
     */
    Boolean checkResumeAdCondition = false;
    /**
     * True between onResume and onPause. The ad callbacks read it so they do not navigate while
     * the activity is in the background.
     */
    boolean isAppInForeground;
    LottieAnimationView lottieAnimationViewProgress;
    SharedPreferences sharedPreferences;
    /**
     * True from the InterstitialAd.load call until either load callback runs.
     */
    Boolean isAdLoading = false;
    TextView tvStart;
    Context context;
    String interstitialAdsId;
    /**
     * Non-null from onAdLoaded until the ad is dismissed or fails to show. Nulling it stops
     * onResume from showing the same ad twice.
     */
    private InterstitialAd mInterstitialAd = null;
    ConstraintLayout loadingView;
    /**
     * Guards initAdsConsent so that only its first call gathers consent.
     */
    private boolean isConsentStarted = false;


    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.d("app_class_", "SplashActivity");


        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        fireLogEvent("splash_launch", "Splash Activity", "Launch");


        MainActivity2.Companion.setNotSplashShowPasswordScreen(true);
        context = getApplicationContext();
        // The saved language code is applied to the application context's resources.
        String language = SharePrefs.INSTANCE.getLanguages(this);
        setLocale(context, language);

        initViews();
        // Must be assigned before nextTOPassword runs, because that method reads "is_password_set"
        // from this file.
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);



        fetchRemoteConfig();
        // Runs whether or not the network is available, and before any remote-config callback
        // arrives.
        startService();

    }


    private void fetchRemoteConfig() {

        // The spinner stays visible until the consent callback hides it. Offline, it is hidden at
        // once.
        lottieAnimationViewProgress.setVisibility(View.VISIBLE);
        boolean checkNetwork = NetworkUtils.isNetworkAvailable(this);

        if (checkNetwork) {

            fireLogEvent("splash_remote_call", "Splash Activity", "Call");
            Log.d(TAG1, "onRemoteCall.");
            FirebaseRemoteConfig.Companion.fireBaseRemoteFetch(this, this);

        } else {
            lottieAnimationViewProgress.setVisibility(View.GONE);
            fireLogEvent("splash_no_internet", "Splash Activity", "Call");
            // Offline, consent is never gathered. The button appears directly, and its tap then
            // skips ads because of the network check.
            showStartButton();
        }
    }


    /**
     * event_id serves both as the Analytics event name and as its ITEM_ID parameter.
     */
    private void fireLogEvent(String event_id, String event_name, String content_type) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, event_id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, event_name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, content_type);
        firebaseAnalytics.logEvent(event_id, params);
    }

    /**
     * Differs from fireLogEvent only in putting the second argument under TERM instead of
     * ITEM_NAME. It is used for the "code : message" text of a show failure.
     */
    private void fireLogEventExtra(String event, String params, String table) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.TERM, params);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, table);
        firebaseAnalytics.logEvent(event, bundle);
    }

    private void initViews() {

        loadingView = findViewById(R.id.lay_adLoading);
        lottieAnimationViewProgress = findViewById(R.id.loadingProgress);
        tvStart = findViewById(R.id.tv_start);

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {
                // One tap only: every path below ends by leaving the splash.
                tvStart.setEnabled(false);
                // Network and ad consent are checked on tap. Without either, ads are skipped and
                // the next screen opens directly.
                if (NetworkUtils.isNetworkAvailable(SplashActivity.this)
                        && GoogleMobileAdsConsentManager.Companion.getInstance(SplashActivity.this).getCanRequestAds()) {
                    // Overlay covering SDK setup and the ad load. onStop hides it, and onResume
                    // shows it again if a load is still pending.
                    loadingView.setVisibility(View.VISIBLE);
                    initializeMobileAdsSdk();
                } else {

                    nextTOPassword();
                }
            }


        });
    }

    // start after remote config fetch successful or Failed....
    // The remote-config callbacks come from a background thread, and a failed fetch reports twice,
    // so consent starts once, on the main thread.
    private void initAdsConsent() {
        runOnUiThread(() -> {
        if (isConsentStarted) {
            return;
        }
        isConsentStarted = true;

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        // The result is judged only by getCanRequestAds, so both a consent error and a refusal log
        // "splash_consent_reject".
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {

            Log.d(TAG1, "initAdsConsent: true");
            if (googleMobileAdsConsentManager.getCanRequestAds()) {
                fireLogEvent("splash_consent_accept", "Splash Activity", "Call");
            } else {
                fireLogEvent("splash_consent_reject", "Splash Activity", "Call");
            }
            // The start button is shown whether or not ads may be requested. The tap on it reads
            // the consent result again.
            showStartButton();
            lottieAnimationViewProgress.setVisibility(View.GONE);

        });
        });
    }


    private void initializeMobileAdsSdk() {
        // Reached at most once, because the tap that leads here disables the button.
        MobileAds.initialize(this);
        MobileAds.setAppMuted(true);
        // Remote boolean that switches the splash interstitial on. For example, if it is false,
        // the code goes straight to nextTOPassword with no ad.
        boolean checkSplashInterstitialAd = MyPreference.INSTANCE.getRemoteBooleanValues(context, "splash_interstitial_control");
        // An ad already held also skips loading, which avoids a second request.
        if (checkSplashInterstitialAd && mInterstitialAd == null) {
            initInterstitial();
        } else {
            nextTOPassword();
        }
    }

    public void setLocale(Context context, String language) {
        // API 24 (N) and above uses Configuration.setLocale. Older versions use the legacy locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language);
        } else {
            updateResourcesLegacy(context, language);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        MainActivity2.Companion.setNotSplashShowPasswordScreen(true);
        InterstitialManager.Companion.setFlagThread(true);
        isAppInForeground = true;

        // There are three cases. If the ad is still loading, the overlay hidden by onStop is
        // restored. If it loaded while the app was in the background, it is shown now. If the load
        // failed while in the background, the next screen opens.
        if (checkResumeAdCondition) {
            if (isAdLoading) {
                loadingView.setVisibility(View.VISIBLE);
            } else if (mInterstitialAd != null) {

                showInterstitialAds();

            } else {
                nextTOPassword();
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears the flag on InterstitialManager for as long as this screen is not in the
        // foreground. onResume sets it back to true.
        InterstitialManager.Companion.setFlagThread(false);
        isAppInForeground = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the overlay whenever the screen leaves view. onResume brings it back only while
        // isAdLoading is true.
        loadingView.setVisibility(View.GONE);
    }

    private void showStartButton() {
        tvStart.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void updateResources(Context context, String language) {
        Resources resources = context.getResources();
        // The language string is used as an ISO language code.
        Locale locale = new Locale(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        // The new locale takes effect through the updateConfiguration call that follows.
        context.getApplicationContext().createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, null);
    }

    private void updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        // Unlike the API 24+ path, this path also changes the JVM default locale.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void startService() {
        Intent serviceIntent;
        serviceIntent = new Intent(context, AppCheckServices.class);
        // The service is started only below API 33 (TIRAMISU). From API 26 to 32 it starts as a
        // foreground service, and any exception is caught. Below API 26 it starts as a plain
        // service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    context.startForegroundService(serviceIntent);
                } catch (Exception e) {
                    e.getStackTrace();

                }
            } else {
                context.startService(serviceIntent);
            }
        }

        // Reopens the same "MyPreferences" file that onCreate already assigned.
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    private void nextTOPassword() {
        Intent i;
        // Defaults to false, so a fresh install with no password goes to SliderActivity.
        boolean isPassword = sharedPreferences.getBoolean("is_password_set", false);
        if (isPassword) {
            i = new Intent(SplashActivity.this, PasswordActivity.class);
            // PasswordActivity receives ApplicationIntent = 1.
            i.putExtra("ApplicationIntent", 1);
        } else {
            i = new Intent(SplashActivity.this, SliderActivity.class);
        }
        fireLogEvent("splash_leave", "Splash Activity", "Call");
        startActivity(i);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }


    /*Splash Interstitial Ad Implementation*/
    private void initInterstitial() {
        fireLogEvent("splash_ad_load_call", "Splash Activity", "Call");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit ID comes from the remote-config string "admob_splash_interstitial_key".
        interstitialAdsId = MyPreference.INSTANCE.getRemoteStringValues(context, "admob_splash_interstitial_key");
        // Both flags are set before the load starts, so a pause during loading is picked up by
        // onResume.
        checkResumeAdCondition = true;
        isAdLoading = true;
        InterstitialAd.load(this, interstitialAdsId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Log.d(TAG1, "onAdLoaded: ");
                        mInterstitialAd = interstitialAd;
                        isAdLoading = false;
                        fireLogEvent("splash_ad_load", "Splash Activity", "Call");

                        // If the app is in the background, the loaded ad is kept for onResume to
                        // show.
                        if (isAppInForeground) {
                            showInterstitialAds();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        isAdLoading = false;
                        Log.d(TAG1, "onAdFailedToLoad: ");
                        mInterstitialAd = null;
                        fireLogEvent("splash_ad_failed", adError.getCode() + " : " + adError.getMessage(), "Call");
                        // If the app is in the background, onResume navigates instead, because
                        // mInterstitialAd is null and isAdLoading is false.
                        if (isAppInForeground) {
                            nextTOPassword();
                        }
                    }
                });
    }


    /**
     * Callers check beforehand that mInterstitialAd is non-null.
     */
    public void showInterstitialAds() {
        mInterstitialAd.show(this);
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
                loadingView.setVisibility(View.GONE);
                Log.d(TAG1, "onAdDismissedFullScreenContent.");
                fireLogEvent("splash_ad_dismiss", "Splash Activity", "Call");
                // Dismissal always moves on to the next screen. The foreground check is not
                // applied here.
                nextTOPassword();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                mInterstitialAd = null;
                loadingView.setVisibility(View.GONE);
                fireLogEventExtra("splash_ad_show_failed", adError.getCode() + " : " + adError.getMessage(), "Call");
                Log.d(TAG1, "onAdFailedToShowFullScreenContent.");
                // When the app is in the background, onResume finds mInterstitialAd null and
                // navigates then.
                if (isAppInForeground) {
                    nextTOPassword();
                }
            }

            @Override
            public void onAdImpression() {
                fireLogEvent("splash_onAdImpression", "Splash Activity", "Call");
                Log.d(TAG1, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                fireLogEvent("splash_onAdShowed", "Splash Activity", "Call");
                Log.d(TAG1, "Ad showed fullscreen content.");
            }
        });
    }

    @Override
    public void onRemoteSuccess() {
        fireLogEvent("splash_remote_success", "Splash Activity", "Call");
        Log.d(TAG1, "onRemoteSuccess.");
        initAdsConsent();
    }

    @Override
    public void onRemoteFailed() {
        fireLogEvent("splash_remote_failed", "Splash Activity", "Call");
        Log.d(TAG1, "onRemoteFailed.");
        initAdsConsent();
    }

}
