/*
 * Exercises the video vault through its real screens under Robolectric: importing gallery clips,
 * recording, playing, moving, sharing, deleting, unhiding and deleting folders, plus the view
 * model's listing and duration formatting. Each test stages files with the VaultTestMedia helpers,
 * starts activities with intents and clicks through bottom bars and dialogs. It then checks files
 * on disk, SharePrefs, started intents and toasts. Vault folders sit under
 * Pictures/.<package>/Video/<folder>, and the unhide tests rely on the original path that
 * SharePrefs keeps for each hidden clip.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.PickImagesActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ShowVideosActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideoPlay;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.VideosActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.videos.VideosFileAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos.VideosFileFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.videos.VideosFolderFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImagesModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.ViewExtensionKt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.viewmodels.VideosViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * setUpDevice from the base class runs before every test, so each starts with no Store rows and
 * reset adapter flags.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultVideosTest extends VaultTestMedia {

    /**
     * Opens a folder screen from its "path" and "folderName" extras, then waits for at least one
     * row; an empty folder fails once until gives up.
     */
    private ShowVideosActivity folder(File dir) {
        Intent intent = new Intent(context, ShowVideosActivity.class)
                .putExtra("path", dir.getAbsolutePath()).putExtra("folderName", dir.getName());
        ShowVideosActivity activity = start(ShowVideosActivity.class, intent);
        until(() -> count(activity.getBinding().recyclerView) > 0);
        return activity;
    }

    /**
     * dir creates Movies/Camera, so unhide has an existing folder to move back into, unlike the
     * missing folder in the unhide failure test.
     */
    private File original(String name) {
        return new File(dir(Environment.DIRECTORY_MOVIES, "Camera"), name);
    }

    @Test
    public void importTwoGalleryVideosIntoAFolder() throws Exception {
        // 65 000 ms and 3 723 000 ms are 65 s and 3723 s = 1 h 2 min 3 s, which the last assert
        // expects as 00:01:05 and 01:02:03.
        File a = galleryVideo("a.mp4", 65_000);
        File b = galleryVideo("b.mp4", 3_723_000);
        VideosActivity videos = start(VideosActivity.class, new Intent());
        // The add button shows the sheet tagged custom_dialog, and its import entry starts
        // PickImagesActivity.
        tab(videos, VideosFileFragment.class).binding.imgAdd.performClick();
        sheet(videos).findViewById(R.id.img_import_pic).performClick();
        PickImagesActivity pick = next(videos, PickImagesActivity.class);
        RecyclerView grid = pick.binding.recyclerView;
        until(() -> count(grid) == 2);
        // Laying out the grid first binds its rows before select-all marks them.
        row(grid, 0);
        pick.binding.slectAll.performClick();
        // The imported-size control opens the confirmation dialog, which tv_ok accepts.
        pick.binding.importedSize.performClick();
        settle();
        click(latestDialog(), R.id.tv_ok);

        // Imports land in the "default" folder, and vault creates it here if it is missing.
        File folder = vault("Video", "default");
        assertEquals(List.of("a.mp4", "b.mp4"), names(folder));
        assertFalse(a.exists() || b.exists());
        // The vault copy's name maps to the original absolute path that unhide later moves it back
        // to.
        assertEquals(b.getAbsolutePath(), SharePrefs.INSTANCE.getFilePath(context, "b.mp4"));
        ShowVideosActivity shown = next(pick, ShowVideosActivity.class);
        until(() -> count(shown.getBinding().recyclerView) == 2);
        // Retriever durations are keyed by path, and the moved clips have none at their vault
        // paths, so they are registered again.
        duration(new File(folder, "a.mp4"), 65_000);
        duration(new File(folder, "b.mp4"), 3_723_000);
        VideosActivity again = start(VideosActivity.class, new Intent());
        RecyclerView all = tab(again, VideosFileFragment.class).binding.recyclerView;
        until(() -> count(all) == 2);
        List<String> times = new ArrayList<>();
        // The test does not fix row order, so the times are sorted before comparing.
        for (int i = 0; i < 2; i++) times.add(((TextView) row(all, i).itemView.findViewById(R.id.tv_time)).getText().toString());
        times.sort(null);
        assertEquals(List.of("00:01:05", "01:02:03"), times);
    }

    @Test
    public void playOneAndClose() throws Exception {
        File clip = hidden(vault("Video", "default"), "a.mp4", original("a.mp4"));
        ShowVideosActivity shown = folder(clip.getParentFile());
        // A plain click with no selection active opens the player instead of selecting the row.
        row(shown.getBinding().recyclerView, 0).itemView.performClick();
        Intent open = shadowOf(shown).getNextStartedActivity();
        assertEquals(VideoPlay.class.getName(), open.getComponent().getClassName());
        // The activity is built here instead of with start so that the controller stays available
        // to drive pause, stop and destroy.
        ActivityController<VideoPlay> controller = Robolectric.buildActivity(VideoPlay.class, open).setup();
        VideoPlay play = controller.get();
        assertEquals(Uri.fromFile(clip), play.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(play.player.getPlayWhenReady());
        assertEquals(play.player, play.binding.playerView.getPlayer());
        controller.pause().stop().destroy();
        // Destroying the activity must release the player.
        assertTrue(play.player.isReleased());
    }

    @Test
    public void recordOneIntoTheVault() throws Exception {
        // Creating the default folder first gives the recording a destination.
        vault("Video", "default");
        VideosActivity videos = start(VideosActivity.class, new Intent());
        tab(videos, VideosFileFragment.class).binding.imgAdd.performClick();
        sheet(videos).findViewById(R.id.img_take_photo).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(videos).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.getAction());
        // The capture intent carries no EXTRA_OUTPUT, so the clip is taken from the result's data
        // URI.
        assertNull(recorder.intent.getExtras() == null ? null : recorder.intent.getExtras().get(MediaStore.EXTRA_OUTPUT));
        File recorded = placeholderVideo(dir(Environment.DIRECTORY_DCIM, "Camera"), "rec.mp4", 2000);
        // The Store row lets that URI resolve through the fake provider's query and openFile.
        Uri uri = Store.add(recorded, 2000);
        shadowOf(videos).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        List<String> saved = names(vault("Video", "default"));
        assertEquals(1, saved.size());
        // The saved name is not fixed, so only the extension and the count are checked.
        assertTrue(saved.get(0).endsWith(".mp4"));
        assertEquals(videos.getString(R.string.file_saved_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moveOne() throws Exception {
        File a = hidden(vault("Video", "default"), "a.mp4", original("a.mp4"));
        File trip = vault("Video", "Trip");
        ShowVideosActivity shown = folder(a.getParentFile());
        // A long press starts selection mode and shows the bottom bar with its move, share, delete
        // and unhide actions.
        select(shown.getBinding().recyclerView, 0);
        shown.getBinding().layoutBottom.layoutMove.performClick();
        View move = sheet(shown);
        // Laying out the sheet's folder list binds its entries; the asserts expect the chosen
        // target to be Trip.
        row(move.findViewById(R.id.recycler_view), 0);
        move.findViewById(R.id.tv_save).performClick();
        settle();
        assertEquals(List.of("a.mp4"), names(trip));
        assertFalse(a.exists());
        // After the move, the screen opens the target folder, passing its path in the "path"
        // extra.
        assertEquals(trip.getAbsolutePath(), shadowOf(shown).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void shareTwo() throws Exception {
        File folder = vault("Video", "default");
        hidden(folder, "a.mp4", original("a.mp4"));
        hidden(folder, "b.mp4", original("b.mp4"));
        ShowVideosActivity shown = folder(folder);
        select(shown.getBinding().recyclerView, 0, 1);
        shown.getBinding().layoutBottom.layoutShare.performClick();
        // The started intent is a chooser, and the actual send intent is inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Shared URIs go through FileProvider under <package>.fileprovider, which depends on the
        // cache cleared in setUpDevice.
        assertEquals(context.getPackageName() + ".fileprovider", uris.get(1).getAuthority());
        settle();
        // After sharing, the selection ends and the bottom bar is hidden.
        assertEquals(View.GONE, shown.getBinding().layoutBottom.main.getVisibility());
    }

    @Test
    public void deleteOneAndCancelADelete() throws Exception {
        File folder = vault("Video", "default");
        File a = hidden(folder, "a.mp4", original("a.mp4"));
        hidden(folder, "b.mp4", original("b.mp4"));
        ShowVideosActivity shown = folder(folder);
        select(shown.getBinding().recyclerView, 0);
        shown.getBinding().layoutBottom.layoutDelete.performClick();
        // Cancelling must leave both clips in place.
        click(latestDialog(), R.id.tv_cancel);
        assertEquals(2, names(folder).size());
        shown.getBinding().layoutBottom.layoutDelete.performClick();
        click(latestDialog(), R.id.tv_save);
        // The screen finishes after a delay, so the clock is advanced 600 ms.
        later(600);
        assertEquals(1, names(folder).size());
        // The screen finishes even though one clip is still in the folder.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void unhideOneBackToItsOriginalPath() throws Exception {
        File a = hidden(vault("Video", "default"), "a.mp4", original("a.mp4"));
        ShowVideosActivity shown = folder(a.getParentFile());
        select(shown.getBinding().recyclerView, 0);
        shown.getBinding().layoutBottom.layoutUnlock.performClick();
        settle();
        // The original folder exists, so the clip moves back under its original name.
        assertTrue(original("a.mp4").isFile());
        assertFalse(a.exists());
        // back on the All files tab a long press starts a new selection
        assertFalse(VideosFileAdapter.Companion.isLongPressed());
    }

    @Test
    public void unhideKeepsTheHiddenFileWhenItsOriginalFolderIsGone() throws Exception {
        // The Removed folder is never created; hidden only records this path in SharePrefs.
        File gone = new File(Environment.getExternalStorageDirectory(), "Removed/a.mp4");
        File a = hidden(vault("Video", "default"), "a.mp4", gone);
        ShowVideosActivity shown = folder(a.getParentFile());
        select(shown.getBinding().recyclerView, 0);
        shown.getBinding().layoutBottom.layoutUnlock.performClick();
        settle();
        assertTrue(a.exists());
        assertFalse(shown.isFinishing());
        // A failed move keeps the screen open and reports it with this toast.
        assertEquals("File could not be moved", ShadowToast.getTextOfLatestToast());

        // the same from the All files tab
        VideosActivity videos = start(VideosActivity.class, new Intent());
        VideosFileFragment all = tab(videos, VideosFileFragment.class);
        // The same hidden clip is the only entry in the All files tab.
        until(() -> count(all.binding.recyclerView) == 1);
        select(all.binding.recyclerView, 0);
        all.binding.layoutBottom.layoutUnlock.performClick();
        settle();
        assertTrue(a.exists());
        assertFalse(videos.isFinishing());
        assertEquals("File could not be moved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAFolder() throws Exception {
        File trip = vault("Video", "Trip");
        hidden(trip, "a.mp4", original("a.mp4"));
        VideosActivity videos = start(VideosActivity.class, new Intent());
        // Switches to the folders tab, index 1, without animation so the fragment attaches during
        // settling.
        videos.getBinding().viewPager.setCurrentItem(1, false);
        VideosFolderFragment folders = tab(videos, VideosFolderFragment.class);
        RecyclerView list = folders.binding.recyclerView;
        until(() -> count(list) == 2);
        // Two folders are expected, but their order is not fixed, so the index of Trip is looked
        // up.
        int at = folders.getVideosFoldersAdapter().getArrayList().get(0).getName().equals("Trip") ? 0 : 1;
        // A long press on a folder opens the delete confirmation, which tv_save accepts.
        row(list, at).itemView.performLongClick();
        click(latestDialog(), R.id.tv_save);
        // Folder deletion runs in the background, so the test polls until the directory is gone.
        until(() -> !trip.exists());
        assertEquals(1, count(list));
    }

    @Test
    public void videosAndDurationsListedFromTheVault() throws Exception {
        File main = vault("Video", "default");
        File trip = vault("Video", "Trip");
        placeholderVideo(main, "a.mp4", 1000);
        // The uppercase .WMV extension must still be listed, and photo.jpg must not be.
        placeholderVideo(trip, "b.WMV", 1000);
        placeholderVideo(trip, "c.mkv", 1000);
        writeJpeg(new File(trip, "photo.jpg"));
        VideosViewModel model = new VideosViewModel();
        // runBlocking calls the suspend function from Java by passing the continuation it
        // supplies; the Video parent folder covers both subfolders.
        List<ImagesModel> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.getAllVideosFromFolder(main.getParentFile(), continuation));
        List<String> names = new ArrayList<>();
        for (ImagesModel m : all) names.add(m.getName());
        names.sort(null);
        assertEquals(List.of("a.mp4", "b.WMV", "c.mkv"), names);
        assertEquals(Uri.fromFile(new File(main, "a.mp4")), all.stream().filter(m -> m.getName().equals("a.mp4")).findFirst().get().getImagepath());

        // 999 ms shows as 00:00:00, so the formatter drops partial seconds.
        assertEquals("00:00:00", ViewExtensionKt.convertDurationToTime(context, 999));
        assertEquals("00:01:05", ViewExtensionKt.convertDurationToTime(context, 65_000));
        assertEquals("01:02:03", ViewExtensionKt.convertDurationToTime(context, 3_723_000));
    }
}
