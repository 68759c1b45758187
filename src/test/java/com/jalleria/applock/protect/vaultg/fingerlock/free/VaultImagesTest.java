/*
 * Drives the image vault end to end under Robolectric with helpers from VaultTestMedia. Tests seed
 * gallery images or hidden vault files, open the real activities and fragments, and click through
 * bottom sheets and dialogs. They then check the files on disk, SharePrefs, started intents,
 * toasts and list row counts. Hidden images live in folders under vault("Images", name). Their
 * originals are paths in public Pictures/Camera built by original(). The last tests call the
 * helper utilities and the view model directly, without any screen.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ImagesActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.OpenImageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PickImagesActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowFoldersImagesActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesDialogFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFileFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFolderFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.FetchImagesVideos;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ViewExtensionKt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VaultImagesTest extends VaultTestMedia {

    /**
     * Opens a vault folder's screen with the folder's absolute path as "path" and its name as
     * "folderName". It returns only once the list shows at least one row, so the folder must
     * already hold an image or the wait can never succeed.
     */
    private ShowFoldersImagesActivity folder(File dir) {
        Intent intent = new Intent(context, ShowFoldersImagesActivity.class)
                .putExtra("path", dir.getAbsolutePath()).putExtra("folderName", dir.getName());
        ShowFoldersImagesActivity activity = start(ShowFoldersImagesActivity.class, intent);
        until(() -> count(activity.binding.recyclerView) > 0);
        return activity;
    }

    /**
     * The public Pictures/Camera location that hidden(...) records as an image's origin, and where
     * an unhide is expected to put the file back.
     */
    private File original(String name) {
        return new File(dir(Environment.DIRECTORY_PICTURES, "Camera"), name);
    }

    /**
     * Walks the whole import: add button, import entry in the sheet, the picker grid with both
     * gallery images, select-all, import, and OK on the confirmation dialog. Afterwards both files
     * must have left the gallery for the default vault folder. The flow must continue into that
     * folder's screen, and a fresh picker must show its empty layout because the gallery is now
     * empty.
     */
    @Test
    public void importTwoGalleryImagesIntoTheVault() throws Exception {
        File a = galleryImage("a.jpg");
        File b = galleryImage("b.jpg");
        ImagesActivity images = start(ImagesActivity.class, new Intent());
        tab(images, ImagesFileFragment.class).binding.imgAdd.performClick();
        sheet(images).findViewById(R.id.img_import_pic).performClick();
        PickImagesActivity pick = next(images, PickImagesActivity.class);
        RecyclerView grid = pick.binding.recyclerView;
        until(() -> count(grid) == 2);
        row(grid, 0);
        pick.binding.slectAll.performClick();
        pick.binding.importedSize.performClick();
        settle();
        click(latestDialog(), R.id.tv_ok);

        File folder = vault("Images", "default");
        assertEquals(List.of("a.jpg", "b.jpg"), names(folder));
        assertFalse(a.exists());
        assertFalse(b.exists());
        // The original absolute path is stored under the bare file name, which is what lets a
        // later unhide know where the file came from.
        assertEquals(a.getAbsolutePath(), SharePrefs.INSTANCE.getFilePath(context, "a.jpg"));
        ShowFoldersImagesActivity shown = next(pick, ShowFoldersImagesActivity.class);
        until(() -> count(shown.binding.recyclerView) == 2);
        ImagesActivity again = start(ImagesActivity.class, new Intent());
        // A newly started ImagesActivity must list the imported pair as well, not only the screen
        // the import navigated to.
        until(() -> count(tab(again, ImagesFileFragment.class).binding.recyclerView) == 2);
        PickImagesActivity gallery = start(PickImagesActivity.class, new Intent().putExtra("folderName", "default"));
        until(() -> gallery.binding.layoutNoFile.getVisibility() == View.VISIBLE);
    }

    @Test
    public void openOneFullScreen() throws Exception {
        File image = hidden(vault("Images", "default"), "a.jpg", original("a.jpg"));
        ShowFoldersImagesActivity shown = folder(image.getParentFile());
        row(shown.binding.recyclerView, 0).itemView.performClick();
        OpenImageActivity open = next(shown, OpenImageActivity.class);
        // The extra carries the plain absolute file path, not a content URI.
        assertEquals(image.getAbsolutePath(), open.getIntent().getStringExtra("image_uri"));
        assertEquals(context.getString(R.string.lock_pictures), open.getBinding().back.appTitle.getText().toString());
    }

    @Test
    public void takeAPhotoIntoTheVault() {
        ImagesActivity images = start(ImagesActivity.class, new Intent());
        tab(images, ImagesFileFragment.class).binding.imgAdd.performClick();
        sheet(images).findViewById(R.id.img_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(images).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent result = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(images).receiveResult(camera.intent, Activity.RESULT_OK, result);
        settle();
        List<String> saved = names(vault("Images", "default"));
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).endsWith(".jpg"));
    }

    @Test
    public void aCameraThatReturnsNoThumbnailSavesNothing() throws Exception {
        ImagesActivity images = start(ImagesActivity.class, new Intent());
        tab(images, ImagesFileFragment.class).binding.imgAdd.performClick();
        sheet(images).findViewById(R.id.img_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(images).getNextStartedActivityForResult();
        shadowOf(images).receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(context.getString(R.string.failed_file), ShadowToast.getTextOfLatestToast());

        // the Folders tab's own camera hook
        ImagesActivity again = start(ImagesActivity.class, new Intent());
        // Index 1 is the Folders tab; passing false skips the page animation, so the switch
        // happens at once.
        again.binding.viewPager.setCurrentItem(1, false);
        // The result is unused; this only makes sure the Folders fragment exists before its static
        // camera hook is called.
        tab(again, ImagesFolderFragment.class);
        ImagesDialogFragment.Companion.getOpenCamera().takeImage();
        camera = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
        // This path's toast is compared with a literal English text rather than a string resource,
        // unlike the other two.
        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());

        File trip = vault("Images", "Trip");
        ShowFoldersImagesActivity shown = folder(hidden(trip, "a.jpg", original("a.jpg")).getParentFile());
        shown.binding.imgAdd.performClick();
        sheet(shown).findViewById(R.id.img_take_photo).performClick();
        camera = shadowOf(shown).getNextStartedActivityForResult();
        shadowOf(shown).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(context.getString(R.string.failed_file), ShadowToast.getTextOfLatestToast());
        assertFalse(shown.isFinishing());
        // The failed capture inside Trip leaves Trip with only its seed image and does not fall
        // back to the default folder either.
        assertEquals(List.of("a.jpg"), names(trip));
        assertEquals(List.of(), names(vault("Images", "default")));
    }

    @Test
    public void leavingWhileTheVaultIsReadDoesNotCrash() throws Exception {
        hidden(vault("Images", "default"), "a.jpg", original("a.jpg"));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread, including background readers, are recorded instead
        // of killing the run. The finally block restores the previous handler so later tests are
        // not affected even if this one fails.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<ImagesActivity> controller = Robolectric.buildActivity(ImagesActivity.class).setup();
            until(() -> count(tab(controller.get(), ImagesFileFragment.class).binding.recyclerView) == 1);
            // another screen changed the vault: the tab reads it again on resume, and the user leaves at once
            ImagesActivity.Companion.setDataChanged(true);
            // The tight pause-resume-pause-stop-destroy sequence tears the screen down while the
            // re-read started on resume may still be running. later(500) then gives that work time
            // to finish against a destroyed activity.
            controller.pause().resume().pause().stop().destroy();
            later(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void vaultFoldersMadeOnFirstUse() {
        File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "." + context.getPackageName());
        File images = ViewExtensionKt.filePathImages(context);
        assertEquals(new File(base, "Images"), images);
        assertTrue(images.isDirectory());
        File videos = ViewExtensionKt.filePathVideos(context);
        assertEquals(new File(base, "Video"), videos);
        assertTrue(videos.isDirectory());
    }

    @Test
    public void galleryImagesReadOffTheMainThread() throws Exception {
        galleryImage("a.jpg");
        galleryImage("b.jpg");
        // the main looper does not run meanwhile: the gallery is read on a worker thread
        FutureTask<List<ImagesModel>> read = new FutureTask<>(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FetchImagesVideos.INSTANCE.fetchImages(context, continuation)));
        new Thread(read).start();
        List<ImagesModel> found = read.get(10, TimeUnit.SECONDS);
        List<String> names = new ArrayList<>();
        for (ImagesModel m : found) names.add(m.getName());
        names.sort(null);
        assertEquals(List.of("a.jpg", "b.jpg"), names);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority(), found.get(0).getImagepath().getAuthority());
    }

    @Test
    public void copyAPickedImageIntoTheVault() throws Exception {
        File a = original("a.jpg");
        writeJpeg(a);
        // Registers the file with the media store so the copy receives a content URI the way a
        // picker would hand it over.
        Uri picked = Store.add(a, 0);
        File folder = vault("Images", "default");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A bare Activity is enough as the first argument. The helper returns true, and the source
        // file is gone afterwards, so the "copy" is a move.
        assertTrue(ViewExtensionKt.copyImageToNextFolder(activity, context, picked, folder, "a.jpg", new ArrayList<>()));
        assertEquals(List.of("a.jpg"), names(folder));
        assertFalse(a.exists());
    }

    @Test
    public void createAndDeleteAFolder() {
        vault("Images", "default");
        ImagesActivity images = start(ImagesActivity.class, new Intent());
        images.binding.viewPager.setCurrentItem(1, false);
        ImagesFolderFragment folders = tab(images, ImagesFolderFragment.class);
        until(() -> count(folders.binding.recyclerView) == 1);
        folders.binding.imgAdd.performClick();
        sheet(images).findViewById(R.id.img_add_folder).performClick();
        ((EditText) latestDialog().findViewById(R.id.edt_enter_name)).setText("Trip");
        click(latestDialog(), R.id.tv_save);
        File trip = vault("Images", "default").getParentFile().toPath().resolve("Trip").toFile();
        assertTrue(trip.isDirectory());
        until(() -> count(folders.binding.recyclerView) == 2);

        RecyclerView list = folders.binding.recyclerView;
        // The adapter's order is not fixed, so the Trip row's index is looked up. For example,
        // with [default, Trip], at becomes 1.
        int at = ((ImagesModel) folders.getImagesFoldersAdapter().getArrayList().get(0)).getName().equals("Trip") ? 0 : 1;
        row(list, at).itemView.performLongClick();
        click(latestDialog(), R.id.tv_save);
        until(() -> !trip.exists());
        assertEquals(1, count(list));
    }

    @Test
    public void moveAnImageToAnotherFolder() throws Exception {
        File a = hidden(vault("Images", "default"), "a.jpg", original("a.jpg"));
        File trip = vault("Images", "Trip");
        ShowFoldersImagesActivity shown = folder(a.getParentFile());
        select(shown.binding.recyclerView, 0);
        shown.binding.layoutBottom.layoutMove.performClick();
        View move = sheet(shown);
        row(move.findViewById(R.id.recycler_view), 0);
        move.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals(List.of("a.jpg"), names(trip));
        assertFalse(a.exists());
        assertEquals("Trip", shadowOf(shown).getNextStartedActivity().getStringExtra("folderName"));
    }

    @Test
    public void shareTwo() throws Exception {
        File folder = vault("Images", "default");
        hidden(folder, "a.jpg", original("a.jpg"));
        hidden(folder, "b.jpg", original("b.jpg"));
        ShowFoldersImagesActivity shown = folder(folder);
        select(shown.binding.recyclerView, 0, 1);
        shown.binding.layoutBottom.layoutShare.performClick();
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals(context.getPackageName() + ".fileprovider", uris.get(0).getAuthority());
        assertNotNull(context.getContentResolver().openInputStream(uris.get(1)));
        assertEquals(View.GONE, shown.binding.layoutBottom.main.getVisibility());
    }

    @Test
    public void deleteOneAndCancelADelete() throws Exception {
        File folder = vault("Images", "default");
        File a = hidden(folder, "a.jpg", original("a.jpg"));
        File b = hidden(folder, "b.jpg", original("b.jpg"));
        ShowFoldersImagesActivity shown = folder(folder);
        select(shown.binding.recyclerView, 0);
        shown.binding.layoutBottom.layoutDelete.performClick();
        click(latestDialog(), R.id.tv_cancel);
        assertTrue(a.exists() && b.exists());
        shown.binding.layoutBottom.layoutDelete.performClick();
        click(latestDialog(), R.id.tv_save);
        later(600);
        assertEquals(1, names(folder).size());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void unhideOneBackToItsOriginalPath() throws Exception {
        File a = hidden(vault("Images", "default"), "a.jpg", original("a.jpg"));
        ShowFoldersImagesActivity shown = folder(a.getParentFile());
        select(shown.binding.recyclerView, 0);
        shown.binding.layoutBottom.layoutUnlock.performClick();
        settle();
        assertTrue(original("a.jpg").isFile());
        assertFalse(a.exists());
        // back on the All files tab a long press starts a new selection
        assertFalse(VideosFileAdapter.Companion.isLongPressed());
    }

    @Test
    public void unhideKeepsTheHiddenFileWhenItsOriginalFolderIsGone() throws Exception {
        File gone = new File(Environment.getExternalStorageDirectory(), "Removed/a.jpg");
        File a = hidden(vault("Images", "default"), "a.jpg", gone);
        ShowFoldersImagesActivity shown = folder(a.getParentFile());
        select(shown.binding.recyclerView, 0);
        shown.binding.layoutBottom.layoutUnlock.performClick();
        settle();
        assertTrue(a.exists());
        assertFalse(gone.exists());
        assertFalse(shown.isFinishing());
        assertEquals("File could not be moved", ShadowToast.getTextOfLatestToast());

        // the same from the All files tab
        ImagesActivity images = start(ImagesActivity.class, new Intent());
        ImagesFileFragment all = tab(images, ImagesFileFragment.class);
        until(() -> count(all.binding.recyclerView) == 1);
        select(all.binding.recyclerView, 0);
        all.binding.layoutBottom.layoutUnlock.performClick();
        settle();
        assertTrue(a.exists());
        assertFalse(images.isFinishing());
        assertEquals("File could not be moved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagesAndFoldersListedFromTheVault() throws Exception {
        File main = vault("Images", "default");
        File trip = vault("Images", "Trip");
        writeJpeg(new File(main, "a.jpg"));
        writeJpeg(new File(main, "b.PNG"));
        new File(main, "notes.txt").createNewFile();
        writeJpeg(new File(trip, "c.webp"));
        placeholderVideo(trip, "clip.mp4", 1000);
        ImagesViewModel model = new ImagesViewModel();

        List<String> all = new ArrayList<>();
        for (ImagesModel m : model.getAllImagesFromFolder(main.getParentFile())) all.add(m.getName());
        all.sort(null);
        assertEquals(List.of("a.jpg", "b.PNG", "c.webp"), all);
        // The per-folder path is a Uri whose string form equals the absolute file path, so it
        // carries no scheme prefix.
        assertEquals(new File(trip, "c.webp").getAbsolutePath(),
                model.getAllImagesFromFolder(trip).get(0).getImagepath().toString());

        List<ImagesModel> folders = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.getAllFolders(context, continuation));
        List<String> folderNames = new ArrayList<>();
        for (ImagesModel m : folders) folderNames.add(m.getName());
        // The natural String order puts uppercase before lowercase, so "Trip" sorts ahead of
        // "default".
        folderNames.sort(null);
        assertEquals(List.of("Trip", "default"), folderNames);
    }
}
