/*
 * Shows the app's side-drawer settings screen: setData builds the entry list for DrawerAdapter,
 * and the adapter calls clickOnItems with the tapped position, which picks the action (screens,
 * rate dialog, share, store and privacy links). The firsTClick flag is shared by clickOnItems,
 * onResume and the rate dialog's buttons, so only one tap goes through until the screen resumes or
 * the dialog resets it. The intruder switch is kept in step with SharePrefs and with the camera
 * permission result, and a native ad is loaded only when remote config and the network allow it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.DrawerAdapter
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ActivityDrawerBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ManageIntrudersData
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.DrawerModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoverSetActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.isCameraPermissionGranted
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.sendFireBaseLog
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogRate

class DrawerActivity : AppCompatActivity(), DrawerAdapter.DrawerItemClick {

    val binding by lazy { ActivityDrawerBinding.inflate(layoutInflater) }
    /**
     * Tap guard. Once a drawer item has been handled it stays true, and further taps are ignored
     * until onResume or the rate dialog's Later or Never buttons set it back to false.
     */
    var firsTClick: Boolean = false

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Must be registered as a field initializer, before the activity starts. A grant turns the
     * switch and the stored flag on. A denial opens this app's system settings page and turns both
     * off. Changing isChecked here also fires the switch listener, and the explicit SharePrefs
     * write that follows stores the same value.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                binding.swInruder.isChecked = true
                SharePrefs.setIntruderOn(this, true)
            } else {
                openAppSettings()
                binding.swInruder.isChecked = false
                SharePrefs.setIntruderOn(this, false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.rvMainNavRecycler.adapter = DrawerAdapter(this, setData(), this)

        nativeAds()

        binding.nav.backIcon.setOnClickListener {
            finish()
        }

        intruderSwitch()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }


    private fun nativeAds() {
        // Both the remote flag and a live connection are needed. If either is missing, the loading
        // card is hidden so no empty ad slot is left on screen.
        if (MyPreference.getRemoteBooleanValues(this, "drawer_native_control") && NetworkUtils.isNetworkAvailable(
                this
            )
        ) {
            NativeAdsManger.requestNativeAd(
                this,
                binding.loadNative.flAdPlaceholder,
                binding.loadNative.loadingCard,
                true,
                false, MyPreference.getRemoteStringValues(this, "admob_native_ad_key_new")
            )
            Log.d(
                MyPreference.TAG,
                "side_exit_ques_int_native_id: " + MyPreference.getRemoteStringValues(
                    this,
                    "admob_native_ad_key_new"
                )
            )
        } else {
            binding.loadNative.loadingCard.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from any screen this activity started makes the drawer clickable again.
        firsTClick = false
    }

    private fun intruderSwitch() {
        // Colors and checked state are applied before the listener is attached, so this initial
        // isChecked write does not flip the stored value.
        if (SharePrefs.getIntruderOn(this)) {
            intruderOnColors()
        } else {
            intruderOfColors()
        }
        // The listener ignores the new checked value and toggles whatever SharePrefs holds. For
        // example, a stored false becomes true and the on colors are applied. This keeps storage
        // in step only while the view and the stored flag agree.
        binding.swInruder.setOnCheckedChangeListener { _, _ ->
            if (SharePrefs.getIntruderOn(this)) {
                SharePrefs.setIntruderOn(this, false)
                intruderOfColors()
            } else {
                intruderOnColors()
                SharePrefs.setIntruderOn(this, true)
            }
        }
    }

    /**
     * Also sets isChecked, which fires the listener if the state actually changes.
     */
    private fun intruderOnColors() {
        binding.swInruder.trackTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.switch_track_color_true
                )
            )
        binding.swInruder.thumbTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.switch_thumb_color_true
                )
            )
        binding.swInruder.isChecked = true
    }

    private fun intruderOfColors() {
        binding.swInruder.trackTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.switch_track_color
                )
            )
        binding.swInruder.thumbTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this, R.color.switch_thumb_color
                )
            )
        binding.swInruder.isChecked = false
    }

    /**
     * List order is the contract with clickOnItems. Index 0 is the intruder manager and index 8 is
     * privacy, so inserting or reordering entries requires updating the when branches.
     */
    private fun setData(): ArrayList<DrawerModel> {
        val drawerData = ArrayList<DrawerModel>()

        val title1 = getString(R.string.intruder_manager)
        drawerData.add(DrawerModel(R.drawable.ic_interudur_manager, title1))

        val title2 = getString(R.string.change_password)
        drawerData.add(DrawerModel(R.drawable.ic_change_password, title2))

        val title5 = getString(R.string.change_langugage)
        drawerData.add(DrawerModel(R.drawable.ic_langueages, title5))

        val title4 = getString(R.string.change_recovery_question)
        drawerData.add(DrawerModel(R.drawable.ic_change_recovery_question, title4))

        // Index 4 has no branch in clickOnItems. Tapping it does nothing except set firsTClick to
        // true.
        drawerData.add(DrawerModel(R.drawable.ic_interudur_manager , "text"))
        val title6 = getString(R.string.rate_us)
        drawerData.add(DrawerModel(R.drawable.ic_rate, title6))

        val title7 = getString(R.string.Share_App)
        drawerData.add(DrawerModel(R.drawable.ic_share, title7))

        val title8 = getString(R.string.more_apps)
        drawerData.add(DrawerModel(R.drawable.ic_more_apps, title8))

        val title9 = getString(R.string.privacy_policy)
        drawerData.add(DrawerModel(R.drawable.ic_privacy, title9))

        return drawerData
    }

    override fun clickOnItems(position: Int) {
        // The flag is set after the action whichever position was tapped, including positions with
        // no branch.
        if (!firsTClick) {
            when (position) {
                0 -> {
                    intruderManager()
                }

                1 -> {
                    changePassword()
                }

                2 -> {
                    changeLanguages()
                }

                3 -> {
                    changeRecovery()
                }

                5 -> {
                    showRateDialog()
                }

                6 -> {
                    shareApp()
                }

                7 -> {
                    moreApps()
                }

                8 -> {
                    dialogPrivacy()
                }
            }
            firsTClick = true
        }
    }

    private fun changeLanguages() {
        firebaseAnalytics.sendFireBaseLog("change_language", "drawer_activity", "dialog")
        startActivity(Intent(this, LanguageActivity::class.java))

    }

    private fun changePassword() {
        firebaseAnalytics.sendFireBaseLog("change_password", "drawer_activity", "lunch")
        startActivity(Intent(this, PasswordSetActivity::class.java).putExtra("ContextFrom", MyConstants.HOMECONTEXT))
    }

    private fun changeRecovery() {
        startActivity(
            Intent(this, PasswordRecoverSetActivity::class.java).putExtra(
                "ContextFrom",
                MyConstants.HOMECONTEXT
            )
        )
    }

    private fun intruderManager() {
        intruderImages()
    }

    fun intruderImages() {
        // With camera permission, the intruder screen opens directly. Otherwise only the
        // permission request runs, and its callback updates the switch without opening the screen.
        if (isCameraPermissionGranted()) {
            startActivity(Intent(this, ManageIntrudersData::class.java))
        } else {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun openAppSettings() {
        // The package-scheme URI points the settings action at this app's own details page rather
        // than the general settings list.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            val uri = Uri.fromParts("package", packageName, null)
            it.data = uri
            startActivity(it)
        }
    }

    private fun showRateDialog() {
        val rate = DialogRate(this)
        // Values are set after show(), once the dialog's views exist.
        rate.show()
        rate.setValues(
            getString(R.string.RATE_US),
            getString(R.string.LATER),
            getString(R.string.NEVER)
        )
        // The dialog does not leave the activity, so onResume never runs. These two buttons clear
        // the tap guard themselves, otherwise the drawer would stay locked.
        rate.setOnClickListener {
            when (it.id) {
                R.id.btn_later -> {
                    firsTClick = false
                }

                R.id.Never -> {
                    firsTClick = false
                }
            }
        }
        rate.onRatingListener {
            // Low ratings go to e-mail feedback, high ones to the store page
            if (it < 3.9) {
                feedback()
            } else {
                rateUs()
            }
        }
    }

    fun feedback() {
        var version: String? = ""
        // A missing package is only logged, and version then keeps its empty default.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val BUILD = Build.MODEL
        val to = resources.getString(R.string.contact_gmail)
        // SENDTO with a mailto URI limits the chooser to e-mail apps, and the address comes from
        // resources.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // trimIndent strips the common leading whitespace, leaving blank lines for the user to
        // write in, followed by a separator and the device model.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            """ 
     
     
     
     
     <---------------->
     MODEL: $BUILD
     """.trimIndent()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // If no mail app can handle the intent, nothing happens and no message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }



    private fun rateUs() {
        // The market scheme opens the store app directly. Without one, startActivity throws, and
        // the catch shows a toast instead.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.UNABLE_TO_FIND_MARKET_APP, Toast.LENGTH_LONG).show()
        }
    }

    private fun shareApp() {
        val i = Intent()
        i.setAction(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_SUBJECT, "Download Gps Trip Route Finder")
        // The store link is built from a fixed package id, not from packageName.
        i.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.share_app_message) + Uri.parse("https://play.google.com/store/apps/details?id=com.jalleria.applock.protect.vaultg.fingerlock.free")
        )
        i.setType("text/plain")
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // Not guarded. If no app accepts ACTION_SEND, the ActivityNotFoundException is not caught
        // here.
        startActivity(i)
        // Set only after startActivity returns, so a throwing start leaves MainActivity2's flag
        // unchanged.
        MainActivity2.isClickedPermission = true
    }

    private fun moreApps() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                )
            )
            // Inside the try, so the flag is set only when the store page actually started.
            MainActivity2.isClickedPermission = true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app found to handle this action", Toast.LENGTH_SHORT).show()
        }
    }

    private fun dialogPrivacy() {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy")
        )
        // Checked up front with resolveActivity instead of catching an exception. The flag is set
        // only when a handler exists.
        if (intent.resolveActivity(packageManager) != null) {
            MainActivity2.isClickedPermission = true
            startActivity(intent)
        } else {
            Toast.makeText(this, "No app found to handle this action", Toast.LENGTH_SHORT).show()
        }
    }

}
