/*
 * Builds two one-shot lists of launcher activities from the package manager, split by whether
 * their package name appears in the list returned by AppDatabase.AppPackgeName(). Each flow
 * queries the launcher activities, reads that list, filters, maps each match to an AppsModel with
 * its label and icon, and emits a single list. The two results are disjoint, since one keeps only
 * names in the list and the other only names outside it. This app's own package is left out of
 * both.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.AppsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AppLockViewModel : ViewModel() {

    /**
     * The flow is cold, so each collection repeats the whole query; flowOn moves that work to the
     * IO dispatcher.
     */
    fun getAppsUnlock(context: Context, appDatabase: AppDatabase): Flow<MutableList<AppsModel>> = flow {
        val packageManager: PackageManager = context.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(mainIntent, 0)
        // A null result is treated as no stored packages, so every non-system app lands here.
        val lockedPackages = appDatabase.AppPackgeName() ?: emptyList()

        val filteredApps = mutableListOf<AppsModel>()

        // Results are per activity, so a package with two launcher activities yields two entries.
        for (app in apps) {
            val appInfo = app.activityInfo
            if (!isSystemApp(context, appInfo.packageName) && // Check if it's not a system app
                appInfo.packageName != context.packageName &&
                !lockedPackages.contains(appInfo.packageName)
            ) {
                filteredApps.add(
                    AppsModel(
                        appInfo.loadLabel(packageManager).toString(),
                        appInfo.packageName,
                        appInfo.loadIcon(packageManager),
                        false
                    )
                )
            }
        }

        // Emits once, after the loop; an empty list is still emitted.
        emit(filteredApps)
    }.flowOn(Dispatchers.IO)


    /**
     * Counts an app as system only when its installed APK path begins with "/system".
     */
    private fun isSystemApp(context: Context, packageName: String): Boolean {
        return try {
            val applicationInfo = context.packageManager.getPackageInfo(packageName, 0).applicationInfo
            (applicationInfo.sourceDir.startsWith("/system"))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // An uninstalled or unknown package counts as non-system, so it can still be listed.
            false
        }
    }

    fun getAppsLocked(context: Context, appDatabase: AppDatabase): Flow<MutableList<AppsModel>> = flow {
        val packageManager: PackageManager = context.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(mainIntent, 0)
        val lockedPackages = appDatabase.AppPackgeName() ?: emptyList()
        val filteredApps = mutableListOf<AppsModel>()

        for (app in apps) {
            val appInfo = app.activityInfo
            // There is no system-app check here, so a stored system package still appears, and
            // without flowOn this flow runs on the collector's dispatcher.
            if ((appInfo.packageName != context.packageName) &&
                lockedPackages.contains(appInfo.packageName)
            ) {
                filteredApps.add(
                    AppsModel(
                        appInfo.loadLabel(packageManager).toString(),
                        appInfo.packageName,
                        appInfo.loadIcon(packageManager),
                        true
                    )
                )
            }
        }
        emit(filteredApps)
    }

}
