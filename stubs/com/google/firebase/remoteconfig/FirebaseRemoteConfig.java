/*
 * Small working replacement for Firebase Remote Config (com.google.firebase.remoteconfig), which
 * the registry does not serve. There is no Remote Config server: fetchAndActivate reads the values
 * from a local Java properties file (key=value) and makes them the active values. The manifest
 * meta-data VALUES_FILE_META_DATA names that file (relative to the app's files dir, or absolute);
 * when the file is absent the task fails. Within the minimum fetch interval after a successful
 * fetch, the active values are kept and the file is not read again.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String VALUES_FILE_META_DATA = "com.google.firebase.remoteconfig.VALUES_FILE";
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private static FirebaseRemoteConfig instance;

    private final FirebaseApp app;
    private final Context context;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Properties activeValues = new Properties();
    /**
     * The fetch time is kept in memory only, so a new process reads the file again at once; the
     * SDK keeps its last fetch time across restarts.
     */
    private long lastFetchMillis = -1;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** The instance of the default FirebaseApp (a new one when that app was initialised anew). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Succeeds with true when new values were read and activated, false when the cached ones stay. */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = SystemClock.elapsedRealtime();
        if (lastFetchMillis >= 0
                && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000L) {
            return Tasks.forResult(false);
        }
        try {
            Properties values = new Properties();
            try (InputStream in = new FileInputStream(valuesFile())) {
                values.load(in);
            }
            activeValues = values;
            lastFetchMillis = now;
            return Tasks.forResult(true);
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // This fails with the raw IOException or NameNotFoundException, where the SDK fails
            // with a FirebaseRemoteConfigException.
            return Tasks.forException(e);
        }
    }

    private File valuesFile() throws IOException, PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        String name = metaData == null ? null : metaData.getString(VALUES_FILE_META_DATA);
        if (name == null) {
            throw new IOException("No " + VALUES_FILE_META_DATA + " meta-data in the manifest");
        }
        File file = new File(name);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), name);
    }

    public synchronized String getString(String key) {
        // This trims surrounding white space, which the SDK does not, so a value of " yes " reads
        // as "yes" here and in getBoolean.
        return activeValues.getProperty(key, DEFAULT_VALUE_FOR_STRING).trim();
    }

    public synchronized boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).toLowerCase());
    }
}
