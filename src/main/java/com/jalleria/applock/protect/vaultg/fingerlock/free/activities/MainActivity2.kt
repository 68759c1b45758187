/*
 * Drives the home screen: it applies the saved language, wires the app locker, image vault, video
 * vault, intruder and drawer tiles, and keeps a fingerprint on/off switch in sync with SharePrefs.
 * Tile taps may go through an interstitial ad; the destination is parked in mintent and started
 * from onAdDismiss, which this activity receives after registering with
 * CallbackInterstitialManager in onCreate and again in each onResume. The companion flags
 * isTapAllowed and interstitialMainCounter are shared state: taps and the back button read them,
 * and taps, onResume, onAdDismiss and back presses reset them. On API 33+ the banner waits for the
 * notification permission result, and a grant also starts AppCheckServices in the foreground.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.BannerAdManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InAppUpdate
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityMain2Binding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ExitBottomDialog
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ManageIntrudersData
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.checkPermissionStorage
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.isCameraPermissionGranted
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.requestPermission
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.sendFireBaseLog

import java.util.Locale

class MainActivity2 : AppCompatActivity(), InterstitialCallBack {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use of
     * binding reuses that one instance.
     */
    private val binding by lazy {
        ActivityMain2Binding.inflate(layoutInflater)
    }
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var inAppUpdate: InAppUpdate? = null
    private var clickedOnFingerPrint = false


    companion object {
        /**
         * Counts taps that reach an interstitial-eligible destination while the remote flag is on.
         * It is 0 after onCreate, onAdDismiss or a back press, so the first such tap opens
         * directly (0 -> 1) and the second shows the ad (1 -> 2).
         */
        var interstitialMainCounter = 0
        var isClickedPermission = false
        /**
         * Tap gate shared by the vault, intruder and back-press handlers. Vault and intruder taps
         * clear it; onCreate, onResume and onAdDismiss set it back to true.
         */
        var isTapAllowed = true
        var isNotSplashShowPasswordScreen = true
        /** Read (as a static field) by newCode/AppLockApplication: while true the app-level lock is skipped. */
        @JvmField
        var skipLock = false
    }

    /**
     * Destination of the latest gated tap. onAdDismiss starts whatever is stored here, so it must
     * be assigned before showInterstitialAds is called.
     */
    var mintent: Intent? = null

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Cleared here and again in onResume whenever this screen is shown.
        isNotSplashShowPasswordScreen = false
        interstitialMainCounter = 0
        // Runs before initView and the ad setup, so they already see the updated resource
        // configuration.
        setLocale(this, SharePrefs.getLanguages(this))
        initView()
        loadNativeAd()
        inAppUpdate = InAppUpdate(this@MainActivity2)
        CallbackInterstitialManager.setInterstitialCallBack(this@MainActivity2)
        firebaseAnalytics= FirebaseAnalytics.getInstance(this@MainActivity2)
        isTapAllowed = true
        setListeners()
        CallbackInterstitialManager.setCallBackListiners(this)

        // Below API 33 no notification permission is asked, so the banner loads right away. On 33+
        // bannerAds is called only from requestPermissionLauncher's result, on both grant and
        // denial.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            bannerAds()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }
        onBackPressedCalled()
    }

    /**
     * Picks the configuration update by API level: N and later use updateResources, older versions
     * use updateResourcesLegacy. Both are always given this activity, not the context argument.
     */
    private fun setLocale(context: Context, language: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(this, language)
        } else {
            updateResourcesLegacy(this, language)
        }

    }

    /**
     * Mutates the activity's current resource configuration in place, setting both locale and
     * layout direction, so right-to-left languages flip the layout. Unlike the legacy path, it
     * leaves the JVM default Locale unchanged.
     */
    private fun updateResources(context: Context, language: String) {
        val locale = Locale(language)
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        // The context this returns is not kept; the change that takes effect is the
        // updateConfiguration call on the next line.
        context.applicationContext.createConfigurationContext(config)
        resources.updateConfiguration(config, null)
    }

    private fun updateResourcesLegacy(context: Context, language: String) {
        val locale = Locale(language)
        // Changes the process-wide default Locale, which also affects string formatting outside
        // resources.
        Locale.setDefault(locale)

        val resources = context.resources
        val config = resources.configuration
        config.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLayoutDirection(locale)
        }
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Requests the native ad into the placeholder inside the included loadNative layout, using the
     * ad unit id read from remote values under "home_native_id". The same lookup is repeated only
     * to log it.
     */
    private fun nativeAds() {
        NativeAdsManger.requestNativeAd(this@MainActivity2,binding.loadNative.flAdPlaceholder, binding.loadNative.loadingCard,
            true,
            false,
            MyPreference.getRemoteStringValues(this@MainActivity2, "home_native_id")
        )
        Log.d(MyPreference.TAG, "home_native_id : ${MyPreference.getRemoteStringValues(this@MainActivity2,"home_native_id")}")
    }

    /**
     * Attaches the tile click handlers. Each one logs an analytics event first, so the event is
     * sent even when the tap is then ignored because isTapAllowed is false.
     */
    private fun initView() {
        binding.apply {
            layoutAppLocker.setOnClickListener {
                firebaseAnalytics.sendFireBaseLog(
                    "apps_locker",
                    "main_activity",
                    "lunch"
                )
                // The app locker tap does not clear isTapAllowed, unlike the vault taps, so
                // repeated taps are not blocked.
                if (isTapAllowed) {
                    mintent = Intent(this@MainActivity2, AppLockerActivity::class.java)
                    if (MyPreference.getRemoteBooleanValues(this@MainActivity2, "main_interstitial_control")) {
                        // The ad shows only when the counter is exactly 1. Example: taps with
                        // counter 0 and 1 give open, then ad; if the ad is never dismissed the
                        // counter stays at 2 or higher, and later taps open directly until
                        // something resets it to 0.
                        if (interstitialMainCounter == 1) {
                            CallbackInterstitialManager.showInterstitialAds(
                                this@MainActivity2,
                                binding.loading.layAdLoading
                            )
                        } else {
                            startActivity(mintent)
                        }
                        interstitialMainCounter++
                    } else {
                        startActivity(mintent)
                    }
                }
            }
            // Image vault flow: storage permission first, then camera permission, then
            // ImagesActivity. A tap that triggers either permission request does not open the
            // vault afterwards, so the user must tap again.
            layoutImages.setOnClickListener {
                firebaseAnalytics.sendFireBaseLog(
                    "gallery_vault",
                    "main_activity",
                    "lunch"
                )
                if (isTapAllowed) {
                    // Cleared before the permission checks, so further taps are ignored until
                    // onResume or onAdDismiss sets the flag back.
                    isTapAllowed = false
                    if (!checkPermissionStorage()) {
                        requestPermission()
                    } else {
                        if (!isCameraPermissionGranted()) {
                            // The camera result handler only records the intruder setting or opens
                            // app settings. It does not go on to ImagesActivity.
                            requestCameraPermission.launch(Manifest.permission.CAMERA)
                        } else {
                            mintent = Intent(this@MainActivity2, ImagesActivity::class.java)
                            if (MyPreference.getRemoteBooleanValues(this@MainActivity2, "main_interstitial_control")) {
                                if (interstitialMainCounter == 1) {
                                    CallbackInterstitialManager.showInterstitialAds(
                                        this@MainActivity2,
                                        binding.loading.layAdLoading)
                                } else {
                                    startActivity(mintent)
                                }
                                interstitialMainCounter++
                            } else {
                                startActivity(mintent)
                            }
                        }
                    }
                }
            }
            // Same permission, counter and ad flow as the image tile, with VideosActivity as the
            // destination.
            layoutVideos.setOnClickListener {
                firebaseAnalytics.sendFireBaseLog(
                    "videos_vault",
                    "main_activity",
                    "lunch"
                )
                if (isTapAllowed) {
                    isTapAllowed = false
                    if (!checkPermissionStorage()) {
                        requestPermission()
                    } else {
                        if (!isCameraPermissionGranted()) {
                            requestCameraPermission.launch(Manifest.permission.CAMERA)
                        } else {
                            mintent = Intent(this@MainActivity2, VideosActivity::class.java)
                            if (MyPreference.getRemoteBooleanValues(
                                    this@MainActivity2,
                                    "main_interstitial_control"
                                )
                            ) {
                                if (interstitialMainCounter == 1) {
                                    CallbackInterstitialManager.showInterstitialAds(this@MainActivity2,
                                        binding.loading.layAdLoading)
                                } else {
                                    startActivity(mintent)
                                }
                                interstitialMainCounter++
                            } else {
                                startActivity(mintent)
                            }
                        }
                    }
                }
            }
            // Not gated by isTapAllowed or ads.
            imgDrawer.setOnClickListener {
                startActivity(Intent(this@MainActivity2, DrawerActivity::class.java))
            }
        }
    }

    /**
     * Called after returning from a launched activity, the permission dialog or the settings
     * screen. It reloads the interstitial, re-registers the listener and reopens the tap gate.
     */
    override fun onResume() {
        super.onResume()

        CallbackInterstitialManager.setCallBackListiners(this)
        CallbackInterstitialManager.loadInterstitialAds(this)
        inAppUpdate?.onResume()

        // Set true here and false in onPause, so it tracks whether this screen is in the
        // foreground.
        InterstitialManager.flagThread = true
        // Resets the long-press state kept by the video adapter, so coming back here clears it.
        VideosFileAdapter.isLongPressed = false
        isTapAllowed = true
        isNotSplashShowPasswordScreen = false

        try {
            // Posted so the scroll runs after layout, when the content height and therefore the
            // bottom position are known.
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onPause() {
        super.onPause()
        InterstitialManager.flagThread = false
    }

    override fun onStop() {
        super.onStop()
        // Hides the ad loading overlay, so it is not still showing when the user comes back.
        binding.loading.layAdLoading.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes teardown to InAppUpdate, which was created in onCreate; the safe call covers the
        // case where it was never created.
        inAppUpdate?.onDestroy()
    }

    /**
     * Registered as a property initializer, so it runs when the activity is built, before it is
     * started, as the Activity Result API requires. Its result sets the intruder flag in
     * SharePrefs.
     */
    private val requestCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            SharePrefs.setIntruderOn(this@MainActivity2, true)
        } else {
            // On denial the user is sent to this app's system settings page, and the intruder
            // feature is stored as off.
            openAppSettings()
            SharePrefs.setIntruderOn(this@MainActivity2, false)
        }
    }

    /**
     * Builds a package: URI from this app's package name, so the settings screen opens directly on
     * this app's details.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", this@MainActivity2.packageName, null)
        }
        this.startActivity(intent)
    }

    /**
     * Sets the fingerprint switch's initial checked state and colours before any listener is
     * attached, so that setup does not trigger the toggle logic. It also binds the intruder tile.
     */
    private fun setListeners() {
        if (SharePrefs.getFingerPrintOn(this)) {
            binding.switchCompat.trackTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.switch_track_color_true
                    )
                )
            binding.switchCompat.thumbTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.switch_thumb_color_true
                    )
                )
            binding.switchCompat.isChecked = true
        } else {
            binding.switchCompat.trackTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.switch_track_color
                    )
                )
            binding.switchCompat.thumbTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.switch_thumb_color
                    )
                )
            binding.switchCompat.isChecked = false
        }
        // Below API 23 no listener is attached and the fingerprint row stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {

                val fingerprintManager = getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
                if (fingerprintManager.isHardwareDetected) {

                    // Ignores the checked argument and flips the stored preference instead.
                    // Because the switch starts in sync with SharePrefs, each user toggle flips it
                    // once. Setting isChecked to the value it already has does not call the
                    // listener again.
                    binding.switchCompat.setOnCheckedChangeListener { _, _ ->
                        if (SharePrefs.getFingerPrintOn(this)) {
                            // Turning off shows no toast; only enabling shows the activated
                            // message.
                            SharePrefs.setFingerPrintOn(this, false)
                            binding.switchCompat.isChecked = false
                            binding.switchCompat.trackTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.switch_track_color
                                    )
                                )
                            binding.switchCompat.thumbTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.switch_thumb_color
                                    )
                                )
                        } else {
                            SharePrefs.setFingerPrintOn(this, true)
                            binding.switchCompat.isChecked = true
                            binding.switchCompat.trackTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.switch_track_color_true
                                    )
                                )
                            binding.switchCompat.thumbTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.switch_thumb_color_true
                                    )
                                )
                            Toast.makeText(
                                this,
                                getString(R.string.activated_fingerprint),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                } else {
                    // The fingerprint feature exists but no sensor hardware is detected, so the
                    // row is hidden without a toast.
                    binding.layoutFinger.visibility = View.GONE
                }
            } else {
                binding.layoutFinger.visibility = View.GONE
                // The device lacks the fingerprint feature, so the row is hidden and a "not
                // supported" toast is shown each time setListeners runs.
                Toast.makeText(this, getString(R.string.not_supported), Toast.LENGTH_SHORT).show()
            }
        }
        // Intruder tile: checks storage permission, then intruderImages checks camera permission.
        // It uses the same tap gate as the vault tiles but never shows an interstitial.
        binding.imgIntruder.setOnClickListener {
            firebaseAnalytics.sendFireBaseLog(
                "intruder_selfie",
                "main_activity", "lunch"
            )
            if (isTapAllowed) {
                isTapAllowed = false
                if (!checkPermissionStorage()) {
                    requestPermission()
                } else {
                    intruderImages()
                }
            }
        }
    }

    /**
     * Opens ManageIntrudersData only if the camera permission is already granted. Otherwise it
     * asks for it, and the result handler stores the intruder setting instead of navigating.
     */
    private fun intruderImages() {
        if (isCameraPermissionGranted()) {
            mintent = Intent(this@MainActivity2, ManageIntrudersData::class.java)
            startActivity(mintent)
        } else {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }
    /**
     * Registered once with this activity as the lifecycle owner and enabled from the start, so
     * every back press comes here instead of closing the activity.
     */
    fun onBackPressedCalled() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While a vault or intruder tap is still pending, back presses are ignored.
                // Otherwise the ad counter is reset and the exit bottom sheet is shown.
                if (isTapAllowed) {
                    interstitialMainCounter = 0
                    val fragment = ExitBottomDialog()
                    fragment.show(supportFragmentManager, "custom_dialog")
                }
            }
        })
    }

    /**
     * Called through InterstitialCallBack once the ad is closed. It reopens the tap gate, starts
     * the parked destination and resets the counter, so the next eligible tap opens without an ad.
     */
    override fun onAdDismiss() {
        isTapAllowed = true
        mintent?.let { startActivity(it) }
        interstitialMainCounter = 0

    }
    /**
     * Launched only on API 33+. The banner loads whatever the answer is, and only a grant starts
     * the service.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                bannerAds()
                startService()
            } else {
                bannerAds()
            }
        }

    private fun requestNotificationPermission() {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Reached only from the notification permission result, which is launched only on API 33+, so
     * the version check always passes on that path.
     */
    private fun startService() {
        val serviceIntent = Intent(this, AppCheckServices::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startForegroundService(serviceIntent)
        }
    }

    /**
     * Shows and loads the banner only when the network check passes and the remote flag
     * "home_banner_control" is true. In every other case the banner frame is hidden.
     */
    private fun bannerAds()
    {
        if (NetworkUtils.isNetworkAvailable(this)){
            if (MyPreference.getRemoteBooleanValues(this@MainActivity2,"home_banner_control")) {
                binding.frameBanner.visibility = View.VISIBLE
                BannerAdManager(this@MainActivity2).loadAdmobBanner(binding.frameBanner)

            } else {
                binding.frameBanner.visibility = View.GONE
            }
        }
        else {
            binding.frameBanner.visibility = View.GONE
        }
    }
    /**
     * Requests the native ad only when the network is available and the remote flag
     * "main_native_control" is true. Otherwise it hides the loading card, so no empty placeholder
     * stays on screen.
     */
    private fun loadNativeAd() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (MyPreference.getRemoteBooleanValues(this@MainActivity2,"main_native_control")) {
                nativeAds()

            }  else  {
                binding.loadNative.loadingCard.visibility  = View.GONE
            }
        }
        else {
            binding.loadNative.loadingCard.visibility  = View.GONE

        }
    }

}
