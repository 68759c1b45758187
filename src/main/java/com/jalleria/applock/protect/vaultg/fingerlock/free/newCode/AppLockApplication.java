/*
 * Sets up process-wide state when the app process starts, in a fixed order: the static mContext
 * handle, the Pref library, an empty VM policy and the lifecycle observer, then ads, analytics, UI
 * language and the database. If privacy has not been accepted yet, a privacy task is launched on
 * the IO dispatcher, and onCreate does not wait for it. The observer links app foreground and
 * background changes to MainActivity2.skipLock.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.tramsun.libs.prefcompat.Pref;

import components.PrivacyTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import tasks.ActionRunnable;

import utils.AppConfig;

public final class AppLockApplication extends Application {
    /**
     * Set in onCreate, so it is null for any code that runs before the Application is created.
     */
    public static AppLockApplication mContext;
    public AppDatabase database;
    public final String logTag = "AppLockApplication_";

    /**
     * Added to ProcessLifecycleOwner, so these callbacks follow the whole app going to background
     * or foreground, not any single activity.
     */
    public final DefaultLifecycleObserver lfObserver = new DefaultLifecycleObserver() {
        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            Log.d(AppLockApplication.this.logTag, "onPause: ");
            // skipLock suppresses only one foreground start: clearing it here makes the next start
            // post the runnable again.
            if (MainActivity2.skipLock) {
                MainActivity2.skipLock = false;
            }
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            if (!MainActivity2.skipLock) {
                // Process lifecycle callbacks run on the main thread, so this Handler posts
                // ActionRunnable code 25 to the main looper 100 ms later.
                new Handler(Looper.myLooper()).postDelayed(new ActionRunnable(25, AppLockApplication.this), 100L);
            }
        }
    };

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        mContext = this;
        Pref.init(this);
        // A builder with no detections or penalties turns off VM-wide StrictMode checks for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lfObserver);
        // Any exception here is only logged. Later steps are then skipped, so database or
        // AppConfig.firebaseAnalytics can stay unset.
        try {
            MobileAds.initialize(this);
            AppConfig.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String language = mContext.getSharedPreferences("AppLocker", MODE_PRIVATE).getString("languages", "en");
            AppConfig.applyLanguage(mContext, language == null ? "en" : language);
            this.database = AppDatabase.getAppDatabase(getApplicationContext());
            // Once privacyAccepted is true, the privacy task is not launched.
            if (mContext.getSharedPreferences("AppLocker", MODE_PRIVATE).getBoolean("privacyAccepted", false)) {
                return;
            }
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(),
                    CoroutineStart.DEFAULT, new PrivacyTask(this, null));
        } catch (Exception e) {
            Log.d(this.logTag, "onCreate: " + e.getMessage());
        }
    }
}
