/*
 * Fakes the device media layer for Robolectric tests of the vault screens and gives them helpers
 * to stage files and drive the UI. Store keeps static rows that point at real files, and its
 * query, openFile and delete only see rows whose file still exists. The Scanner shadow reuses or
 * appends those same rows, so both share Store.rows. setUpDevice must run before each test: it
 * empties the rows, registers Store under the MediaStore authority and resets the adapter's press
 * flags. The staging helpers write files and register them, while settle, until and later pump the
 * main looper so background work can post its results back.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Test side of the device: a MediaStore provider whose rows point at files on disk (rows whose
 * file is gone are not listed, as on a device), a media scanner that answers like the real one
 * (a present file gets a content URI, a missing one is dropped), and helpers to drive the screens.
 */
@Config(shadows = VaultTestMedia.Scanner.class)
public abstract class VaultTestMedia {

    /**
     * The application context, set in setUpDevice; it is null until that has run.
     */
    protected Context context;

    @Before
    public void setUpDevice() throws ReflectiveOperationException {
        // FileProvider keeps the roots it read in a static map; each test has its own storage root
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField finds the field whatever its access, and setAccessible lets get read
        // it.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        context = RuntimeEnvironment.getApplication();
        // one shared storage root, as on a device
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(
                Environment.getExternalStorageDirectory().toPath());
        // The rows are static and outlive a test; add derives ids from the list size, so clearing
        // also makes ids start again at 1.
        Store.rows.clear();
        // Registering Store under MediaStore.AUTHORITY sends content-resolver calls on media URIs
        // to these rows.
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        // The adapter's press flags live on its companion and would otherwise carry one test's
        // selection state into the next.
        VideosFileAdapter.Companion.setLongPressed(false);
        VideosFileAdapter.Companion.setOneTimePress(true);
    }

    /** A gallery photo: a real JPEG in Pictures/Camera plus its MediaStore row. */
    protected File galleryImage(String name) throws IOException {
        // dir creates Pictures/Camera if it is missing, so the write below cannot fail for want of
        // a folder.
        File file = new File(dir(Environment.DIRECTORY_PICTURES, "Camera"), name);
        writeJpeg(file);
        // Images get duration 0, and add classifies the row as "images" from its path.
        Store.add(file, 0);
        return file;
    }

    /** A gallery video: a short placeholder file in Movies plus its row and its duration. */
    protected File galleryVideo(String name, long durationMs) throws IOException {
        // placeholderVideo has already registered the duration with the retriever shadow, so the
        // row column and the retriever report the same length.
        File file = placeholderVideo(dir(Environment.DIRECTORY_MOVIES, "Camera"), name, durationMs);
        Store.add(file, durationMs);
        return file;
    }

    /** A file already in the vault, hidden earlier from the given original path. */
    protected File hidden(File folder, String name, File original) throws IOException {
        File file = new File(folder, name);
        // Names ending in .mp4 or .mkv get a placeholder clip with a fixed 65 s length, and any
        // other name gets a JPEG. No Store row is added: the file exists only on disk and in
        // SharePrefs.
        if (Store.isVideo(name)) placeholderVideo(folder, name, 65_000);
        else writeJpeg(file);
        // Records the original absolute path under the vault file name; the import test reads it
        // back with getFilePath(context, name).
        com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs.INSTANCE
                .setFilePath(context, original.getAbsolutePath(), name);
        return file;
    }

    protected static void writeJpeg(File file) throws IOException {
        // An 8x8 bitmap at quality 90 is enough to give a decodable JPEG, because only the file's
        // presence and type matter to the tests.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The view of a DialogFragment shown under the tag the screens use. */
    protected static View sheet(androidx.fragment.app.FragmentActivity activity) {
        // Settling first lets a just-committed DialogFragment attach; before that,
        // findFragmentByTag returns null and the cast call fails.
        settle();
        return ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("custom_dialog")).requireView();
    }

    protected static void select(RecyclerView list, int... positions) {
        // row lays out the list before each long press, so the holder at that position is bound.
        for (int p : positions) row(list, p).itemView.performLongClick();
        settle();
    }

