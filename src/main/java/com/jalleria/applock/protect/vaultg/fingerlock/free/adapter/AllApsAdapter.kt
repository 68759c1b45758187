/*
 * Shows installed apps as rows with an icon, a name and a lock or unlock image, and switches an
 * app's locked state when its row is tapped. A tap first checks the usage-access flag stored in
 * SharePrefs. If the flag is not set, the host is told through AppsPermissionInterface. If it is
 * set, a shared click counter may show an interstitial ad, the database row is written or deleted,
 * the item is removed from the list, and AppCheckServices is started with the lock-service action.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalleria.applock.protect.vaultg.fingerlock.free.R
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.AppLockerActivity
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase
import com.jalleria.applock.protect.vaultg.fingerlock.free.databinding.ApplockItemLayoutBinding
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.AppsModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.AppCheckServices
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.hideKeyboard

/**
 * arrayList is held by reference, so items removed on a tap are also removed from the list the
 * caller passed in or gave to updateData.
 */
class AllApsAdapter(
    val context: Activity,
    var arrayList: MutableList<AppsModel>,
    val appDatabase: AppDatabase,
    val layAdLoading: View,
    val appsPermissionInterface: AppsPermissionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host to react when a row is tapped before usage-access permission is
     * recorded as granted.
     */
    interface AppsPermissionInterface {
        fun clickOnAppsPermission()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ApplockItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return AppsListItem(binding)
    }

    /**
     * Swaps in the new list without copying it and redraws every row; assigning arrayList directly
     * would not refresh the view.
     */
    fun updateData(newApps: MutableList<AppsModel>) {
        arrayList = newApps
        notifyDataSetChanged()
    }


    inner class AppsListItem(val binding: ApplockItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppsListItem).apply {
            val app = arrayList[position]
            val allPackageNames = appDatabase.AppPackgeName() ?: emptyList()
            allPackageNames.contains(app.pagckageName)
            binding.appIcon.setImageDrawable(app.icon)
            binding.appPackgeName.text = app.name
            // The image follows the model's is_app_locked flag as it stands at bind time.
            if (arrayList[position].is_app_locked) {
                binding.ivLock.setBackgroundResource(R.drawable.ic_lock_close)
            } else {
                binding.ivLock.setBackgroundResource(R.drawable.ic_lock_open)
            }
            // The listener captures position at bind time. Every toggle ends in
            // notifyDataSetChanged, which rebinds all rows, so the captured positions match the
            // shorter list.
            binding.lockParent.setOnClickListener {
                if (!SharePrefs.getAppsUsageAccessPermission(context)) {
                    appsPermissionInterface.clickOnAppsPermission()
                } else {
                    // The counter is static on AppLockerActivity, so taps from any holder add to
                    // the same count. It is reset only after an ad is shown.
                    AppLockerActivity.adsClickCout++
                    if (MyPreference.getRemoteBooleanValues(
                            context,
                            "apps_interstitial_control"
                        )
                    ) {
                        // Example: with the remote flag on and the counter starting at 0, the
                        // first two allowed taps only toggle locks and the third also shows the ad
                        // and sets the counter back to 0; the toggle below runs on every allowed
                        // tap either way.
                        if (AppLockerActivity.adsClickCout == 3){
                            context.hideKeyboard(binding.lockParent)
                            CallbackInterstitialManager.showInterstitialAds(
                                context, layAdLoading, object : InterstitialCallBack{
                                    override fun onAdDismiss() {
                                        Log.d("TAG", "onAdDismiss: ")
                                        Log.d("TAG", "onAdDismiss: 2")
                                        // Preloads the next interstitial once the current one is
                                        // closed.
                                        CallbackInterstitialManager.loadInterstitialAds(context)
                                    }

                                }
                            )
                            AppLockerActivity.adsClickCout = 0
                        }

                    }
                    if (!(arrayList[position].is_app_locked)) {
                        // Locking stores the app's name and package, with null in the third field
                        // and true in the last.
                        appDatabase.updateLockAppData(
                            Applock_Model(
                                app.name,
                                app.pagckageName,
                                null,
                                true
                            )
                        )
                        app.is_app_locked = true
                        // Both branches remove the tapped item, so an app leaves this list
                        // whichever way it was switched.
                        arrayList.remove(app)
                        val intent =
                            Intent(
                                context,
                                AppCheckServices::class.java
                            )
                        intent.action = "com.applock.intent.action.start_lock_service"
                        // From Android O, startForegroundService is used to start the service;
                        // older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }

                        binding.ivLock.setBackgroundResource(R.drawable.ic_lock_close)
                    } else {
                        binding.ivLock.setBackgroundResource(R.drawable.ic_lock_open)
                        // Unlocking deletes the stored row that matches both the name and the
                        // package.
                        appDatabase.deleteByPackgeNameAppName(
                            app.name,
                            app.pagckageName
                        )
                        arrayList.remove(app)

                        app.is_app_locked = false
                        val intent =
                            Intent(
                                context,
                                AppCheckServices::class.java
                            )
                        intent.action = "com.applock.intent.action.start_lock_service"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(intent)
                        } else {
                            context.startService(intent)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Counts the current list, which shrinks by one after each toggle.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }


}
