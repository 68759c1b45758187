/*
 * Watches which app is in the foreground and opens PasswordActivity when a locked package comes to
 * the front. A Timer ticks every 100 ms. On each tick isAppChanged and getLauncherTopApp read the
 * last ACTIVITY_RESUMED package from the past 10 seconds of usage events and compare it with
 * lockedPackages, currentApp and previousApp. Those fields are shared with the broadcast receivers
 * below. The overlay receiver updates isClosed and clears previousApp. The lock-state receiver
 * reloads the locked list. The screen receiver arms or cancels a repeating alarm that sends
 * PENDING_INTENT_ACTION back to onStartCommand. onCreate must load the database before the timer
 * starts, since the ticks read lockedPackages.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.SplashActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.receivers.UninstallIntentReceiver;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppCheckServices extends Service {
    public static final String TAG = "AppCheckServices";
    public static final String TAGBOOLEAN = "AppCheckServicesBoolean";
    public static final int NOTIFICATION_ID = 147;
    public static final String NOTIFICATION_CHANNEL_ID = "Applocker_ChannelId";
    public static final CharSequence NOTIFICATION_CHANNEL_NAME = "App Check Service";
    private ActivityManager activityManager;
    private static final int REQUEST_CODE = 1001;
    /**
     * Last locked package seen at the front; it changes only when getLauncherTopApp finds a match.
     */
    public String currentApp = "";
    /**
     * Package the lock screen was last shown for; an empty value means the next match shows the
     * lock screen again.
     */
    public String previousApp = "";
    private PendingIntent appLockServiceIntent;
    private UsageStatsManager usageStatsManager;
    private static final String PENDING_INTENT_ACTION = "com.applock.intent.action.start_lock_service";
    private Timer timer;
    private Context context = null;
    ScreenOnOffReceiver screenOnOffReceiver;
    Intent lockActivityIntent;
    /**
     * Set by start and startWhileIdle and cleared by stop; it keeps onStartCommand and screen-on
     * from arming the alarm twice.
     */
    private boolean isAlarmStarted = false;
    /**
     * False from showUnlockDialog until the overlay broadcast reports otherwise; both
     * onStartCommand and stop check it.
     */
    boolean isClosed = true;
    AppDatabase appDatabase;
    /**
     * The lock-state receiver replaces this list on the main thread while the timer thread reads
     * it, so it is swapped whole, never edited in place.
     */
    List<String> lockedPackages;
    private boolean isNotificationShowing = false;
    IsOverlayClosedReciver isOverlayClosedReciver;
    LockedAppStateChanged lockedAppStateChanged;
    UninstallIntentReceiver uninstallIntentReceiver;

    /**
     * Runs on the Timer's own thread. isAppChanged runs first so that a reset of previousApp is
     * seen by the match check on the same tick.
     */
    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                isAppChanged();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (getLauncherTopApp()) {
                    Log.d(TAG, "showUnlockDialog: true1");
                    // The intent is rebuilt before every match because showUnlockDialog reads
                    // lockActivityIntent and would fail if it were still null.
                    InitilizePendingIntentLock();
                    // Example: the user opens locked app A, so currentApp is A and previousApp is
                    // empty; the dialog opens and previousApp becomes A. Ticks 100 ms later find A
                    // again and do not relaunch it.
                    if (!currentApp.equals(previousApp)) {
                        showUnlockDialog();
                        Log.d("TAG-app1", "matched ");
                        previousApp = currentApp;
                    } else {
                        Log.d("isConcernedAppIsInFrgnd", "currentApp" + currentApp + "  :previous App :" + previousApp);

                    }
                }
            }
        }
    };


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void showUnlockDialog() {
        lockActivityIntent.putExtra("ApplicationIntent", -1);
        lockActivityIntent.putExtra("PackgeName", currentApp);
        Log.d(TAG, "showUnlockDialog: true: " + currentApp);
        startActivity(lockActivityIntent);
        // Stays false until IsOverlayClosedReciver receives an overlay-closed extra.
        isClosed = false;
    }

    private void InitilizePendingIntentLock() {
        MainActivity2.Companion.setNotSplashShowPasswordScreen(true);
        lockActivityIntent = new Intent(this, PasswordActivity.class);
        lockActivityIntent.addCategory(Intent.ACTION_MAIN);
        lockActivityIntent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is required to start an activity from a Service context; CLEAR_TASK clears any
        // task the activity already has.
        lockActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);


    }

    /**
     * A single PendingIntent is cached so that the one stop cancels has the same component, action
     * and request code as the one start registered.
     */
    private PendingIntent getRunIntent(Context context) {
        if (appLockServiceIntent == null) {
            Intent intent = new Intent(context, AppCheckServices.class);
            intent.setAction(PENDING_INTENT_ACTION);
            appLockServiceIntent = PendingIntent.getService(context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        return appLockServiceIntent;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Below API 23 the service never enters the foreground.
        if (!isNotificationShowing)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                startInForeground();

        appDatabase = AppDatabase.getAppDatabase(context);
        lockedPackages = appDatabase.AppPackgeName();
        // Package broadcasts reach only receivers registered at run time, so the app list is kept
        // in step from here.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        // The receiver is kept in a field so that onDestroy can unregister it.
        registerReceiver(uninstallIntentReceiver = new UninstallIntentReceiver(), packageFilter);
        timer = new Timer("AppCheckServices");
        // The first run and the period are both 100 ms, and the first run happens only after
        // lockedPackages has been loaded.
        timer.schedule(updateTask, 100L, 100L);
    }

    /**
     * On API 26 and above this creates the channel and calls startForeground, passing the
     * special-use type on API 29 and above. Below API 26 it only posts the notification. A failing
     * startForeground is printed and ignored, and isNotificationShowing is still set afterward.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startInForeground() {

        Intent startIntent = new Intent(this, SplashActivity.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent intent = PendingIntent.getActivity(this, 0, startIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Privacy is protected.")
                .setContentIntent(intent)
                .setAutoCancel(false)
                .setSound(null)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        notification = builder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) notificationManager.createNotificationChannel(channel);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(NOTIFICATION_ID, notification);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // context was set in onCreate before this method is called, so it is not null here.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }

        isNotificationShowing = true;
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // onStartCommand runs on every start, including each alarm firing, so the null checks
        // register each receiver only once per service instance.
        if (isOverlayClosedReciver == null) {
            isOverlayClosedReciver = new IsOverlayClosedReciver();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(isOverlayClosedReciver, new IntentFilter(MyConstants.OVERLAY_RECIVER_ACTION), Context.RECEIVER_NOT_EXPORTED);
            else registerReceiver(isOverlayClosedReciver, new IntentFilter(MyConstants.OVERLAY_RECIVER_ACTION));

        }
        if (lockedAppStateChanged == null) {
            lockedAppStateChanged = new LockedAppStateChanged();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                registerReceiver(lockedAppStateChanged, new IntentFilter(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION), Context.RECEIVER_NOT_EXPORTED);
            else
                registerReceiver(lockedAppStateChanged, new IntentFilter(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION));
        }

        // The locked list is reloaded on every start command, in addition to the lock-state
        // broadcast.
        lockedPackages = appDatabase.AppPackgeName();
        if (intent != null && intent.getAction() != null) {
            // Only the alarm's own action reaches init and start, and only while no alarm is
            // armed; start also needs the lock screen to be closed.
            if (intent.getAction().equalsIgnoreCase(PENDING_INTENT_ACTION) && !isAlarmStarted) {
                init();
                if (isClosed)
                    start(this);
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, and the null check
        // above makes that case skip init.
        return START_STICKY;
    }

    private void init() {
        // Keeps init idempotent, so the screen receiver is registered at most once.
        if (screenOnOffReceiver != null) return;
        screenOnOffReceiver = new ScreenOnOffReceiver();


        // Screen on and off broadcasts come from the system, so on API 33 and above the receiver
        // is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(screenOnOffReceiver, new IntentFilter(screenOnOffFilter()), Context.RECEIVER_EXPORTED);
        else registerReceiver(screenOnOffReceiver, new IntentFilter(screenOnOffFilter()));

    }

    private IntentFilter screenOnOffFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public boolean getLauncherTopApp() {
        // Keeps the package of the last ACTIVITY_RESUMED event in the past 10 s. For example, with
        // events A resumed then B resumed, the result is B. With no resume in that window the
        // result is empty and the method returns false, even if an app is still shown.
        long time = System.currentTimeMillis();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        // One Event object is reused; getNextEvent fills it in place.
        UsageEvents.Event event = new UsageEvents.Event();
        UsageEvents usageEvents = mUsageStatsManager.queryEvents(time - 10000, time);
        String result = "";
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                result = event.getPackageName();
            }
        }


        if (!TextUtils.isEmpty(result)) {

            // The lock-state receiver replaces the list on the main thread; this loop reads one list.
            List<String> names = lockedPackages;
            // Returns at the first match; when there is no match, currentApp keeps its old value.
            for (int i = 0; names != null && i < names.size(); i++) {
                if (result.equals(names.get(i))) {
                    currentApp = names.get(i);

                        Log.d("TAG-app1", "lockedPackages " + lockedPackages);
                        Log.d("TAG-app1", "result  " + result);
                        if (!currentApp.isEmpty())
                            Log.d("TAG-ap", "result  " + result);



                    return true;

                }
            }

        }

        return false;
    }


    /**
     * Clears previousApp when a package other than currentApp is on top. This app's own package is
     * ignored, so showing PasswordActivity does not count as a change. Example: the lock is shown
     * for A, then the user goes to launcher L. Since L differs from A, previousApp is cleared, and
     * coming back to A locks it again.
     */
    public boolean isAppChanged() {
        long timeEnd = System.currentTimeMillis();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents usageEvents = mUsageStatsManager.queryEvents(timeEnd - 10000, timeEnd);
        String result = "";
        UsageEvents.Event event = new UsageEvents.Event();
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                result = event.getPackageName();
            }
        }
        if (!TextUtils.isEmpty(result)) {
            if (result.equals(getPackageName())) {
                // If my application, ignore
                return false;
            }
            // Executes only when the back to desktop or open other apps
            if (!result.equals(currentApp)) {
                if (!previousApp.isEmpty())
                    Log.d(TAG, "previousApp : " + previousApp);

                previousApp = "";
                return true;
            }
        }
        return false;
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled first so that no tick runs while the receivers are being removed.
        timer.cancel();
        timer = null;
        // A failing unregister skips the ones after it; the package receiver is last.
        try {
            if (screenOnOffReceiver != null)
                unregisterReceiver(screenOnOffReceiver);

            if (isOverlayClosedReciver != null) {
                Log.d(TAG, "unregisterReceiver : " + isOverlayClosedReciver);
                unregisterReceiver(isOverlayClosedReciver);
            }

            if (lockedAppStateChanged != null)
                unregisterReceiver(lockedAppStateChanged);
            unregisterReceiver(uninstallIntentReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        super.onTaskRemoved(rootIntent);
        Intent restartServiceIntent = new Intent(getApplicationContext(), AppCheckServices.class);

        // This intent has no action, so the restarted service's onStartCommand does not run init
        // or start.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // A one-shot alarm restarts the service 1 s after its task is removed.
        if (alarmService != null)
            alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePendingIntent);
    }


    /**
     * Arms a repeating alarm that fires now and then every 100000 ms, each time sending
     * PENDING_INTENT_ACTION to this service. isAlarmStarted is set even when AlarmManager is null.
     */
    public void start(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(),
                    100000,
                    getRunIntent(context)
            );
        }
        isAlarmStarted = true;
    }

    /**
     * On API 23 and above this sets a one-shot alarm that may fire in idle mode; below that it
     * sets an inexact repeating alarm every 100000 ms.
     */
    public void startWhileIdle(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            final long currentTime = SystemClock.elapsedRealtime();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME, currentTime, getRunIntent(context));
            else
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, currentTime, 100000, getRunIntent(context));
        }
        isAlarmStarted = true;
    }

    /**
     * Cancels only the alarm; the 100 ms timer keeps polling.
     */
    public void stop(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(getRunIntent(context));
        // previousApp is cleared only while the lock screen is closed, so after the screen turns
        // off the app at the front is locked again.
        if(isClosed)
        previousApp = "";

        isAlarmStarted = false;
    }

    /**
     * Screen on arms the alarm if it is not already running, and screen off cancels it.
     */
    private class ScreenOnOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                if (!isAlarmStarted){
                    start(AppCheckServices.this);
                }
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Log.d("isConcernedAppIsInFrgnd", "ACTION_SCREEN_OFF :IsClosed :"+isClosed);
                Log.d("isConcernedAppIsInFrgnd", "ACTION_SCREEN_OFF");
                    stop(AppCheckServices.this);
                // Stop scheduling
            }
        }
    }

    /**
     * Reloads the locked list only when the changed flag is present and true.
     */
    public class LockedAppStateChanged extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null) {
                boolean isChanged = intent.getBooleanExtra(MyConstants.IS_LOCKSTATE_CHANGED,false);
                if(isChanged){
                   lockedPackages =  appDatabase.AppPackgeName();
                }
            }
        }
    }

    /**
     * Both extras default to true, so a broadcast without them marks the overlay closed and clears
     * previousApp.
     */
    public class IsOverlayClosedReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                boolean isOverlayClosed = intent.getBooleanExtra(MyConstants.OVERLAY_BOOlEAN, true);
                boolean isRecentPressed = intent.getBooleanExtra(MyConstants.IS_RECENT_PRESSED,true);
                Log.d(TAG, "onReceive: OverLayboolean : " + isOverlayClosed);
                  // Once this is true, onStartCommand may arm the alarm and stop may clear
                  // previousApp.
                  isClosed = isOverlayClosed;
                  if(isRecentPressed)
                      previousApp = "";
            }

        }
    }
}
