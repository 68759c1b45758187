/*
 * Builds a snapshot of launchable apps in a background task and replaces the AppAll_Table contents
 * with it. doInBackground first adds an Install/Uninstall row for whichever installer package
 * exists. It then turns each launcher activity into a row tagged user_app_child or
 * system_app_child, caching each icon through CacheImageManager under its package name. The
 * finished rows go to one shared writer thread that drops, recreates and fills the table. The
 * remaining helpers convert icons and query packages for callers.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.apptask;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.CacheImageManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GetAppsAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * Shared by every instance of this class for the life of the process.
     */
    private static final Executor WRITER = Executors.newSingleThreadExecutor();
    private List<AppAll_Table> appAll_tables;
    private Context context;
    Drawable applicationIcon;
    Bitmap bmp;
    private PackageManager packageManager = null;
    private AppDatabase appDatabase;
    private Bitmap bitmapFromDrawable;

    public GetAppsAsyncTask(Context mContext, AppDatabase mAppDatabase) {
        packageManager = mContext.getPackageManager();
        context = mContext;
        appDatabase = mAppDatabase;
        appAll_tables = new ArrayList<>();
        packageManager = mContext.getPackageManager();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("MyTag", "run: Aysnc Started");
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Local list captured by the writer Runnable below; nothing changes it after the hand-off,
        // so the writer thread is its only reader from then on.
        List<AppAll_Table> appAll_tables = new ArrayList<>();
        String packageName = null;
        // The first installer package name is checked before the second; if neither is installed,
        // no Install/Uninstall row is added.
        if (isPackageExisted("com.android.packageinstaller")){
            packageName = "com.android.packageinstaller";
        }else if (isPackageExisted("com.google.android.packageinstaller")){
            packageName = "com.google.android.packageinstaller";
        }
        if (packageName != null){
            CacheImageManager.putImage(context, packageName, InstallerIconBitmap());
            // The installer row is always tagged as a system app, and its cached icon is the
            // bundled installer drawable rather than the package's own icon.
            AppAll_Table installerPackageInfo = new AppAll_Table("Install/Uninstall", packageName, null, false, "system_app_child");
            appAll_tables.add(installerPackageInfo);

        }
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only launcher-category activities are listed, so packages without a launcher entry never
        // appear, and an app with several launcher activities yields several entries.
        List<ResolveInfo> allApps = packageManager.queryIntentActivities(intent, 0);
        // Empty start value, so the first package can never be mistaken for a duplicate.
        String prevPackageName = "";
        String appName = "";
        for (ResolveInfo ri : allApps) {

            try {
                // Throws NameNotFoundException if the package is gone since the query; the catch
                // then skips that entry without updating prevPackageName.
                ApplicationInfo ai = packageManager.getApplicationInfo(ri.activityInfo.packageName, 0);


                appName = packageManager.getApplicationLabel(ai).toString();
                appName = appName.trim();
                packageName = ri.activityInfo.packageName;
                packageName = packageName.trim();
                Drawable applicationIcon = packageManager.getApplicationIcon(ai);
                Bitmap bitmapFromDrawable = getBitmapFromDrawable(applicationIcon);
                // Icons live in the image cache keyed by package name, while every row passes null
                // for its icon.
                CacheImageManager.putImage(context, packageName, bitmapFromDrawable);
                Log.d("MyTag", "doInBackground: AppName: " + appName + " :PackageName: " + packageName);
                // Looks the package up again to read its flags.
                boolean isSystemApp = isAppInSystemPartition(packageManager, packageName);

                AppAll_Table appAll_table;
                if (!isSystemApp){
                    appAll_table = new AppAll_Table(appName, packageName, null, false, "user_app_child");
                }else{
                    appAll_table = new AppAll_Table(appName, packageName, null, false, "system_app_child");
                }
                // Skip this app itself and consecutive duplicate entries
                if (!packageName.equals(context.getPackageName())){
                    // Only adjacent repeats are dropped: if the query returns packages A, B, A,
                    // then A is added twice.
                    if (!prevPackageName.equals(packageName)) {
                        appAll_tables.add(appAll_table);

                    }
                }
                prevPackageName = packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        // This catch covers only handing the work to the executor; anything thrown inside run()
        // happens later on the writer thread and is not seen here.
        try {
            // The writes run on another thread after doInBackground returns, so onPostExecute may
            // run before the table is filled. All tasks share that thread, so a later refresh is
            // written after an earlier one and is not overwritten by it.
            WRITER.execute(new Runnable() {
                @Override
                public void run() {
                    // The first create makes sure the table exists so the drop has something to
                    // remove. The drop discards every existing row, and the second create rebuilds
                    // the table empty, so afterwards it holds only this scan's rows.
                    appDatabase.appAllDao().createDataTable(new SimpleSQLiteQuery("CREATE TABLE IF NOT EXISTS `AppAll_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `icon` BLOB, `is_app_locked` INTEGER NOT NULL,'app_type' TEXT)"));
                    appDatabase.appAllDao().dropDataTable(new SimpleSQLiteQuery("DROP TABLE IF EXISTS `AppAll_Table`"));
                    appDatabase.appAllDao().createDataTable(new SimpleSQLiteQuery("CREATE TABLE IF NOT EXISTS `AppAll_Table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `package_name` TEXT, `icon` BLOB, `is_app_locked` INTEGER NOT NULL,'app_type' TEXT)"));
                    appDatabase.appAllDao().InsertList(appAll_tables);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        // A drawable with no intrinsic size reports -1, and clamping to 1 keeps createBitmap from
        // rejecting it; for example, an icon reporting -1 by 96 gives a 1x96 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable to fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    public static boolean isAppInSystemPartition(PackageManager pm, String strPackageName) {
        boolean isSystem = false;
        // getApplicationInfo() throws NameNotFoundException if the package doesn't exist
        try {
            ApplicationInfo pkgInfo = pm.getApplicationInfo(strPackageName, 0);
            // Masking with both flags counts a preinstalled app, or an update of one, as system; a
            // missing package falls through as false.
            isSystem = (pkgInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("MyTag", "exception", e);
        }
        return isSystem;
    }



    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }

    private byte[] ConvertDrawableTOByteArray(Drawable icon) {
        Drawable temp = context.getResources().getDrawable(R.drawable.applocker_icon);
        // The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 30 is ignored by the compressor.
        bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
        return baos.toByteArray();
    }

    private byte[] InstallerIcon() {

        Drawable icon = context.getResources().getDrawable(R.drawable.installer);
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);
        return baos.toByteArray();
    }
    /**
     * Returns the bundled installer drawable's own bitmap, which doInBackground caches as the
     * Install/Uninstall row's icon.
     */
    private Bitmap InstallerIconBitmap() {
        Drawable icon = context.getResources().getDrawable(R.drawable.installer);
        return ((BitmapDrawable) icon).getBitmap();
    }

    private byte[] ConvertBitmapTOByteArray(Bitmap icon) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 30, baos);
        return baos.toByteArray();
    }

    public Bitmap ConvertByteArrayToBitmap(byte[] data) {
        // Returns null when the bytes are not a decodable image; a null array throws
        // NullPointerException.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }


    /**
     * Treats NameNotFoundException as absence, so any package the package manager knows returns
     * true.
     */
    public boolean isPackageExisted(String targetPackage) {
        try {
            packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the package is not installed.
     */
    public Drawable getAppIcon(String packageName) {
        Drawable appIcon = null;
        try {
            appIcon = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    private boolean isSystemPackage(PackageInfo pkgInfo) {
        // Unlike isAppInSystemPartition, this checks only FLAG_SYSTEM, so an update to a system
        // app that lacks that flag is not counted.
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ?
                true : false;
    }

    public List<String> getInstalledPackagesList() {
        List<String> packageList = new ArrayList<>();
        // MATCH_UNINSTALLED_PACKAGES also returns packages that were removed but kept their data,
        // so the list can name apps that are no longer installed.
        List<PackageInfo> monitoredPackages = packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (PackageInfo packageInfo : monitoredPackages) {
            packageList.add(packageInfo.packageName);
        }
        return packageList;
    }


}
