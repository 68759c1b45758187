/*
 * Runs the main app-lock screen. On creation it applies the saved language, holds a partial wake
 * lock while the screen is started, adds the home fragment, builds the drawer's menu list, and
 * listens for the system close-dialogs broadcast to notice Home and Recents presses. Two switches
 * flip stored intruder and fingerprint flags, each only after its runtime permissions are held.
 * The permission dialogs form a chain: usage-access settings return through onActivityResult,
 * which on Android 6.0 and up asks for overlay permission, and that result lets the app-locker
 * fragment add system apps. The static fragmentManager is set in InitViews, so OpenFragment only
 * works after that.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.NavMenuAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.customdrawer.Advance3DDrawerLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.Home_Fragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.NavMenuOptions;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.DialogConfig;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogPermission;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogRate;
import com.tramsun.libs.prefcompat.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private List<NavMenuOptions> menuList;
    private NavMenuAdapter navMenuAdapter;
    private RecyclerView rvMainNavRecycler;
    /**
     * Public so that other classes can reach the drawer; assigned in InitViews and used by
     * onBackPressed, closeDrawer and onNavigationItemSelected.
     */
    public Advance3DDrawerLayout drawer;
    Context context;
    public static final String TAG = "MyTag";
    /**
     * Static, so the static OpenFragment can reach the manager without an activity reference;
     * every transaction goes through the instance set in InitViews.
     */
    public static FragmentManager fragmentManager;
    public static FragmentTransaction fragmentTransaction;
    /**
     * Request code for the overlay settings screen; onActivityResult compares against it to decide
     * when to add system apps.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    NavigationView navigationView;
    public Home_Fragment home_fragment;
    /**
     * Only assigned on Android 6.0 and up, where Settings.canDrawOverlays exists; on older
     * versions it keeps its default of false.
     */
    boolean isOverLayGranted;
    AppCompatButton oknotes, dontShowAgain;
    private SwitchCompat intruder, fingerPrint;
    ActivityManager activityManager;
    PowerManager powerManager;
    PowerManager.WakeLock wakeLock;
    /**
     * Request code for the storage-and-camera request made by the intruder switch;
     * onRequestPermissionsResult matches it through the literal 23.
     */
    private int PERMISSION_ALL = 23;
    private Toolbar toolbar;
    int pos = -1;
    View FingerPrintMain;
    /**
     * Request code for the fingerprint permission request; onRequestPermissionsResult has no case
     * for it.
     */
    private int FINGER_PERMISSION_CODE = 3345;
    /**
     * The intruder switch can only change its stored flag when both of these permissions are
     * granted.
     */
    private String[] PERMISSIONS
            = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private String[] PERMISSIONFINGER = {Manifest.permission.USE_FINGERPRINT};

    InnerReceiver mReceiver;
    IntentFilter mFilter;
    /**
     * Both flags are set by InnerReceiver when the matching system reason arrives.
     */
    boolean IsHomePressd = false;
    boolean isRecentPressed = false;

    //This method is called when the activity is created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: this screen builds its fragments itself below, and they
        // take their context through their constructors.
        try {
            super.onCreate(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //set context
        context = MainActivity.this;

        // Runs before setContentView so that the inflated layout already uses the stored
        // language's strings and layout direction.
        setLocale(MainActivity.this, SharePrefs.INSTANCE.getLanguages(this));

        setContentView(R.layout.activity_main);

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off; it does not keep the
        // display on.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        // The wake lock is held with no timeout while the screen is started: it is released in onStop
        // and taken again in onRestart.
        wakeLock.acquire();


        // Settings.canDrawOverlays only exists from Android 6.0, so older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isOverLayGranted = Settings.canDrawOverlays(context);
        }
        // Init home_fragment & set Views...
        InitViews();

        // The home fragment goes onto the back stack. Because onBackPressed pops only while more
        // than one fragment is present, back presses never pop the home fragment itself.
        OpenFragment(home_fragment, null, true);

        mReceiver = new InnerReceiver();
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mReceiver, mFilter);

    }

    /**
     * Picks the resource update path by API level: Android 7.0 and up use updateResources,
     * anything older uses updateResourcesLegacy. For example, passing "fr" sets both the strings
     * and the layout direction from a French locale.
     */
    public void setLocale(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, language);
        } else
            updateResourcesLegacy(context, language);

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void updateResources(Context context, String language) {
        // The stored value is used directly as a language code; no region is added.
        Locale locale = new Locale(language);

        Resources res = context.getResources();

        Configuration config = res.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Setting the layout direction from the locale makes right-to-left languages flip the
            // layout.
            config.setLocale(locale);
            config.setLayoutDirection(locale);
        } else
            config.locale = locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.getApplicationContext().createConfigurationContext(config);

        // Writes the changed configuration back into the activity's own resources, so resource
        // lookups made after this return strings for the new locale.
        res.updateConfiguration(config, null);

    }

    @SuppressWarnings("deprecation")
    private void updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);

        // Changes the process-wide default locale as well, which affects formatting everywhere in
        // the app, not only this activity's resources.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        // Passes the current display metrics so that only the locale part of the resources
        // changes.
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }


    /**
     * Relaunches the app from SplashActivity in a new, cleared task; finishAffinity then closes
     * this activity and those below it in the task, so every screen is rebuilt.
     */
    public void onCreateAgain() {
        Intent i = new Intent(context, SplashActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finishAffinity();
    }

    /**
     * Needs context, which is only set in onCreate. It reads the configuration through context and
     * applies it to the base context's resources, and it also changes the default locale.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String Lang) {
        Locale locale = new Locale(Lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Finds the most recently used package. Usage stats from the last 1,000,000 ms (about 16.7
     * minutes) are keyed by last-used time in a TreeMap, and the highest key wins. For example, A
     * used at 100 and B at 250 gives B. When two entries share a time, the later one in the list
     * replaces the earlier. If no stats are found, Android 9 and up fall back to the running
     * task's top activity; otherwise the result is null.
     */
    private String currentPackage() {
        String currentApp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UsageStatsManager usm = (UsageStatsManager) this.getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            // 1000 * 1000 is 1,000,000 ms, well within int range before it is widened to long.
            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000 * 1000, time);
            if (appList != null && appList.size() > 0) {
                SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
                for (UsageStats usageStats : appList) {
                    mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
                }
                if (!mySortedMap.isEmpty()) {
                    return mySortedMap.get(mySortedMap.lastKey()).getPackageName();
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentApp = currentTask().topActivity.getPackageName();
        }
        return currentApp;
    }

    /**
     * The ActivityManager is fetched once and cached in the field. getRunningTasks(1) returns at
     * most one task, and get(0) expects at least one.
     */
    private ActivityManager.RunningTaskInfo currentTask() {
        if (activityManager == null) {
            activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        }
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        return taskInfo.get(0);
    }



    private void InitViews() {
        // This must come first: OpenFragment, which onCreate calls right after InitViews, uses
        // this static manager.
        fragmentManager = getSupportFragmentManager();

        // The home fragment gets this activity through its constructor. onBackPressed and the
        // permission results later reach into its child fragments.
        home_fragment = new Home_Fragment(MainActivity.this);
        boolean IsIntruder = Pref.getBoolean("IsIntruderOn", false);
        boolean IsFingerPrint = Pref.getBoolean("IsFingerPrintOn", false);

        intruder = findViewById(R.id.sw_Inruder);
        fingerPrint = findViewById(R.id.sw_FingerPrint);

        // The switches start from the stored flags, so they match what earlier sessions saved.
        intruder.setChecked(IsIntruder);
        fingerPrint.setChecked(IsFingerPrint);

        int installDays = 3;
        int launchTimes = 2;
        // DialogConfig decides from these two counts whether the rate dialog is due on this
        // launch.
        DialogConfig dialogConfig = new DialogConfig(installDays, launchTimes, MainActivity.this);
        if (dialogConfig.shouldShowRateDialog()) {
            RatUsDialog();
        }
        intruder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When either permission is missing, the permissions are requested and the switch
                // is forced back off; the stored flag is left unchanged.
                if (!hasPermissions(context, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(((MainActivity) context),
                            PERMISSIONS,
                            PERMISSION_ALL
                    );
                    // A switch toggles itself on click before this listener runs, so it has to be
                    // unchecked here to match the unchanged flag.
                    intruder.setChecked(false);
                    Log.d(TAG, "onClick: Permission Intruder");
                } else if (Pref.getBoolean("IsIntruderOn", false)) {
                    Pref.putBoolean("IsIntruderOn", false);
                    Log.d(TAG, "onClick: Intruder : false");
                } else {
                    Pref.putBoolean("IsIntruderOn", true);
                    Log.d(TAG, "onClick: Intruder : true");
                }
            }
        });

        // FingerprintManager exists only from Android 6.0. On older versions, or when the service
        // is null, the fingerprint row keeps its layout visibility and gets no click listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            FingerPrintMain = findViewById(R.id.fingerprintmain);

            if (fingerprintManager != null) {
                // Without fingerprint hardware the whole row is hidden, so the switch cannot be
                // tapped.
                if (fingerprintManager.isHardwareDetected()) {
                    FingerPrintMain.setVisibility(View.VISIBLE);

                    fingerPrint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Works like the intruder switch: request the permission and uncheck
                            // the switch when the permission is missing, otherwise flip the stored
                            // flag.
                            if (!hasPermissions(context, PERMISSIONFINGER)) {
                                ActivityCompat.requestPermissions(((MainActivity) context),
                                        PERMISSIONFINGER,
                                        FINGER_PERMISSION_CODE
                                );
                                fingerPrint.setChecked(false);
                            } else if (Pref.getBoolean("IsFingerPrintOn", false)) {
                                Pref.putBoolean("IsFingerPrintOn", false);
                                Log.d(TAG, "onClick: IsFingerPrintOn : false");
                            } else {
                                Pref.putBoolean("IsFingerPrintOn", true);
                                Log.d(TAG, "onClick: IsFingerPrintOn : true");
                            }
                        }
                    });
                } else {
                    FingerPrintMain.setVisibility(View.GONE);
                }
            }

        }
        /*
         * Side navigation
         * */
        drawer = findViewById(R.id.drawer_layout);

        /*
         * Nav View Layout && Recycler View
         * */
        navigationView = findViewById(R.id.nav_view);

        menuList = new ArrayList<>();
        rvMainNavRecycler = findViewById(R.id.rv_mainNavRecycler);
        navMenuAdapter = new NavMenuAdapter(this);

        CreateMenuList();
    }

    /**
     * Adds the six entries in a fixed order. The list is handed to the adapter before
     * SetupRecyclerView attaches that adapter.
     */
    private void CreateMenuList() {
        menuList.add(new NavMenuOptions(R.drawable.ic_folder_open, getString(R.string.inturder_manager), false));
        menuList.add(new NavMenuOptions(R.drawable.ic_feedback, getString(R.string.feedback), false));
        menuList.add(new NavMenuOptions(R.drawable.ic_security_on, getString(R.string.PRIVACY_POLICY), false));
        menuList.add(new NavMenuOptions(R.drawable.share_app, getString(R.string.Share_App), false));
        menuList.add(new NavMenuOptions(R.drawable.ic_rate_review, getString(R.string.RATE_US), false));
        menuList.add(new NavMenuOptions(R.drawable.ic_exit, getString(R.string.quite_app), false));
        navMenuAdapter.setList(menuList);
        SetupRecyclerView();

    }

    private void SetupRecyclerView() {
        // A span count of 1 lays the rows out in a single column.
        rvMainNavRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        rvMainNavRecycler.setAdapter(navMenuAdapter);
    }

    /*
     * Open Fragments
     * */

    public static void OpenFragment(Fragment fragment, Bundle bundle, boolean AddToBackStack) {

        // Uses add, not replace, so earlier fragments stay beneath the new one. Any exception,
        // such as a null manager before InitViews or a commit after the state was saved, is only
        // printed, and the fragment is not shown.
        try {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.FragmentArea, fragment);

            if (AddToBackStack) {
                // A null name means the entry can only be removed by a plain pop, as onBackPressed
                // does.
                fragmentTransaction.addToBackStack(null);
            }
            // The arguments are set before commit, and commit runs asynchronously, so the fragment
            // has them before it attaches. A null bundle leaves it without arguments.
            fragment.setArguments(bundle);
            fragmentTransaction.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onBackPressed() {
        // An open search in the app-locker fragment is handled first: it is collapsed and cleared,
        // and the press goes no further.
        if (home_fragment.appLocker_fragment.SearchViewActive) {

            home_fragment.appLocker_fragment.searchView.onActionViewCollapsed();
            home_fragment.appLocker_fragment.searchView.setQuery("", false);
            home_fragment.appLocker_fragment.SearchViewActive = false;

        } else {
            try {
                // Counts the fragments this manager currently holds, not back-stack entries. With
                // only the home fragment present, the count is 1.
                int stackHeight = fragmentManager.getFragments().size();
                Log.d(TAG, "....................................................................................................................");
                Log.d(TAG, "onBackPressed: Before Removed");
                Log.d(TAG, "onBackPressed : Fragment" + fragmentManager.getFragments().toString());
                Log.d(TAG, "onBackPressed: FragmentPop" + stackHeight);
                Log.d(TAG, "....................................................................................................................");
                // An open drawer takes priority over popping fragments or exiting.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else if (stackHeight > 1) {
                    fragmentManager.popBackStackImmediate();
                    Log.d(TAG, "....................................................................................................................");
                    Log.d(TAG, "onBackPressed: After Removed");
                    Log.d(TAG, "onBackPressed : Fragment" + fragmentManager.getFragments().toString());
                    Log.d(TAG, "onBackPressed: FragmentPop" + stackHeight);
                    Log.d(TAG, "....................................................................................................................");
                } else {
                    // Reached when only the home fragment is left, so a back press asks for
                    // confirmation before leaving.
                    ExitApplication();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Shows a yes/no dialog. Only the positive button acts: Android 5.0 and up finish and remove
     * the task from recents, while older versions just finish.
     */
    public void ExitApplication() {
        DialogPermission dialogPermission = new DialogPermission(context);
        dialogPermission.show();
        dialogPermission.setValues(getString(R.string.ALERT), null, -1,
                getString(R.string.ARE_YOU_SURE_TO_EXIT_THE_APP),
                getString(R.string.YES), getString(R.string.NO));
        dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // current activity will be killed
                        finishAndRemoveTask();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Asks before leaving the app; only the positive button opens the privacy page through
     * openWebUrl.
     */
    public void dialogPrivacy() {
        DialogPermission dialogPermission = new DialogPermission(context);
        dialogPermission.show();
        dialogPermission.setValues(getString(R.string.ALERT), null, -1,
                getString(R.string.DO_YOU_WANT_VISIT_OUR_PRIVACY_SITE),
                getString(R.string.YES), getString(R.string.NO));
        dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive) {
                    openWebUrl("https://privacy-policy.example/home");
                }
            }
        });
    }

    /**
     * Any failure to start the view intent, including when no app handles it, is caught and
     * printed, so nothing happens for the user.
     */
    private void openWebUrl(String inURL) {
        try {
            Uri webpage = Uri.parse(inURL);

            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the rating dialog and routes by stars: a rating below 3.9 opens the feedback mail,
     * anything else opens the store page. For example, 3.5 goes to feedback and 4.0 goes to
     * rateUs.
     */
    public void RatUsDialog() {
        DialogRate dialogRate = new DialogRate(context);
        dialogRate.show();
        dialogRate.setValues(getString(R.string.RATE_US),
                getString(R.string.LATER), getString(R.string.NEVER));
        dialogRate.setOnClickListener(new DialogRate.onClickListener() {
            @Override
            public void onClick(View view) {
                view.getId();
            }
        });
        dialogRate.onRatingListener(new DialogRate.onRatingListner() {
            @Override
            public void onRating(float rating) {
                if (rating < 3.9) {
                    feedback();
                } else {
                    rateUs();
                }
            }
        });
    }

    /**
     * Builds a mailto intent to the contact address from resources. The subject is the app name
     * and the body is blank lines followed by the device model. It is started only if some app
     * resolves it; otherwise nothing happens.
     */
    public void feedback() {
        Intent intent;
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.contact_gmail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n" + "<---------------->" + "\nMODEL: " + Build.MODEL);
        // FLAG_ACTIVITY_NO_USER_ACTION stops onUserLeaveHint from being called on this activity
        // when the mail app opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Opens the store listing through the market scheme. When no app handles that scheme, a toast
     * is shown instead of a crash.
     */
    private void rateUs() {
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.UNABLE_TO_FIND_MARKET_APP, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Every item only closes the drawer. Returning true marks the selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent events) {
        Log.d(TAG, "onKeyDown: Called :" + keyCode);
        // On a Home key event the app is sent to the launcher; the event is still passed to super
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.d(TAG, "onKeyDown: HomePressed");
            minimizeApp();
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Log.i("Home Button", "Clicked");
        }
        return super.onKeyDown(keyCode, events);
    }

    /**
     * Returns false at the first permission that is not granted. For example, storage granted and
     * camera denied gives false at camera. A null context or array, or an empty array, gives true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts the launcher in a new task and finishes this activity, so coming back to the app
     * creates this screen again.
     */
    public void minimizeApp() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The intruder and the storage requests share code 23. After any grant, the user must tap
        // the switch again to turn the feature on; the vault refreshes to show its counts.
        switch (requestCode) {
            // Runs whether the permissions were granted or denied.
            case 23:
                Log.d(TAG, "onRequestPermissionsResult: Start");
                home_fragment.vault_fragment.onResume();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each acquire, in onCreate or in onRestart, is matched by this release, keeping the
        // reference-counted lock balanced, since the lifecycle always runs onStop before
        // onRestart.
        wakeLock.release();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        wakeLock.acquire();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mReceiver);

    }

    /**
     * An inner class, so it can set the activity's flags and call minimizeApp directly.
     */
    class InnerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The filter registers only this action, so every broadcast delivered here passes this
            // check.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // Broadcasts without a reason extra are ignored.
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {

                        Log.d(TAG, "onReceive: home Pressed");
                        IsHomePressd = true;
                        // The Home reason both records the press and finishes this activity
                        // through minimizeApp; the Recents reason only records it.
                        minimizeApp();
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        isRecentPressed = true;
                        Log.d(TAG, "onReceive: Recent Pressed");
                    } else {
                        Log.d(TAG, "onReceive: Other Key Pressed");
                    }
                }
            }


        }
    }


    /**
     * Shows the overlay dialog. Only when OK is tapped, the device is on Android 6.0 or up, and
     * overlay drawing is not yet allowed does it open this package's overlay settings. The answer
     * comes back through onActivityResult with OVERLAY_PERMISSION_REQ_CODE.
     */
    public void OverlayPermissionDialogFragment() {
        final String title = getString(R.string.OVER_LAY_PER_MISSION_DIALOG);
        final String message = getString(R.string.PERMIT_APPLICATION_TO_DRAW_OVER_OTHER_APPS_AS_OVERLAY_FOR_PROPER_FUNCTIONALITY);

        DialogPermission permission = new DialogPermission(context);
        permission.show();
        permission.setValues(title, null, -1, message,
                getString(R.string.lock_ok), getString(R.string.lock_cancel));
        permission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: ");
        // The result code is not used. Usage access is checked directly instead, and the value is
        // read up front for the overlay branch below.
        boolean IsUsageAccess = ((MainActivity) context).home_fragment.appLocker_fragment.hasUsageStatsPermission();
        // The return from usage-access settings continues the chain: Android 6.0 and up go on to
        // the overlay dialog, while older versions, which need no overlay grant, add system apps
        // right away.
        if (requestCode == MyConstants.MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS) {
            Log.d(TAG, "onActivityResult: UsageCalled");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // on Android 6.0 and up the overlay permission is requested as well
                OverlayPermissionDialogFragment();
            } else {
                ((MainActivity) context).home_fragment.appLocker_fragment.simpleAdapter.addSystemAppToLock();
                Log.d(TAG, "onActivityResult: UsageCalled");
            }
        }

        // After the overlay settings screen, system apps are added only if usage access is held;
        // the overlay grant itself is not checked here.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE && IsUsageAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((MainActivity) context).home_fragment.appLocker_fragment.simpleAdapter.addSystemAppToLock();
        }
        // Returning from the storage request reloads the vault fragment by calling its onResume
        // directly.
        if (requestCode == MyConstants.STORAGE_ALL) {
            ((MainActivity) context).home_fragment.vault_fragment.onResume();
        }
    }

    /**
     * Starts the permission chain. On Android 5.0 and up, OK opens the usage-access settings for a
     * result, and onActivityResult then continues with the overlay step. On older versions OK does
     * nothing.
     */
    public void UsageAcessDialogFragment() {
        final String alert_text_warning = context.getResources().getString(R.string.alert_text_warning);
        final String dialog_tip = context.getResources().getString(R.string.dialog_tip);
        final String usage_messege = context.getResources().getString(R.string.usage_messege);
        final String permit_permission_text = context.getResources().getString(R.string.permit_permission_text);

        DialogPermission permission = new DialogPermission(context);
        permission.show();
        permission.setValues(alert_text_warning, dialog_tip, R.drawable.ic_per_two, usage_messege,
                permit_permission_text, getString(R.string.lock_cancel));
        permission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), MyConstants.MY_PERMISSIONS_REQUEST_PACKAGE_USAGE_STATS);
                    }
                }
            }
        });


    }

    /**
     * Sends a plain-text share intent. The text is the share message resource followed by this
     * app's store page address; the intent is started directly, without a chooser.
     */
    public void AppsShareCurrentApplication() {
        /*Share Application*/
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Gps Trip Route Finder");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + Uri.parse("https://play.google.com/store/apps/details?id=com.jalleria.applock.protect.vaultg.fingerlock.free"));
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        startActivity(sharingIntent);
    }
}
