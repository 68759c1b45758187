/*
 * Runs a started background service that, once created, reads the app list from AppDatabase and
 * runs CheckTask on a Timer every 100 ms until it is destroyed. Each start command registers the
 * overlay and lock-state StateReceivers once, moves the service to the foreground with an ongoing
 * notification and rereads the app list. A start carrying the start_lock_service action also
 * registers a screen on/off receiver and a repeating alarm that sends that same action back.
 * Receivers sit in nullable fields so onDestroy unregisters only those that exist, and swiping the
 * task away schedules a restart one second later.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.newCode

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.util.Log

import android.content.pm.ServiceInfo

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.SplashActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase

import monitor.CheckTask
import monitor.StateReceiver

import java.util.Timer

class AppCheckServices : Service() {

    /**
     * Created in onCreate and cancelled and cleared in onDestroy, so it is non-null only while the
     * service is alive.
     */
    var timer: Timer? = null
    lateinit var appContext: Context
    lateinit var appDatabase: AppDatabase
    /**
     * Filled in onCreate and filled again on every onStartCommand, so it reflects the database as
     * of the latest start.
     */
    var apps: List<*>? = null
    /**
     * Built once per service instance and scheduled once in onCreate; a TimerTask cannot be
     * scheduled a second time.
     */
    val checkTask: CheckTask = CheckTask(this)

    // --- Broadcast Receivers ---
    var overlayReceiver: StateReceiver? = null
    /**
     * Stays null until a start command arrives with the start_lock_service action while no alarm
     * is scheduled.
     */
    var screenStateReceiver: StateReceiver? = null
    var lockStateReceiver: StateReceiver? = null
    var packageReceiver: UninstallIntentReceiver? = null

    // --- Alarm ---
    var alarmPendingIntent: PendingIntent? = null
    /**
     * Set only by startAlarm, and it blocks onStartCommand from registering the screen receiver
     * and alarm again on the same instance; a recreated service starts with false, so the first
     * action start registers them again.
     */
    var alarmScheduled: Boolean = false
    var alarmEnabled: Boolean = true

    var serviceIntent: Intent? = null
    var foregroundStarted: Boolean = false

    var currentPackage: String = ""
    var previousPackage: String = ""

    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("AppCheckServices_", "onBind: ")
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // --- Services / DB / Helpers ---
        appContext = this@AppCheckServices.applicationContext
        getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        appDatabase = AppDatabase.getAppDatabase(appContext)
        apps = appDatabase.getAllApps()

        // Package broadcasts reach only receivers registered at run time
        packageReceiver = UninstallIntentReceiver()
        // Package broadcasts carry a package: URI, so the filter must declare the "package" data
        // scheme or nothing matches.
        registerReceiver(packageReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        })

        // --- Timer + loop ---
        timer = Timer("AppCheckServices")
        // The first run comes after 100 ms, then runs repeat every 100 ms with fixed delay, about
        // ten per second, on the Timer's single background thread.
        timer?.schedule(checkTask, 100, 100)
    }

    override fun onDestroy() {
        // The timer is stopped before receivers are removed, so no further CheckTask runs occur
        // during teardown.
        timer?.cancel()
        timer = null

        // Only receivers that were created are unregistered; exceptions are printed, not rethrown,
        // so super.onDestroy still runs.
        try {
            screenStateReceiver?.let {
                unregisterReceiver(it)
            }
            overlayReceiver?.let {
                unregisterReceiver(it)
            }
            lockStateReceiver?.let {
                unregisterReceiver(it)
            }
            packageReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // This intent has no action, so the restarted service's onStartCommand skips the
        // screen-receiver and alarm branch.
        val receiverIntent = Intent(applicationContext, AppCheckServices::class.java)

        val restartIntent = PendingIntent.getService(
            applicationContext,
            0,
            receiverIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Restart the service shortly after the task is swiped away
        val alarmService = getSystemService(ALARM_SERVICE) as AlarmManager
        // ELAPSED_REALTIME does not wake the device, so the restart fires one second later or on
        // the next wake, whichever is later.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000L,
            restartIntent
        )
    }

    // Lazily creates the pending intent used by the restart alarm
    fun getAlarmPendingIntent(context: Context): PendingIntent {
        // The cached intent uses request code 1001 and a set action, so it stays distinct from the
        // request-code-0 restart intent in onTaskRemoved.
        if (alarmPendingIntent == null) {
            val intent = Intent(context, AppCheckServices::class.java)
            intent.action = "com.applock.intent.action.start_lock_service"
            alarmPendingIntent = PendingIntent.getService(
                context,
                1001,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        return alarmPendingIntent!!
    }

    // Schedules a repeating alarm that restarts the lock service
    fun startAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getAlarmPendingIntent(context)
        // The first trigger is immediate and the interval is 100000 ms, about 100 s; scheduling
        // with an equal PendingIntent replaces any earlier alarm rather than adding one.
        alarmManager.setRepeating(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime(),
            100000,
            pendingIntent
        )
        alarmScheduled = true
    }

    /**
     * Steps run in a fixed order: overlay receiver, foreground start, lock-state receiver, list
     * reload, then the action branch; the null checks keep each receiver to one registration per
     * instance.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Overlay receiver
        if (overlayReceiver == null) {
            val receiver = StateReceiver(this, 0)
            this.overlayReceiver = receiver
            // From TIRAMISU a receiver for a non-system action must declare its export state;
            // NOT_EXPORTED keeps other apps' broadcasts out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(
                    this,
                    receiver,
                    IntentFilter(MyConstants.OVERLAY_RECIVER_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(receiver, IntentFilter(MyConstants.OVERLAY_RECIVER_ACTION))
            }
        }

        // Foreground start
        if (!this.foregroundStarted) {
            Log.d("AppCheckServices_", "startInForeground: ", )
            val splashIntent = Intent(this, SplashActivity::class.java)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent =
                PendingIntent.getActivity(this, 0, splashIntent, PendingIntent.FLAG_IMMUTABLE)

            // The channel id must match the channel created below; on O and later the channel's
            // importance, not this priority, governs the notification.
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "Applocker_ChannelId")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setContentTitle("Privacy is protected.")

            builder.setContentIntent(pendingIntent)

            builder.setAutoCancel(false)

            builder.setSound(null)

            builder.setCategory(NotificationCompat.CATEGORY_SERVICE)

            builder.setOngoing(true)

            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

            Log.d("AppCheckServices_", "startInForeground: is notification is initilizeed")

            val notification = builder.build()

            // The channel is created before startForeground posts the notification, which is the
            // point where the channel must exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("Applocker_ChannelId", "App Check Service", NotificationManager.IMPORTANCE_DEFAULT).apply {
                    setSound(null, null)
                    setShowBadge(false)
                }
                val notificationManager =
                    this.getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(channel)
            }

            try {
                // From UPSIDE_DOWN_CAKE on the foreground start names its service type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    Log.d("AppCheckServices_", "startInForeground:up--------> UPSIDE_DOWN_CAKE")

                    // The notification id 223 must be non-zero for startForeground; the same id is
                    // used on every API level.
                    this.startForeground(223, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
                } else {
                    Log.d(
                        "AppCheckServices_",
                        "startInForeground:below------> UPSIDE_DOWN_CAKE"
                    )
                    this.startForeground(223, notification)
                }
                // Set only after startForeground returns, so a failure leaves the service open to
                // another attempt.
                this.foregroundStarted = true
            } catch (e: Exception) {
                // A failed foreground start leaves the flag false, so the next start command tries again
            }
        }

        // Lock state receiver
        if (this.lockStateReceiver == null) {
            val receiver = StateReceiver(this, 1)
            this.lockStateReceiver = receiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(
                    this,
                    receiver,
                    IntentFilter(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(
                    receiver,
                    IntentFilter(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION)
                )
            }
        }

        // Reread on every start, including alarm-driven ones, so database changes become visible
        // without recreating the service.
        apps = appDatabase.getAllApps()

        // Intent action screen start lock
        if (intent != null && intent.action != null) {
            // Matching ignores case; the alarm intent from getAlarmPendingIntent carries this
            // action, but its later deliveries fall through because alarmScheduled is already
            // true.
            if (intent.action.equals("com.applock.intent.action.start_lock_service", ignoreCase = true) && !alarmScheduled) {
                val receiver = StateReceiver(this, 2)
                screenStateReceiver = receiver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val filter = IntentFilter().apply {
                        addAction(Intent.ACTION_SCREEN_ON)
                        addAction(Intent.ACTION_SCREEN_OFF)
                    }
                    ContextCompat.registerReceiver(
                        this,
                        receiver,
                        filter,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                } else {
                    val filter = IntentFilter().apply {
                        addAction(Intent.ACTION_SCREEN_ON)
                        addAction(Intent.ACTION_SCREEN_OFF)
                    }
                    registerReceiver(receiver, filter)
                }

                // Schedule the repeating restart alarm
                if (alarmEnabled) {
                    startAlarm(this)
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; the redelivered
        // intent is null, so the action branch is skipped.
        return START_STICKY
    }
}
