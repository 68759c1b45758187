/*
 * Decides whether to show a rate dialog, based on values kept in preferences through Pref.
 * Creating the object runs init. On the first run init stores the install date. It then increments
 * the saved launch count and copies the count, install date, opt-out flag and ask-later date into
 * fields. shouldShowRateDialog reads only those cached fields, so it reflects preferences as they
 * stood at the last init call. Each step is written to the debug log under the tag DialogConfig.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.tramsun.libs.prefcompat.Pref;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DialogConfig {

    private final String KEY_INSTALL_DATE = "rta_install_date";
    private final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private final String KEY_OPT_OUT = "rta_opt_out";
    public final boolean DEBUG = false;

    private final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    private Date mInstallDate = new Date();
    private int mLaunchTimes = 0;
    private boolean mOptOut = false;
    private Date mAskLaterDate = new Date();

    /**
     * Days that must pass since install, and since the ask-later date, before the dialog is due.
     */
    private int mCriteriaInstallDays;
    private int mCriteriaLaunchTimes;
    Context context;

    /**
     * printStatus runs before init, so its first log shows the stored values before this launch is
     * counted.
     */
    public DialogConfig(int criteriaInstallDays, int criteriaLaunchTimes, Context context) {
        this.context = context;
        mCriteriaInstallDays = criteriaInstallDays;
        mCriteriaLaunchTimes = criteriaLaunchTimes;
        printStatus();
        init();
    }

    /**
     * Every call adds one launch, so calling init again after the constructor counts the same
     * launch twice.
     */
    public void init() {
        // If it is the first launch, save the date in shared preference.
        if (Pref.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            storeInstallDate(context);
        }

        // Increment launch times
        int launchTimes = Pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        Pref.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);

        // The stored values are read back after being written, so the fields match what is now
        // saved.
        mInstallDate = new Date(Pref.getLong(KEY_INSTALL_DATE, 0L));
        mLaunchTimes = Pref.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = Pref.getBoolean(KEY_OPT_OUT, false);
        mAskLaterDate = new Date(Pref.getLong(KEY_ASK_LATER_DATE, 0L));

        printStatus();
    }

    private void printStatus() {
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(Pref.getLong(KEY_INSTALL_DATE, 0L)));
        log("Launch Times: " + Pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Opt out: " + Pref.getBoolean(KEY_OPT_OUT, false));
    }

    /**
     * Stores the date of first launch.
     */
    private void storeInstallDate(final Context context) {

        Date installDate = new Date();

        // Uses the package's first-install time when it can be read; otherwise the current time
        // stays as the install date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            PackageManager packMan = context.getPackageManager();
            try {
                PackageInfo pkgInfo = packMan.getPackageInfo(context.getPackageName(), 0);
                installDate = new Date(pkgInfo.firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        Pref.putLong(KEY_INSTALL_DATE, installDate.getTime());
        log("First install: " + installDate.toString());
    }

    /**
     * Checks whether or not the rate dialog should be shown to the user.
     *
     * @return true if the rate dialog should be shown.
     */
    public boolean shouldShowRateDialog() {

        printStatus();
        if (mOptOut) {
            log("false");
            return false;
        } else {
            // Reaching the launch-count criterion alone is enough to show the dialog, whatever the
            // dates.
            if (mLaunchTimes >= mCriteriaLaunchTimes) {
                log("true");
                return true;
            }

            // For example, 7 criteria days give a threshold of 604,800,000 ms.
            long threshold = TimeUnit.DAYS.toMillis(mCriteriaInstallDays);

            // Both intervals must reach the threshold. With no ask-later date stored it reads as
            // 0, the epoch, so only the install date limits the result.
            if (new Date().getTime() - mInstallDate.getTime() >= threshold
                    && new Date().getTime() - mAskLaterDate.getTime() >= threshold) {
                log("true");
                return true;
            } else {
                return false;
            }
        }
    }


    private void log(String msg) {
        Log.d("DialogConfig", msg);
    }

}
