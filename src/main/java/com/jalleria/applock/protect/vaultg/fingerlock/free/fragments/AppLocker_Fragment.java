/*
 * Shows the app-locker tab's list of installed apps. On view creation it reads the app list from
 * an activity-scoped InstalledAppsViewModel, splits it into locked, system and user groups, and
 * hands the full list, the database, three header rows and the groups to a SimpleAdapter. The
 * SearchView sends each query change to the adapter's filter after resetting the adapter's full
 * list to fresh headers, and closing the search clears the query and redraws the list. If the app
 * list is missing, a toast asks the user to restart the app.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.SimpleAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IconPModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.AppAll_ViewModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.InstalledAppsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AppLocker_Fragment extends Fragment {

    private Context context;


    private LinearLayoutManager linearLayoutManager;
    public final  static String TAG="MyTag";
    public AppAll_ViewModel appAll_viewModel;
    AlertDialog.Builder builder;


    private List<IconPModel> IconsList = new ArrayList<>();
    public SimpleAdapter simpleAdapter;
    List<ApplicationModel> installedApps;
    InstalledAppsViewModel simpleViewModel;
    AppDatabase appDatabase;
    private RecyclerView rv_AppLocker;
    public boolean SearchViewActive;

 /**
  * Rebuilt from scratch by each SeprateList call and passed to the adapter through setChildLists.
  */
 public List<ApplicationModel> LockedApps,SystemApps,UserApps;
 public  static int NotifyItemPosition;
 public SearchView searchView;
    public TextView textView;
    int ListSizeFromDb = 0;
    int StartIndex=0;
    int EndIndex=100;

    /**
     * The context is kept for the database lookup, the toasts, the adapter and the usage-stats
     * check.
     */
    public AppLocker_Fragment(Context mContext) {
        context=mContext;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_app_locker, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appDatabase = AppDatabase.getAppDatabase(context.getApplicationContext());
        InitSimpleViewModel();
        try {
            // The view model is scoped to the host activity through requireActivity(), so the list
            // is the one held at activity level, not a copy made for this fragment.
            installedApps =  simpleViewModel.AppInfoList;
            // SeprateList must run before the recycler view is set up, because setChildLists hands
            // over the groups it builds. If installedApps is null, size() throws a
            // NullPointerException that the catch below absorbs, so no adapter is created and
            // simpleAdapter stays null.
            SeprateList();

            if (installedApps != null) {
                InitRecyclerViewSimple(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (installedApps == null) {
            Toast.makeText(context, R.string.PLEASE_RESTART_YOUR_APP_MEMORY_ALLOCATION_ERROR_IN_LOADING_APPS, Toast.LENGTH_LONG).show();
        }


        searchView = view.findViewById(R.id.search_view);
        // The query text field inside the AppCompat SearchView is found by its framework id so its
        // text color can be set.
        textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.BLACK);
        searchView.clearFocus();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the collapsed view expands it into an editable field.
                    searchView.onActionViewExpanded();
                }
            });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text change, including clearing the field to empty, marks search as active.
                // Only the close listener sets the flag back to false.
                SearchViewActive=true;
                // The adapter is null when the app list failed to load, so search does nothing in
                // that case.
                if (simpleAdapter == null) {
                    return false;
                }
                // A new header list is supplied on every keystroke before filtering, so the filter
                // always starts from the same three header rows.
                simpleAdapter.setFullList(Header());
                simpleAdapter.getFilter().filter(newText);
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                SearchViewActive=false;
                // Passing false clears the text without submitting it.
                searchView.setQuery("", false);
                if (simpleAdapter == null) {
                    return false;
                }
                simpleAdapter.setFullList(Header());
                simpleAdapter.notifyDataSetChanged();
                return false;
            }
        });

    }


    /**
     * Each app goes into at most one group. A locked app of either type goes to LockedApps, an
     * unlocked "user_app_child" goes to UserApps, an unlocked "system_app_child" goes to
     * SystemApps, and any other type is left out. For example, a locked system app lands in
     * LockedApps, not SystemApps.
     */
    public void SeprateList() {

        LockedApps = new ArrayList<>();
        SystemApps = new ArrayList<>();
        UserApps = new ArrayList<>();

        Log.d(TAG, "SeprateList: Installed App Size :" + installedApps.size());
        for (int i = 0; i < installedApps.size(); i++) {
            if (installedApps.get(i).getApp_type().equals("user_app_child") && installedApps.get(i).isIs_app_locked()) {
                LockedApps.add(installedApps.get(i));
            } else if (installedApps.get(i).getApp_type().equals("user_app_child") && !installedApps.get(i).isIs_app_locked()) {
                UserApps.add(installedApps.get(i));
            } else if (installedApps.get(i).getApp_type().equals("system_app_child") && installedApps.get(i).isIs_app_locked()) {
                LockedApps.add(installedApps.get(i));
            } else if (installedApps.get(i).getApp_type().equals("system_app_child") && !installedApps.get(i).isIs_app_locked()) {
                SystemApps.add(installedApps.get(i));
            }

        }

        Log.d(TAG, "SeprateList: Locked App Size :" + LockedApps.size());
        Log.d(TAG, "SeprateList: System App Size :" + SystemApps.size());
        Log.d(TAG, "SeprateList: User App Size :" + UserApps.size());
    }

    // initializing recycler view
    private void InitRecyclerViewSimple(View view) {

        Log.d("AppLockTag", "InitRecyclerViewSimple: Called");
        // The adapter gets the whole ungrouped list together with the headers. The groups are
        // passed in after it is attached.
        simpleAdapter = new SimpleAdapter(context, installedApps, appDatabase, Header());

        rv_AppLocker = view.findViewById(R.id.rv_AppLocker);
        linearLayoutManager = new LinearLayoutManager(context);
        rv_AppLocker.setLayoutManager(linearLayoutManager);

        // Tells RecyclerView that changes to the adapter's items will not change the list view's
        // own size, which lets it skip some relayouts.
        rv_AppLocker.setHasFixedSize(true);
        rv_AppLocker.setAdapter(simpleAdapter);
        simpleAdapter.setChildLists(LockedApps,SystemApps,UserApps);
    }


    /**
     * Each call builds three new header rows, each with a false lock flag, a type tag and an icon
     * resource, so the adapter never shares a header list between calls.
     */
    private List<ApplicationModel> Header() {
        List<ApplicationModel> list = new ArrayList<>();

        list.add(new ApplicationModel("Locked Application", false, "locked_app", R.drawable.locked_app));
        list.add(new ApplicationModel("System Application", false, "system_app", R.drawable.system_app));
        list.add(new ApplicationModel("User Application", false, "user_app_", R.drawable.user_app));
        return list;
    }

    // initializing InstalledAppsViewModel
    private void InitSimpleViewModel() {

        simpleViewModel = new ViewModelProvider(requireActivity()).get(InstalledAppsViewModel.class);

    }


    // Check permission of usage access
    public boolean hasUsageStatsPermission() {
        // Returns true only when the usage-stats app op is MODE_ALLOWED for this app's uid and
        // package.
        AppOpsManager appOpsManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }
        // Below API 21 this stays 0, which is the value of AppOpsManager.MODE_ALLOWED, so the
        // method returns true on those versions.
        int mode = 0;
        // The combined check holds only on API 21 and up, because LOLLIPOP is above KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
        }
        return (mode == AppOpsManager.MODE_ALLOWED);
    }


}
