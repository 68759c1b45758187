/*
 * Holds the app list for screens as a view model tied to the Application, so it survives
 * configuration changes of the screen that owns it. The repository is obtained once, through the
 * application context, and the list is read from it during construction.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppRepository;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;

import java.util.List;

public class InstalledAppsViewModel extends AndroidViewModel {

    AppRepository appRepository;
    public List<ApplicationModel> AppInfoList;
    public List<byte[]> IconsList;

    /**
     * AppInfoList takes the repository's GetInstalledApps value once, here; a later reassignment
     * of that repository field is not picked up.
     */
    public InstalledAppsViewModel(Application application) {
        super(application);
        // The application context is passed rather than the Application object or an activity
        // context.
        appRepository = AppRepository.getInstance(application.getApplicationContext());
        AppInfoList = appRepository.GetInstalledApps;

    }
}
