/*
 * Helpers shared by OldHomeTest and OldVaultTest. startMain clears state an earlier test leaves
 * behind, builds MainActivity and keeps its controller in main; idle drains the main looper; row
 * and clickItem lay a RecyclerView out at phone size before taking a row. deviceFile writes real
 * files under public external storage and records them in IMAGES or VIDEOS, which FakeMediaStore
 * returns for MediaStore queries and shrinks on deletes. Because query reads the lists each time
 * it is called, files created after startMain still appear in the app's pickers.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tramsun.libs.prefcompat.Pref;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the old home screen as a new user would and drives its lists. */
final class OldTestSupport {
    /** Files the fake MediaStore lists: images and videos. */
    static final List<File> IMAGES = new ArrayList<>();
    /**
     * Static and shared by every test in the JVM; only startMain clears them.
     */
    static final List<File> VIDEOS = new ArrayList<>();

    /** Drives the home screen that startMain last started through its lifecycle. */
    static ActivityController<MainActivity> main;

    private OldTestSupport() {
    }

    static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed today, so the rate prompt is not yet due.
        Pref.putLong("rta_install_date", System.currentTimeMillis());
        // The ask-later date is also set to now, for the same reason as the install date.
        Pref.putLong("rta_ask_later_date", System.currentTimeMillis());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // AsyncTasks run on the calling thread, so their results are in place before the next line
        // runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IMAGES.clear();
        VIDEOS.clear();
        // Every MediaStore query and delete the app makes reaches FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        try {
            // AndroidX keeps the first test's Application in a static view-model factory.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            // Clearing the static instance makes AndroidX create a new factory with this test's
            // Application.
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup runs create, start, resume and makes the activity visible; main keeps the
        // controller for the lifecycle tests.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        idle();
        return activity;
    }

    static void idle() {
        // idleFor advances the clock one second and runs the delayed posts that fall due; idle
        // then runs anything those posted.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The file holds its own name as content, so each file is non-empty and files from different
     * folders can be told apart by their bytes.
     */
    static File deviceFile(String dir, String name, List<File> into) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        into.add(file);
        return file;
    }

    static Fragment top(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list; the vault tests use it to reach the screen a
        // tap just opened.
        return fragments.get(fragments.size() - 1);
    }

    /** The row at position, after laying the list out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // Without a measured size the RecyclerView binds no rows; findViewHolderForAdapterPosition
        // returns null for a position that does not fit on the 1080x1920 screen, and itemView then
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickItem(RecyclerView list, int position) {
        View item = row(list, position);
        // Vault rows take taps on their inner file_hide_layout_item; other rows take them on the
        // row itself.
        View tappable = item.findViewById(R.id.file_hide_layout_item);
        (tappable != null ? tappable : item).performClick();
        idle();
    }

    /** MediaStore with the files of IMAGES and VIDEOS; a delete drops the row. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Row values follow the order path, name, size, so the projection must name three
            // columns in that order; MatrixCursor throws if the counts differ.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI whose text contains "video" is served from VIDEOS, every other one from
            // IMAGES.
            for (File file : uri.toString().contains("video") ? VIDEOS : IMAGES) {
                cursor.addRow(new Object[]{file.getPath(), file.getName(), file.length()});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            List<File> files = uri.toString().contains("video") ? VIDEOS : IMAGES;
            // args[0] is taken as a file path; removing it from the list reports 1 deleted row, or
            // 0 if it was not listed.
            return files.remove(new File(args[0])) ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
