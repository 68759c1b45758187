/*
 * Shows installed apps as a RecyclerView of collapsible sections. Header rows are typed
 * "locked_app", "system_app" or "user_app_" and sit in the visible list. Their child rows, typed
 * "system_app_child" or "user_app_child", are copied in from LockedApps, SystemApps or UserApps
 * when a header expands and are removed again when it collapses. Tapping a child's lock icon moves
 * that model between LockedApps and its own section list, writes or deletes its lock record in
 * AppDatabase, shifts the row and broadcasts that lock state changed. Clicks, expand, collapse and
 * filtering all read the section lists, so setChildLists has to run before any of them.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ApplicationModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IconPModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.CacheImageManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.CloseAction;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.PlusAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The app type string of each ApplicationModel selects its view type, its binding and its click
 * behaviour. Child rows are the same objects held in the section lists, so a lock flag changed
 * through the visible list is also seen through LockedApps, SystemApps or UserApps.
 */
public class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    /**
     * Flat list walked by SeprateList and addSystemAppToLockInPlace, and
     * LoadImageInAdapterOnPosition writes icon bytes into it. It is not the list the RecyclerView
     * draws.
     */
    public List<ApplicationModel> applicationInfos;

    /**
     * Section contents keyed by header type. Their sizes decide how many rows Expand inserts and
     * Collapse removes, and an empty one makes a header tap show a toast instead of expanding.
     */
    public List<ApplicationModel> SystemApps;
    public List<ApplicationModel> UserApps;
    public List<ApplicationModel> LockedApps;
    public List<IconPModel> iconPModelList;
    /**
     * list holds the rows actually drawn, with headers and visible children in order. fullList is
     * what an empty filter query restores. The constructor points both at the same list object.
     */
    List<ApplicationModel> list, fullList;
    private AppDatabase appDatabase;
    private Context context;
    /**
     * Becomes true as soon as removeSystemAppToLock scans one row; nothing in this class sets it
     * back to false.
     */
    private boolean SystemAppsRemovedFromList;
    public static final String TAG = "AppLockTag";
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    /**
     * Keeps the given lists by reference rather than copying them, so edits made by the caller
     * show up here and the reverse. applicationInfos is kept apart from the visible rows.
     */
    public SimpleAdapter(Context context, List<ApplicationModel> applicationInfos, AppDatabase appDatabase, List<ApplicationModel> applicationModels) {
        list = applicationModels;
        fullList = applicationModels;
        this.context = context;
        this.applicationInfos = applicationInfos;
        this.appDatabase = appDatabase;
        Log.d(TAG, "SimpleAdapter Constructor: " + list.size());


    }


    /**
     * Sorts applicationInfos into the three section lists by type and lock flag. Locked
     * "user_app_" or "system_app" entries go to LockedApps, and unlocked ones go to UserApps or
     * SystemApps. Entries of any other type are skipped. It appends without clearing, so a second
     * call adds each entry again, and setChildLists must have supplied the lists first.
     */
    public void SeprateList() {
        for (int i = 0; i < applicationInfos.size(); i++) {
            if (applicationInfos.get(i).getApp_type().equals("user_app_") && applicationInfos.get(i).isIs_app_locked()) {
                LockedApps.add(applicationInfos.get(i));
            } else if (applicationInfos.get(i).getApp_type().equals("user_app_") && !applicationInfos.get(i).isIs_app_locked()) {
                UserApps.add(applicationInfos.get(i));
            } else if (applicationInfos.get(i).getApp_type().equals("system_app") && applicationInfos.get(i).isIs_app_locked()) {
                LockedApps.add(applicationInfos.get(i));
            } else if (applicationInfos.get(i).getApp_type().equals("system_app") && !applicationInfos.get(i).isIs_app_locked()) {
                SystemApps.add(applicationInfos.get(i));
            }
        }
    }


    /**
     * Stores the caller's section lists as they are, so expanding, locking and unlocking edit
     * those same lists. Also starts a fresh iconPModelList, which
     * LoadImageInAdapterOnPositionPackage needs to exist.
     */
    public void setChildLists(List<ApplicationModel> LockedApps, List<ApplicationModel> SystemApps, List<ApplicationModel> UserApps) {
        iconPModelList = new ArrayList<>();
        this.LockedApps = LockedApps;
        this.SystemApps = SystemApps;
        this.UserApps = UserApps;
    }


    /**
     * Puts the bytes on the applicationInfos entry at position and asks the RecyclerView to rebind
     * the row with that same index.
     */
    public void LoadImageInAdapterOnPosition(byte[] bytesmodel, int position) {
        applicationInfos.get(position).setBytes(bytesmodel);
        notifyItemChanged(position);
    }

    /**
     * Appends to the list made in setChildLists; nothing is refreshed here.
     */
    public void LoadImageInAdapterOnPositionPackage(List<IconPModel> iconPModels) {
        iconPModelList.addAll(iconPModels);
    }


    /**
     * Header types get the section header layout in MyViewHolder; every other type gets the app
     * row layout in ChildViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        Log.d(TAG, "onCreateViewHolder: OnCreateView Holder :" + viewType);
        if (viewType == HEADER) {
            holder = new MyViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.applock_item_header_layout, parent, false));
            Log.d(TAG, "onCreateViewHolder: OnCreateView Holder if Header :" + viewType);
        } else {
            holder = new ChildViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.applock_item_layout, parent, false));
            Log.d(TAG, "onCreateViewHolder: OnCreateView Holder else child :" + viewType);
        }
        return holder;
    }


    /**
     * Binding follows the row's app type. A row whose type is neither a header type nor a child
     * type keeps whatever the recycled view already showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: " + position);

        // These three strings must stay in step with getItemViewType, because the holder is cast
        // to MyViewHolder here and a child holder would throw ClassCastException.
        if (list.get(position).getApp_type().equals("locked_app") || list.get(position).getApp_type().equals("system_app") || list.get(position).getApp_type().equals("user_app_")) {
            Log.d(TAG, "onBindViewHolder  if Header  : " + position);
            MyViewHolder header = (MyViewHolder) holder;
            if (list.get(position).getApp_type().equals("locked_app")) {
                header.AppTypeName.setText(R.string.Is_Locked_App);
            } else if (list.get(position).getApp_type().equals("system_app")) {
                header.AppTypeName.setText(R.string.Is_System_App);
            } else if (list.get(position).getApp_type().equals("user_app_")) {
                header.AppTypeName.setText(R.string.Is_User_App);
            } else {
                header.AppTypeName.setText(list.get(position).getApp_name());
            }
            // getIcon is used as a drawable resource id for the header's section icon.
            header.AppTypeIcon.setBackgroundResource(list.get(position).getIcon());
            // CloseAction with 0 marks an open section and PlusAction with 1 a closed one. Expand
            // calls notifyItemChanged, so this branch repaints the header after it opens.
            if (list.get(position).isExpanded()) {
                header.ExpandView.setAction(new CloseAction(), 0);
                Log.d(TAG, "onBindViewHolder  if Header  : Is Exapnded ");
            } else {
                header.ExpandView.setAction(new PlusAction(), 1);
                Log.d(TAG, "onBindViewHolder  else Header  : not Exapnded ");
            }
        } else if (list.get(position).getApp_type().equals("system_app_child") || list.get(position).getApp_type().equals("user_app_child")) {
            Log.d(TAG, "onBindViewHolder  else Child  : " + position);
            ChildViewHolder childholder = (ChildViewHolder) holder;


            // Child rows read name, package and lock flag straight from the model, so a change to
            // the model is shown on the next rebind.
            String appName = list.get(position).getApp_name();
            String packgeName = list.get(position).getPackage_name();
            boolean isLocked = list.get(position).isIs_app_locked();
            if (list.get(position).getApp_type().equals("system_app_child")) {
                childholder.apptype.setText(R.string.Is_System_App);
            } else if (list.get(position).getApp_type().equals("user_app_child")) {
                childholder.apptype.setText(R.string.Is_User_App);

            }

            // Icons come only from CacheImageManager, looked up by package name, and Glide loads
            // them with the application context. When no bitmap is cached, the ImageView is not
            // touched.
            Bitmap bitmap = CacheImageManager.getImage(context, packgeName);
            if (bitmap != null) {
                Glide.with(context.getApplicationContext()).load(bitmap).into(childholder.AppIcon);
            }


            childholder.AppName.setText(appName);

            // The padlock mirrors isIs_app_locked; the click handler in ChildViewHolder also sets
            // it directly when the flag changes.
            if ((isLocked)) {
                childholder.IslockedIcon.setBackgroundResource(R.drawable.ic_lock_close);
            } else if (!(isLocked)) {
                childholder.IslockedIcon.setBackgroundResource(R.drawable.ic_lock_open);
            }
        }
    }

    /**
     * Returns 0 while list is null instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (list != null) {

            Log.d(TAG, "getItemCount: " + list.size());
            return list.size();
        } else {
            Log.d(TAG, "getItemCount: 0");
            return 0;
        }

    }

    /**
     * Any type outside the five known strings falls back to HEADER, so Collapse treats such a row
     * as a header and removes nothing after it.
     */
    @Override
    public int getItemViewType(int position) {
        Log.d(TAG, "getItemViewType: View Type");
        int ViewType = HEADER;
        if (list.get(position).getApp_type().equals("locked_app") || list.get(position).getApp_type().equals("system_app") || list.get(position).getApp_type().equals("user_app_")) {
            ViewType = HEADER;
            Log.d(TAG, "getItemViewType: ViewType :" + ViewType);
        } else if (list.get(position).getApp_type().equals("system_app_child") || list.get(position).getApp_type().equals("user_app_child")) {
            ViewType = CHILD;
            Log.d(TAG, "getItemViewType: ViewType :" + ViewType);
        }
        return ViewType;
    }


    /**
     * Holds one section header; a tap anywhere on the row toggles that section.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView AppTypeIcon;
        private TextView AppTypeName;
        private ActionView ExpandView;

        MyViewHolder(View itemView) {
            super(itemView);

            AppTypeIcon = itemView.findViewById(R.id.app_type_Name_Icon);
            AppTypeName = itemView.findViewById(R.id.app_type_Name);
            ExpandView = itemView.findViewById(R.id.exapnd_arrow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time because rows shift as sections open and
                    // close. A type other than the three header strings matches no case and does
                    // nothing.
                    String appType = list.get(getAdapterPosition()).getApp_type();

                    switch (appType) {
                        case "locked_app":
                            // An empty section only shows a toast, so a tap never opens a header
                            // with no rows under it.
                            if (LockedApps.size() < 1) {
                                Toast.makeText(context, R.string.lock_app_not_found, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            ExpandOrCollapse();
                            break;
                        case "system_app":
                            if (SystemApps.size() < 1) {
                                Toast.makeText(context, R.string.system_app_not_found, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            ExpandOrCollapse();
                            break;
                        case "user_app_":
                            if (UserApps.size() < 1) {
                                Toast.makeText(context, R.string.user_app_not_found, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            ExpandOrCollapse();
                            break;
                    }


                }
            });

        }


        /**
         * The model's expanded flag, not the icon, decides the direction. Collapsing sets the plus
         * icon directly, while opening relies on Expand's notifyItemChanged to redraw it.
         */
        private void ExpandOrCollapse() {
            if (list.get(getAdapterPosition()).isExpanded()) {
                ExpandView.setAction(new PlusAction(), 1);
                Collapse(getAdapterPosition(), list.get(getAdapterPosition()).getApp_type());
            } else {
                Expand(getAdapterPosition(), list.get(getAdapterPosition()).getApp_type());
            }
        }
    }


    /**
     * Holds one app row; only the lock icon reacts to taps.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView AppIcon, IslockedIcon;
        private TextView AppName, apptype;

        ChildViewHolder(View itemView) {
            super(itemView);
            AppIcon = itemView.findViewById(R.id.app_icon);
            AppName = itemView.findViewById(R.id.app_packge_name);
            IslockedIcon = itemView.findViewById(R.id.iv_lock);
            apptype = itemView.findViewById(R.id.app_type_view);

            IslockedIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An unlocked app is locked only once the needed permissions are granted;
                    // otherwise a MainActivity dialog is shown and nothing changes. context must
                    // be a MainActivity, since it is cast here.
                    if (!list.get(getAdapterPosition()).isIs_app_locked()) {
                        // Usage access is asked of the app locker fragment, reached through
                        // MainActivity's home fragment, so both must already exist.
                        boolean hasPermission = ((MainActivity) context).home_fragment.appLocker_fragment.hasUsageStatsPermission();
                        // From API level M (23) the overlay permission is also needed. Usage
                        // access is checked first, so a user missing both permissions sees the
                        // usage dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (hasPermission && Settings.canDrawOverlays(context)) {

                                Log.d("MyTagCheck", "onClick: Usage Permission :" + hasPermission);
                                lockedApp();
                            } else if (!hasPermission) {
                                ((MainActivity) context).UsageAcessDialogFragment();
                            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && !Settings.canDrawOverlays(context))) {
                                ((MainActivity) context).OverlayPermissionDialogFragment();
                            }
                        } else {
                            // Below API level M only usage access is checked.
                            if (hasPermission) {

                                Log.d("MyTagCheck", "onClick: Usage Permission :" + hasPermission);
                                lockedApp();
                            } else if (!hasPermission) {
                                ((MainActivity) context).UsageAcessDialogFragment();
                            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && !Settings.canDrawOverlays(context))) {
                                ((MainActivity) context).OverlayPermissionDialogFragment();
                            }
                        }
                    } else if (list.get(getAdapterPosition()).isIs_app_locked()) {

                        // Unlocking clears the flag, keeps the model for reinsertion and shows the
                        // open padlock before the row goes away.
                        list.get(getAdapterPosition()).setIs_app_locked(false);
                        ApplicationModel model = list.get(getAdapterPosition());
                        IslockedIcon.setBackgroundResource(R.drawable.ic_lock_open);

                        // The lock record is deleted by app name and package name together.
                        appDatabase.deleteByPackgeNameAppName(list.get(getAdapterPosition()).getApp_name(), list.get(getAdapterPosition()).getPackage_name());

                        // The model returns to the section its child type names; LockedApps.remove
                        // drops the first equal entry.
                        if (list.get(getAdapterPosition()).getApp_type().equals("system_app_child")) {
                            SystemApps.add(list.get(getAdapterPosition()));
                            LockedApps.remove(list.get(getAdapterPosition()));
                        } else if (list.get(getAdapterPosition()).getApp_type().equals("user_app_child")) {
                            UserApps.add(list.get(getAdapterPosition()));
                            LockedApps.remove(list.get(getAdapterPosition()));
                        }
                        // remove(Object) drops the first equal entry. getAdapterPosition still
                        // gives the old position here, so the removal notice names the row that
                        // was tapped.
                        list.remove(list.get(getAdapterPosition()));
                        notifyItemRemoved(getAdapterPosition());

                        // Put the unlocked app back under its section header when that section is open
                        if (model.getApp_type().equals("system_app_child")) {
                            // Only the first "system_app" header counts, and the loop stops there
                            // even if that section is closed; the model then stays only in
                            // SystemApps. Example: the locked header is at 0 with children at 1 to
                            // 3, and the system header at 4 is open. Unlocking row 2 moves that
                            // header to 3 and reinserts the app at 4, the top of the section.
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getApp_type().equals("system_app")) {

                                    if (list.get(k).isExpanded()) {

                                        list.add(k + 1, model);
                                        notifyItemInserted(k + 1);
                                    }
                                    break;

                                }
                            }
                        } else if (model.getApp_type().equals("user_app_child")) {
                            // Same placement for user apps, under the "user_app_" header.
                            for (int k = 0; k < list.size(); k++) {

                                if (list.get(k).getApp_type().equals("user_app_")) {

                                    if (list.get(k).isExpanded()) {

                                        list.add(k + 1, model);
                                        notifyItemInserted(k + 1);
                                    }
                                    break;

                                }
                            }
                        }

                        // Once no locked apps remain, row 0 is marked closed and rebound to show
                        // the plus icon; this assumes row 0 is the locked header.
                        if (LockedApps.size() < 1 && !list.isEmpty()) {
                            list.get(0).setExpanded(false);
                            notifyItemChanged(0);
                        }

                    }
                    // Runs after either branch, including the one that only opened a permission
                    // dialog.
                    sendMessage();
                }
            });

        }

        /**
         * Sets the flag, moves the model from its section list into LockedApps and removes the
         * tapped row.
         */
        private void lockedApp() {
            list.get(getAdapterPosition()).setIs_app_locked(true);
            // Saves an Applock_Model with a null third argument while getAdapterPosition still
            // points at this model.
            appDatabase.updateLockAppData(new Applock_Model(list.get(getAdapterPosition()).getApp_name(), list.get(getAdapterPosition()).getPackage_name(), null, true));
            ApplicationModel model = list.get(getAdapterPosition());
            LockedApps.add(list.get(getAdapterPosition()));
            if (list.get(getAdapterPosition()).getApp_type().equals("system_app_child")) {
                SystemApps.remove(list.get(getAdapterPosition()));
            } else if (list.get(getAdapterPosition()).getApp_type().equals("user_app_child")) {
                UserApps.remove(list.get(getAdapterPosition()));

            }
            list.remove(list.get(getAdapterPosition()));
            IslockedIcon.setBackgroundResource(R.drawable.ic_lock_close);
            notifyItemRemoved(getAdapterPosition());

            // If row 0 is the locked header and is open, the model goes in just before the
            // "system_app" header, or at the end of list when there is no such header. Example:
            // the locked header is at 0 with children at 1 and 2, and the system header is at 3.
            // Locking a user app at 7 leaves that header at 3, so the app goes in at 3 and the
            // header moves to 4. If the section is closed, the row simply disappears until it is
            // expanded.
            if (list.size() > 0) {
                if (list.get(0).getApp_type().equals("locked_app")) {
                    if (list.get(0).isExpanded()) {
                        int index = 0;
                        while (index < list.size()) {
                            if (list.get(index).getApp_type().equals("system_app")) {
                                break;
                            }
                            index++;
                        }

                        list.add(index, model);
                        notifyItemInserted(index);

                    }
                }

            }
        }
    }


    /**
     * Marks the header open and rebinds it, then inserts the section list's entries below it in
     * list order. Example: a header at 4 with 3 system apps puts them at 5, 6 and 7, with one
     * insert notice each. An unknown type only sets the flag.
     */
    public void Expand(int mPosition, String appType) {
        list.get(mPosition).setExpanded(true);
        notifyItemChanged(mPosition);


        // Raw List because it just holds one of the three section lists; entries are cast back on
        // insert.
        List myList = null;

        switch (appType) {
            case "locked_app":
                myList = LockedApps;
                break;
            case "system_app":
                myList = SystemApps;
                break;
            case "user_app_":
                myList = UserApps;
                break;
        }


        if (myList != null) {
            for (int i = 0; i < myList.size(); i++) {
                // mPosition is bumped before each insert, so each entry lands right after the
                // previous one.
                mPosition++;
                list.add(mPosition, (ApplicationModel) myList.get(i));
                notifyItemInserted(mPosition);
            }
        }
    }

    /**
     * Removes exactly as many rows after the header as the backing section list holds. This
     * assumes those rows are that section's children, inserted by Expand. Example: a header at 2
     * with 3 system apps removes the row at 3 three times. The header icon is not rebound here;
     * ExpandOrCollapse sets it directly.
     */
    public void Collapse(int position, String appType) {
        list.get(position).setExpanded(false);
        int nextPosition = position + 1;
        // Nothing is removed when the next row is a header, as happens when the section shows no
        // children.
        if (getItemViewType(nextPosition) != HEADER) {
            List myList = null;
            if (appType.equals("locked_app")) {
                myList = LockedApps;
            } else if (appType.equals("system_app")) {
                myList = SystemApps;
            } else if (appType.equals("user_app_")) {
                myList = UserApps;

            }

            if (myList != null) {
                for (int i = 0; i < myList.size(); i++) {
                    // Always removes at nextPosition, because each removal pulls the following row
                    // up into it.
                    list.remove(nextPosition);
                    notifyItemRemoved(nextPosition);
                }
            }
        }
    }


    /**
     * Walks applicationInfos and, for the three recommended packages that are not yet locked, sets
     * the flag and saves a lock record. It moves no models between section lists or rows, and ends
     * with a full refresh, a broadcast and a toast.
     */
    public void addSystemAppToLockInPlace() {
        int itemCount = applicationInfos.size();

        for (int i = 0; i < itemCount; i++) {
            // String.matches treats each name as a regular expression that must match the whole
            // package name, and each dot matches any single character.
            if (applicationInfos.get(i).getPackage_name().matches("com.android.packageinstaller")) {

                if (!applicationInfos.get(i).isIs_app_locked()) {

                    applicationInfos.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(applicationInfos.get(i).getApp_name(), applicationInfos.get(i).getPackage_name(), null, true));

                    Log.d("MyTag", "addSystemAppToLock: packageName :com.android.packageinstaller");
                }
            } else if (applicationInfos.get(i).getPackage_name().matches("com.android.settings")) {
                if (!applicationInfos.get(i).isIs_app_locked()) {

                    applicationInfos.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(applicationInfos.get(i).getApp_name(), applicationInfos.get(i).getPackage_name(), null, true));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                }
            } else if (applicationInfos.get(i).getPackage_name().matches("com.google.android.packageinstaller")) {
                if (!applicationInfos.get(i).isIs_app_locked()) {

                    applicationInfos.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(applicationInfos.get(i).getApp_name(), applicationInfos.get(i).getPackage_name(), null, true));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                }
            }
        }

        notifyDataSetChanged();
        sendMessage();
        Toast.makeText(context, "Recommended System Apps Locked", Toast.LENGTH_LONG).show();
        Log.d("MyTag", "addSystemAppToLock: Called");
    }

    /**
     * Drops rows for the recommended packages from the visible list only, whether they sit under
     * the system header or the user header. The section lists and lock flags stay as they are.
     */
    public void removeSystemAppToLock() {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getApp_type().equals("system_app_child") ||
                    list.get(i).getApp_type().equals("user_app_child")
            ) {
                if (list.get(i).getPackage_name().matches("com.android.packageinstaller")) {
                    list.remove(list.get(i));
                    // notifyItemRemoved gets the current index, then i-- lets the loop's i++ land
                    // on that same index, which now holds the next row. Example: after removing
                    // row 5, the next pass checks index 5 again.
                    notifyItemRemoved(i--);
                } else if (list.get(i).getPackage_name().matches("com.android.settings")) {
                    list.remove(list.get(i));
                    notifyItemRemoved(i--);
                } else if (list.get(i).getPackage_name().matches("com.google.android.packageinstaller")) {
                    list.remove(list.get(i));
                    notifyItemRemoved(i--);
                }

            }

            // Set on every pass, so it becomes true whenever list had at least one row.
            SystemAppsRemovedFromList = true;
        }


        sendMessage();
        Toast.makeText(context, "Recommended System Apps Locked", Toast.LENGTH_LONG).show();
        Log.d("MyTag", "addSystemAppToLock: Called");
    }

    /**
     * Drops the recommended system packages from the visible rows, then moves any unlocked ones
     * from SystemApps into LockedApps and persists them. It ends with a full refresh and by
     * expanding row 0 as the locked section
     * unless it is already expanded, when the loop has put the new entries in it.
     */
    public void addSystemAppToLock() {

        // A second pass runs only while the flag is still false, which means no call so far has
        // found a row to scan.
        removeSystemAppToLock();
        if (!SystemAppsRemovedFromList) {
            removeSystemAppToLock();
        }


        // i-- after each removal keeps the scan on the index that now holds the next SystemApps
        // entry. The value passed to notifyItemRemoved is that SystemApps index.
        for (int i = 0; i < SystemApps.size(); i++) {
            if (SystemApps.get(i).getPackage_name().matches("com.android.packageinstaller")) {

                if (!SystemApps.get(i).isIs_app_locked()) {

                    SystemApps.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(SystemApps.get(i).getApp_name(), SystemApps.get(i).getPackage_name(), null, true));

                    Log.d("MyTag", "addSystemAppToLock: packageName :com.android.packageinstaller");

                    ApplicationModel model = SystemApps.get(i);
                    SystemApps.remove(SystemApps.get(i));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                    notifyItemRemoved(i--);
                    LockedApps.add(model);
                    // Row 0 is taken as the locked header. The while loop walks from the top to
                    // the "system_app" header, the end of the locked section, and inserts there.
                    if (list.get(0).isExpanded()) {
                        int index = 0;
                        while (!list.get(index).getApp_type().equals("system_app")) {
                            index++;
                        }

                        list.add(index, model);
                        notifyItemInserted(index);

                    }

                }
            } else if (SystemApps.get(i).getPackage_name().matches("com.android.settings")) {
                if (!SystemApps.get(i).isIs_app_locked()) {

                    SystemApps.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(SystemApps.get(i).getApp_name(), SystemApps.get(i).getPackage_name(), null, true));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                    ApplicationModel model = SystemApps.get(i);
                    SystemApps.remove(SystemApps.get(i));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                    notifyItemRemoved(i--);
                    LockedApps.add(model);
                    if (list.get(0).isExpanded()) {
                        int index = 0;
                        while (!list.get(index).getApp_type().equals("system_app")) {
                            index++;
                        }

                        list.add(index, model);
                        notifyItemInserted(index);

                    }
                }
            } else if (SystemApps.get(i).getPackage_name().matches("com.google.android.packageinstaller")) {
                if (!SystemApps.get(i).isIs_app_locked()) {

                    SystemApps.get(i).setIs_app_locked(true);
                    appDatabase.updateLockAppData(new Applock_Model(SystemApps.get(i).getApp_name(), SystemApps.get(i).getPackage_name(), null, true));

                    ApplicationModel model = SystemApps.get(i);
                    SystemApps.remove(SystemApps.get(i));
                    Log.d("MyTag", "addSystemAppToLock: com.android.settings");
                    notifyItemRemoved(i--);
                    LockedApps.add(model);

                    // This third branch also checks that row 0 has header type before reading its
                    // expanded flag.
                    if (getItemViewType(0) == HEADER) {
                        if (list.get(0).isExpanded()) {
                            int index = 0;
                            while (!list.get(index).getApp_type().equals("system_app")) {
                                index++;
                            }


                            list.add(index, model);
                            notifyItemInserted(index);

                        }
                    }


                }
            }
        }


        // The full refresh rebinds every row after the per-item notices above.
        notifyDataSetChanged();
        sendMessage();
        Toast.makeText(context, R.string.recommended_app_locked, Toast.LENGTH_LONG).show();
        Log.d("MyTag", "addSystemAppToLock: Called");

        // Row 0 must exist when this runs. Expand then lists all of LockedApps below it, the new
        // entries included.
        if (!list.get(0).isExpanded()) {
            Expand(0, "locked_app");
        }
    }

    /**
     * Receivers registered for this action are told, through the adapter's context, that the set
     * of locked apps changed.
     */
    private void sendMessage() {
        Intent intent = new Intent(MyConstants.LOCKSTATE_CHANGED_FILTER_ACTION);
        intent.putExtra(MyConstants.IS_LOCKSTATE_CHANGED, true);
        context.sendBroadcast(intent);
        Log.d("MyTag", "sendMessage: LockStatedChanged");
    }


    /**
     * Returns the one appfilter field on every call.
     */
    @Override
    public Filter getFilter() {
        return appfilter;
    }

    private Filter appfilter = new Filter() {

        // Android's Filter runs this on a worker thread, so the section lists are read off the
        // main thread. An empty or null query returns a copy of fullList, headers included; any
        // other query returns only child models.
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<ApplicationModel> filteredList = new ArrayList<>();

            if (charSequence == null || charSequence.length() == 0) {
                filteredList.clear();
                filteredList.addAll(fullList);
            } else {
                // The query is lowercased and trimmed, then matched as a substring of the
                // lowercased app name. Example: " Cam " becomes "cam" and matches "Camera".
                String filterPattern = charSequence.toString().toLowerCase().trim();

                // Results come in order: all SystemApps, then UserApps, then LockedApps, each in
                // its own order.
                List<ApplicationModel> FullList = new ArrayList<>();

                FullList.addAll(SystemApps);
                FullList.addAll(UserApps);
                FullList.addAll(LockedApps);


                for (ApplicationModel app : FullList) {
                    if (app.getApp_name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(app);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        // Runs on the main thread. list is refilled in place rather than replaced, so the adapter
        // keeps drawing the same list object.
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            list.clear();
            list.addAll((List) results.values);
            notifyDataSetChanged();

        }

    };


    /**
     * Changes only what an empty query restores; list keeps its current rows.
     */
    public void setFullList(List<ApplicationModel> fullList) {
        this.fullList = fullList;
    }


}
