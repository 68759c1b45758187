package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.v_2;

import b0.q_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;

import components.PrivacyTask;

import if_.h0_2;

import startup.AdsInitializer;

import strings.StringFormat;

import tasks.ActionRunnable;

import te.f_2;

import utils.AppConfig;

/**
 * Keeps a static reference to itself, set first thing in onCreate; other code reads mContext as
 * the app-wide Context.
 */
public final class AppLockApplication extends Application {
    public static AppLockApplication mContext;
    public AppDatabase database;
    public final String logTag = "AppLockApplication_";

    public final androidx.lifecycle.f_2 lfObserver = new androidx.lifecycle.f_2() {
        @Override
        public void d(v_2 owner) {

        }

        @Override
        public void onPause(v_2 owner) {
            Log.d(AppLockApplication.this.logTag, "onPause: ");
            if (!MainActivity2.skipLock) {
                MainActivity2.skipLock = false;
            }
        }

        // Only acts when MainActivity2.skipLock is false. The ActionRunnable is posted 100 ms
        // later on the calling thread's looper.
        @Override
        public void onStart(v_2 owner) {
            if (!MainActivity2.skipLock) {
                Looper looper = Looper.myLooper();
                f_2.b(looper);
                new Handler(looper).postDelayed(new ActionRunnable(25, AppLockApplication.this), 100L);
            }
        }

        @Override
        public void onStop(v_2 owner) {

        }
    };

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // This must be assigned before the steps below, which read mContext back and throw if it
        // is null.
        mContext = this;
        // A VmPolicy built with no detect calls replaces any earlier VM policy with one that
        // checks nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        l0_2.C0.z0.a(lfObserver);
        // Any exception here is only logged. Later steps are then skipped, so database or
        // AppConfig.analytics can stay unset.
        try {
            AdsInitializer.initialize(this);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            f_2.d(firebaseAnalytics, "getInstance(this)");
            AppConfig.analytics = firebaseAnalytics;
            Context context = mContext;
            if (context == null) {
                f_2.h("mContext");
                throw null;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("AppLocker", 0);
            String string = sharedPreferences.getString("languages", "en");
            // Falls back to "en" when no language is stored.
            AppConfig.applyLanguage(context, string == null ? "en" : string);
            AppDatabase appDatabase = AppDatabase.getAppDatabase(getApplicationContext());
            f_2.d(appDatabase, "getAppDatabase(applicationContext)");
            this.database = appDatabase;
            Context context2 = mContext;
            if (context2 == null) {
                f_2.h("mContext");
                throw null;
            }
            // Once privacyAccepted is true, the return skips launching PrivacyTask.
            if (context2.getSharedPreferences("AppLocker", 0).getBoolean("privacyAccepted", false)) {
                return;
            }
            AppConfig.launch(q_2.b(h0_2.b), null, new PrivacyTask(this, null), 3);
        } catch (Exception e) {
            Log.d(this.logTag, StringFormat.concat("onCreate: ", e.getMessage()));
        }
    }
}
