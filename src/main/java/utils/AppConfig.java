/*
 * Shared static helpers for the screens: settings reads and writes, an ad gate, analytics logging,
 * storage permission checks, starting and stopping the lock service, pattern encoding, language
 * and theme. Each helper opens the settings file afresh through prefs, so it sees whatever another
 * screen last wrote there. The static fields belong to the whole process and stay null or false
 * until other code assigns them.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalleria.applock.protect.vaultg.fingerlock.free.newCode.AppCheckServices;

import java.util.ArrayList;
import java.util.Locale;

import adapters.ThemeCallback;

/**
 * App-wide values and helpers of the fresh screens. Settings live in the "AppLocker"
 * preferences file.
 */
public final class AppConfig {
    /** Set once by AppLockApplication; the screens log their launch events through it. */
    public static FirebaseAnalytics firebaseAnalytics;
    public static boolean showNative;
    /** The theme pages report a chosen theme through the screen that hosts them. */
    public static ThemeCallback callback;

    private AppConfig() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AppLocker", Context.MODE_PRIVATE);
    }

    /** Ads need a network connection and a user who has not bought "pro". */
    public static boolean canShowAds(Context context) {
        // A buyer never gets ads, whatever the network state, so the flag is checked before any
        // system call.
        if (prefs(context).getBoolean("pro", false)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline, so ads stay
        // off.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * The item id repeats the event name. With a null analytics instance the bundle is built and
     * then dropped, so callers can log before analytics is set up without a crash.
     */
    public static void logEvent(FirebaseAnalytics analytics, String event, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", event);
        bundle.putString("item_name", itemName);
        bundle.putString("content_type", contentType);
        if (analytics != null) {
            analytics.logEvent(event, bundle);
        }
    }

    public static boolean hasStoragePermission(Context context) {
        // From API 30 the all-files access grant alone decides. Older versions need both the read
        // and the write storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the read permission is asked about; true means the user turned it down before without
     * choosing not to be asked again.
     */
    public static boolean shouldShowPermissionRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Stops the lock service, or starts it with the start-lock action, so it reads the new lock. */
    public static void setLockEnabled(Context context, boolean enabled) {
        Intent intent = new Intent(context, AppCheckServices.class);
        if (enabled) {
            // One explicit intent serves both paths. Stopping matches by component, so the action
            // is set only for starts.
            intent.setAction("com.applock.intent.action.start_lock_service");
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    /** A security question and answer are stored (PasswordRecoverSetActivity sets the flag). */
    public static boolean isRecoveryConfigured(Context context) {
        return prefs(context).getBoolean("forgotpassword", false);
    }

    public static boolean shouldAskRecovery(Context context) {
        return !isRecoveryConfigured(context);
    }

    /** The stored form of a pattern: the cell indexes in the order they were drawn. */
    public static String patternToString(Context context, ArrayList<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) {
            sb.append(id);
        }
        return sb.toString();
    }

    /** Plays the chosen lock animation on the layout, opens the next screen and closes this one. */
    public static void startActivityWithAnimation(Activity activity, String animName, Class<?> destination, View layout) {
        // The animation is only started here. finish follows at once, so the next screen opens
        // while the 700 ms fade is still running.
        ViewUtils.playUnlockAnimation(layout, animName, 700L);
        activity.startActivity(new Intent(activity, destination));
        activity.finish();
    }

    public static void applyLanguage(Context context, String language) {
        // Sets both the JVM default locale and this context's resource configuration, so strings
        // loaded afterwards use the new language. Views that are already drawn keep their text
        // until they are recreated.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The theme picked on the theme screens, stored by drawable name; the lock screen shows it. */
    public static void saveTheme(Context context, String drawableName) {
        prefs(context).edit().putString("theme", drawableName).apply();
    }

    public static int selectedThemeRes(Context context) {
        String name = prefs(context).getString("theme", null);
        // Turns the stored name back into a drawable id in this package. No saved theme and a name
        // with no matching drawable both give 0, so callers must treat 0 as no theme.
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
