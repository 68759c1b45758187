package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalleria.applock.protect.vaultg.fingerlock.free.R

@SuppressLint("RestrictedApi")
class InAppUpdate(private val activity: AppCompatActivity) : InstallStateUpdatedListener {

    private val MY_REQUEST_CODE = 500
    private var parentActivity: Activity = activity
    private var TAG = "InAppUpdate"
    private var currentType = AppUpdateType.IMMEDIATE
    private var appUpdateManager: AppUpdateManager? = null
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    init {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(parentActivity)
            val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

            // The info task completes asynchronously; this listener runs only after Play returns
            // the update info, not during construction.
            appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
                Log.d(TAG, ": " + appUpdateInfo.updateAvailability() + " " + appUpdateInfo.updatePriority() + " ")

                // Either allowed type lets the flow start. startUpdate requests IMMEDIATE when
                // it is allowed, and FLEXIBLE otherwise.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Check if the flexible or immediate update type is allowed
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ||
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        startUpdate(appUpdateInfo)
                    }
                }
            }

            // Registered so onStateUpdate hears download progress; onDestroy must undo this.
            appUpdateManager?.registerListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Initialize ActivityResultLauncher
        initLauncher()
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this class
     * has to be built early, for example in onCreate.
     */
    private fun initLauncher() {
        activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Update flow completed successfully
                }
                else -> {
                    // Update flow failed or was canceled
                    Log.e(TAG, "Update flow failed! Result code: ${result.resultCode}")
                }
            }
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            currentType = AppUpdateType.FLEXIBLE
        }
        appUpdateManager?.startUpdateFlowForResult(
            appUpdateInfo,
            activityResultLauncher!!,
            AppUpdateOptions.newBuilder(currentType).build()
        )
    }

    /**
     * Call from the activity's onResume. currentType is FLEXIBLE only after startUpdate started
     * a flexible flow; then a finished download is offered for install. Otherwise the IMMEDIATE
     * branch resumes a flow the user left.
     */
    fun onResume() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            try {
                if (currentType == AppUpdateType.FLEXIBLE) {
                    // If the update is downloaded but not installed, notify the user to complete the update.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        flexibleUpdateDownloadCompleted()
                    }
                } else {
                    // Check if Immediate update is in progress.
                    if (currentType == AppUpdateType.IMMEDIATE) {
                        // This status means an update started through this API has not finished,
                        // so the full-screen flow is shown again.
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // If an in-app update is already running, request it to continue.
                            appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                activityResultLauncher!!,
                                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Flexible update only: Notifies the user when the download is complete
    private fun flexibleUpdateDownloadCompleted() {
        try {
            // R.id.mainLayoutActivity must be in the current layout. If it is missing,
            // Snackbar.make throws, the catch swallows it, and no prompt appears.
            val snackbar = Snackbar.make(
                parentActivity.findViewById(R.id.mainLayoutActivity),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.anchorView = parentActivity.findViewById(R.id.layout_app_locker)
            // completeUpdate restarts the app to install the downloaded update.
            snackbar.setAction("RESTART") {
                appUpdateManager?.completeUpdate()
            }
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Unregister the install state listener
    fun onDestroy() {
        try {
            appUpdateManager?.unregisterListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the manager for each install state change; only DOWNLOADED is acted on.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Notify the user that the update has been downloaded.
            flexibleUpdateDownloadCompleted()
        }
    }
}
