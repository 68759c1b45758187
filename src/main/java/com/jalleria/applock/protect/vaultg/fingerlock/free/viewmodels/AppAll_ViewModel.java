/*
 * Android view model that, when built, gets the shared AppRepository through getInstance with the
 * application context, so it holds no activity context; it exposes a public LiveData field typed
 * as a list of app rows.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppRepository;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;

import java.util.List;

public class AppAll_ViewModel extends AndroidViewModel {

    private AppRepository appRepository;
    public LiveData<List<AppAll_Table>> appLockList;

    public AppAll_ViewModel(Application application) {
        super(application);
        appRepository = AppRepository.getInstance(application.getApplicationContext());

    }
}