    protected static File placeholderVideo(File dir, String name, long durationMs) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only this fixed header; its reported length comes from the retriever
            // metadata registered next, not from the bytes.
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        duration(file, durationMs);
        return file;
    }

    /** The length the placeholder video at this path reports. */
    protected static void duration(File file, long durationMs) {
        // Metadata is keyed by absolute path, so a clip moved to a new path has none until this is
        // called again for the new path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    }

    protected static File dir(String type, String sub) {
        // This resolves under the shared storage root that setUpDevice sets, so the tests and the
        // app see the same folders.
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), sub);
        dir.mkdirs();
        return dir;
    }

    /** The vault folder Pictures/.<package>/<kind>/<folder>, created. */
    protected File vault(String kind, String folder) {
        // For example, kind "Video" and folder "default" give Pictures/.<package>/Video/default.
        // The "/." in such paths makes Store.add classify them as "file".
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "." + context.getPackageName() + "/" + kind + "/" + folder);
        dir.mkdirs();
        return dir;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and settle then runs what
        // those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The next activity the given one started, brought up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the
        // following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return start(type, intent);
    }

    /** Runs main-looper work and gives background IO work a moment to post back. */
    protected static void settle() {
        // Five rounds of idling plus a 10 ms sleep give background threads about 50 ms to post.
        // The final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main clock run on, for delayed work. */
    protected static void later(long ms) {
        // idleFor advances the paused main-looper clock and runs posts due within that time;
        // settle then handles any work they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** The hosted fragment of the given type (a tab of the vault screens), once it is attached. */
    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Waits up to the until limit for the fragment to appear, because ViewPager tabs attach
        // after the activity is set up.
        until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError();
    }

    protected static void until(BooleanSupplier done) {
        // Each settle sleeps 5 × 10 ms, so 300 rounds give roughly 15 s before the condition
        // fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) settle();
        if (!done.getAsBoolean()) throw new AssertionError("condition not reached");
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Waits until the adapter holds at least position + 1 items, then forces an exact
        // 1080×1920 layout. Without that layout, findViewHolderForAdapterPosition finds no bound
        // holder; it still returns null for rows outside that area.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so until conditions can poll before the screen has
        // loaded its list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> names(File dir) {
        String[] list = dir.list();
        // dir.list returns null for a missing folder, which becomes an empty list. Sorting gives a
        // stable order for equality asserts.
        List<String> names = new ArrayList<>(list == null ? List.of() : Arrays.asList(list));
        names.sort(null);
        return names;
    }

    /** MediaStore rows for the files the test puts on disk. */
    public static class Store extends ContentProvider {
        /**
         * Each row holds values in COLUMNS order: id, path, name, duration, date added and kind.
         * Rows are never removed during a test.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * "kind" is not a MediaStore column; live matches it against the path segments of the
         * queried URI.
         */
        static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.MediaColumns.DATE_ADDED, "kind"};

        static Uri add(File file, long duration) {
            String path = file.getAbsolutePath();
            // For example, .../Pictures/.pkg/Video/default/a.mp4 gives "file",
            // .../Movies/Camera/a.mp4 gives "video" and .../Pictures/Camera/x.jpg gives "images".
            // The kind is checked in that order, so vault paths never count as video.
            String kind = path.contains("/.") ? "file" : isVideo(path) ? "video" : "images";
            // The 1-based id doubles as DATE_ADDED, so later rows count as newer and ids stay
            // unique because rows are only appended.
            long id = rows.size() + 1;
            rows.add(new Object[] {id, path, file.getName(), duration, id, kind});
            return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        }

        static boolean isVideo(String path) {
            return path.endsWith(".mp4") || path.endsWith(".mkv");
        }

        private static List<Object[]> live(Uri uri) {
            List<Object[]> out = new ArrayList<>();
            List<String> segments = uri.getPathSegments();
            String last = segments.get(segments.size() - 1);
            for (Object[] row : rows) {
                // Rows whose file has gone are skipped for every URI, as the provider's
                // description states.
                if (!new File((String) row[1]).exists()) continue;
                // A numeric last segment selects one row by id, for example .../external/file/3
                // gives row 3. row[0] is a boxed Long, so equals against the parsed Long matches.
                if (last.matches("\\d+")) {
                    if (row[0].equals(Long.parseLong(last))) out.add(row);
                } else if (!segments.contains(row[5]) && !"file".equals(last)) {
                    continue;
                } else {
                    out.add(row);
                }
            }
            return out;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null projection returns every column in COLUMNS order.
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            List<Object[]> found = live(uri);
            // Rows come in insertion order, which is ascending id. Any sort text containing DESC
            // reverses them; other sort text, the selection and its arguments are ignored.
            if (sort != null && sort.contains("DESC")) java.util.Collections.reverse(found);
            for (Object[] row : found) {
                Object[] values = new Object[columns.length];
                // Each requested column is looked up by name in COLUMNS to pick the matching value
                // from the row.
                for (int i = 0; i < columns.length; i++) values[i] = row[Arrays.asList(COLUMNS).indexOf(columns[i])];
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            List<Object[]> found = live(uri);
            // Only existing files match, so a missing file throws FileNotFoundException. The first
            // match is always opened read-only, whatever mode asks for.
            if (found.isEmpty()) throw new java.io.FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File((String) found.get(0)[1]), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int n = 0;
            for (Object[] row : live(uri)) {
                // Only the file is deleted; the row stays but live no longer returns it, and the
                // count is the number of rows that matched.
                new File((String) row[1]).delete();
                n++;
            }
            return n;
        }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override public String getType(Uri uri) { return null; }
    }

    /** The media scanner: indexes a present file and answers its URI; a missing path gets null. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Replaces scanFile and calls the callback synchronously, once per path in order. An
         * existing file reuses its row's id (the last match wins) or gets a new row with duration
         * 0. A directory or missing path reports a null URI.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                File file = new File(path);
                Uri uri = null;
                if (file.isFile()) {
                    for (Object[] row : Store.rows) {
                        if (row[1].equals(file.getAbsolutePath())) {
                            uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), (Long) row[0]);
                        }
                    }
                    if (uri == null) uri = Store.add(file, 0);
                }
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }
}
