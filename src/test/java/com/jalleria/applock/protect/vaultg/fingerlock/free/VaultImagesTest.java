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
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFileFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.images.ImagesFolderFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.ImagesViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VaultImagesTest extends VaultTestMedia {

    private ShowFoldersImagesActivity folder(File dir) {
        Intent intent = new Intent(context, ShowFoldersImagesActivity.class)
                .putExtra("path", dir.getAbsolutePath()).putExtra("folderName", dir.getName());
        ShowFoldersImagesActivity activity = start(ShowFoldersImagesActivity.class, intent);
        until(() -> count(activity.binding.recyclerView) > 0);
        return activity;
    }

    private File original(String name) {
        return new File(dir(Environment.DIRECTORY_PICTURES, "Camera"), name);
    }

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
        assertEquals(a.getAbsolutePath(), SharePrefs.INSTANCE.getFilePath(context, "a.jpg"));
        ShowFoldersImagesActivity shown = next(pick, ShowFoldersImagesActivity.class);
        until(() -> count(shown.binding.recyclerView) == 2);
        ImagesActivity again = start(ImagesActivity.class, new Intent());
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
        assertEquals(new File(trip, "c.webp").getAbsolutePath(),
                model.getAllImagesFromFolder(trip).get(0).getImagepath().toString());

        List<ImagesModel> folders = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.getAllFolders(context, continuation));
        List<String> folderNames = new ArrayList<>();
        for (ImagesModel m : folders) folderNames.add(m.getName());
        folderNames.sort(null);
        assertEquals(List.of("Trip", "default"), folderNames);
    }
}
