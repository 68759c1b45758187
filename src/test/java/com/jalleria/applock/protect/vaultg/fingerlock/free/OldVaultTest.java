/*
 * Robolectric tests of the vault. They hide images and videos listed by the fake MediaStore into
 * boxes, page through them, recover and delete them, and show intruder photos. They also cover
 * video row reuse in the adapter, long-press selection and edit mode, and ImageService's grouping,
 * called directly. The screen tests start the home, create files with deviceFile, open a box
 * through boxes and hideAllThroughPicker, and use top to reach the screen each tap opens.
 * Assertions check the file system (original gone or back), the fake MediaStore lists, the counts
 * ImageService and VideoService report, and the "N hidden" text on each box row.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.IMAGES;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.VIDEOS;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.clickItem;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.deviceFile;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.idle;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.row;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.startMain;
import static com.jalleria.applock.protect.vaultg.fingerlock.free.OldTestSupport.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupVideo;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideVideo;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ImageModelExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImageModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.ImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.VideoService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.IntruderPhotoPreViewFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.PhotoPreViewFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.PicHideFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.PicPreviewFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.VideoHideFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.VideoPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldVaultTest {

    private static RecyclerView boxes(MainActivity activity) {
        // Switches the home pager to item 1 on every call and idles, so the vault fragment's view
        // exists before the list is read.
        activity.home_fragment.viewpager.setCurrentItem(1);
        idle();
        return activity.home_fragment.vault_fragment.getView().findViewById(R.id.lv_boxes);
    }

    private static String boxDetail(MainActivity activity, int position) {
        // The box row's detail text, such as "2 hidden".
        return ((TextView) row(boxes(activity), position).findViewById(R.id.tv_detail)).getText().toString();
    }

    /** Vault tab, box 1 or 2, "+", select all, hide: the picked files land in the box's folder. */
    private static void hideAllThroughPicker(MainActivity activity, int box) {
        // Box 1 (row 0) holds images and box 2 (row 1) videos; top then returns the box screen,
        // and then the picker, on the next line.
        clickItem(boxes(activity), box - 1);
        top(activity).getView().findViewById(R.id.hide_btn_add_f).performClick();
        idle();
        top(activity).getView().findViewById(R.id.item_file_checkbox_all).performClick();
        top(activity).getView().findViewById(R.id.preview_btn_hide).performClick();
        idle();
    }

    private static void confirm(int buttonId) {
        // Presses the given button on the newest dialog and idles so its work finishes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    @Test
    public void boxesShowTheHiddenCounts() throws Exception {
        MainActivity activity = startMain();
        ImageService images = new ImageService(activity);
        // Group -1 is the image box the screens use; onResume makes the vault count again, so row
        // 0 shows 1 and row 1 shows 0.
        images.hideImage(new ImageModelExt(new ImageModel(deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES).getPath(), "a.jpg", 1)), -1);
        activity.home_fragment.vault_fragment.onResume();
        assertEquals("1 hidden", boxDetail(activity, 0));
        assertEquals("0 hidden", boxDetail(activity, 1));
    }

    @Test
    public void hideTwoImagesMovesThemOutOfTheGalleryIntoTheFolder() throws Exception {
        MainActivity activity = startMain();
        File a = deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        File b = deviceFile(Environment.DIRECTORY_DCIM, "b.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        assertTrue(top(activity) instanceof PicHideFragment);
        RecyclerView list = top(activity).getView().findViewById(R.id.hide_view_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Hiding deletes the originals and removes them from the fake MediaStore list through its
        // delete.
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(IMAGES.isEmpty());
        assertEquals("2 hidden", boxDetail(activity, 0));
    }

    @Test
    public void openAndPageThroughHiddenImages() throws Exception {
        MainActivity activity = startMain();
        deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        deviceFile(Environment.DIRECTORY_DCIM, "b.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        // Tapping row 1 opens the preview pager at page 1 of 2.
        clickItem(top(activity).getView().findViewById(R.id.hide_view_list), 1);
        assertTrue(top(activity) instanceof PhotoPreViewFragment);
        ViewPager pager = top(activity).getView().findViewById(R.id.file_preview_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void recoverPutsTheImageBackAtItsOriginalPath() throws Exception {
        MainActivity activity = startMain();
        File a = deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        deviceFile(Environment.DIRECTORY_DCIM, "b.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        clickItem(top(activity).getView().findViewById(R.id.hide_view_list), 0);
        // Recovering page 0 brings a.jpg back to its path and leaves one hidden image.
        top(activity).getView().findViewById(R.id.pic_hide_img_recovery).performClick();
        confirm(R.id.btn_positive);
        assertTrue(a.exists());
        assertEquals(1, new ImageService(activity).getHideImageCount());
    }

    @Test
    public void deleteFromTheFolderRemovesTheHiddenImage() throws Exception {
        MainActivity activity = startMain();
        deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        File b = deviceFile(Environment.DIRECTORY_DCIM, "b.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        // Read before the delete, so index 1 still names the hidden copy at the same position as
        // the row deleted below.
        List<HideImage> hidden = new ImageService(activity).getHideImages(-1);
        PicHideFragment folder = (PicHideFragment) top(activity);
        // pic_hide_btn_preview enters edit mode, where tapping row 1 selects it instead of opening
        // it.
        folder.getView().findViewById(R.id.pic_hide_btn_preview).performClick();
        clickItem(folder.getView().findViewById(R.id.hide_view_list), 1);
        folder.getView().findViewById(R.id.pic_hide_img_del).performClick();
        confirm(R.id.btn_positive);
        assertFalse(new File(hidden.get(1).getNewPathUrl()).exists());
        assertFalse(b.exists());
        assertEquals(1, new ImageService(activity).getHideImageCount());
        assertEquals(1, ((RecyclerView) folder.getView().findViewById(R.id.hide_view_list)).getAdapter().getItemCount());
    }

    @Test
    public void hideRecoverAndDeleteTwoVideos() throws Exception {
        MainActivity activity = startMain();
        // Durations of 61000 ms are registered for both the original and the later hidden copy
        // under .hide_video, so both paths read a duration.
        File hiddenDir = new File(activity.getExternalFilesDir(null), ".hide_video");
        for (String name : new String[]{"v1.mp4", "v2.mp4"}) {
            File file = deviceFile(Environment.DIRECTORY_MOVIES, name, VIDEOS);
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
            ShadowMediaMetadataRetriever.addMetadata(new File(hiddenDir, name).getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        }
        File v1 = VIDEOS.get(0);
        hideAllThroughPicker(activity, 2);
        VideoHideFragment folder = (VideoHideFragment) top(activity);
        RecyclerView list = folder.getView().findViewById(R.id.hide_view_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(v1.exists());
        assertEquals("2 hidden", boxDetail(activity, 1));

        folder.getView().findViewById(R.id.pic_hide_btn_preview).performClick();
        // In edit mode, row 0 is selected and recovered, and v1 returns to its path; the second
        // pass deletes the remaining video, leaving 0 rows and "0 hidden".
        clickItem(list, 0);
        folder.getView().findViewById(R.id.pic_hide_img_recovery).performClick();
        confirm(R.id.btn_positive);
        assertTrue(v1.exists());

        folder.getView().findViewById(R.id.pic_hide_btn_preview).performClick();
        clickItem(list, 0);
        folder.getView().findViewById(R.id.pic_hide_img_del).performClick();
        confirm(R.id.btn_positive);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0 hidden", boxDetail(activity, 1));
    }

    @Test
    public void intruderManagerPagesThroughIntruderPhotos() throws Exception {
        MainActivity activity = startMain();
        // The same hidden Pictures folder the lock screen writes intruder photos into; drawer
        // entry 0 opens these two files in a two-page pager.
        deviceFile(Environment.DIRECTORY_PICTURES + "/.AppLockerIntruderSelfie", "i1.jpg", IMAGES);
        deviceFile(Environment.DIRECTORY_PICTURES + "/.AppLockerIntruderSelfie", "i2.jpg", IMAGES);
        clickItem(activity.findViewById(R.id.rv_mainNavRecycler), 0);
        assertTrue(top(activity) instanceof IntruderPhotoPreViewFragment);
        ViewPager pager = top(activity).getView().findViewById(R.id.file_preview_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    /** A video file on the device whose duration the retriever reads from it and from its hidden copy. */
    private static File video(MainActivity activity, String name) throws Exception {
        File file = deviceFile(Environment.DIRECTORY_MOVIES, name, VIDEOS);
        // The path the video is expected under once hidden, so the duration also reads from it.
        File hidden = new File(new File(activity.getExternalFilesDir(null), ".hide_video"), name);
        for (File f : new File[]{file, hidden}) {
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        }
        return file;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aVideoWithoutADurationIsHiddenAndListedWithoutOne() throws Exception {
        MainActivity activity = startMain();
        // No duration is registered for this file; it is still hidden, and its row shows empty
        // duration text.
        File v1 = deviceFile(Environment.DIRECTORY_MOVIES, "v1.mp4", VIDEOS);
        hideAllThroughPicker(activity, 2);
        RecyclerView list = top(activity).getView().findViewById(R.id.hide_view_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(v1.exists());
        assertEquals("", text(row(list, 0), R.id.img_pre_duration));
    }

    @Test
    public void aVideoRowReusedForAFolderShowsOnlyTheFolder() throws Exception {
        MainActivity activity = startMain();
        File file = video(activity, "v1.mp4");
        List<VideoHideAdapter.IEnable> pressed = new ArrayList<>();
        // Records every long press that reaches the listener, so an empty list shows the long
        // press was not passed on.
        VideoHideAdapter adapter = new VideoHideAdapter(activity, new VideoHideAdapter.OnListener() {
            @Override
            public void setSelect(boolean isSelected) {
            }

            @Override
            public void openHolder(Object holder) {
            }

            @Override
            public void onLongClick(VideoHideAdapter.IEnable item) {
                pressed.add(item);
            }
        });
        // The raw adapter type exposes createViewHolder and bindViewHolder for driving one holder
        // by hand.
        RecyclerView.Adapter rows = adapter;
        // First binds the holder to a single video; then the data becomes only the group "Trip",
        // and the same holder is bound again at position 0.
        adapter.setHitFiles(null, Collections.singletonList(new HideVideo(1L, -1, file.getPath(), file.getPath(), "v1.mp4", file.length())), -1);
        RecyclerView.ViewHolder holder = rows.createViewHolder(new FrameLayout(activity), 0);
        rows.bindViewHolder(holder, 0);
        adapter.setHitFiles(Collections.singletonList(new GroupVideo(2L, -1, "Trip")), Collections.emptyList(), -1);
        rows.bindViewHolder(holder, 0);
        // The reused row shows the group name and clears the detail and duration left over from
        // the video.
        assertEquals("Trip", text(holder.itemView, R.id.pre_preView_txt));
        assertEquals("", text(holder.itemView, R.id.tv_detail));
        assertEquals("", text(holder.itemView, R.id.img_pre_duration));
        holder.itemView.findViewById(R.id.file_hide_layout_item).performLongClick();
        assertTrue(pressed.isEmpty());
    }

    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // idle advances one second, past the long-press timeout, so the long press fires before
        // the up event ends the touch.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** A long press ticks the pressed picture or video; the tap that ends it opens nothing. */
    @Test
    public void longPressTicksTheItemWithoutOpeningIt() throws Exception {
        MainActivity activity = startMain();
        deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        PicHideFragment pictures = (PicHideFragment) top(activity);
        longPress(row(pictures.getView().findViewById(R.id.hide_view_list), 0).findViewById(R.id.file_hide_layout_item));
        assertTrue(top(activity) instanceof PicHideFragment);
        // A delete button at full alpha marks that something is selected, the same sign
        // selectAllAfterLeavingEditMode checks.
        assertEquals(1f, pictures.getView().findViewById(R.id.pic_hide_img_del).getAlpha(), 0);

        video(activity, "v1.mp4");
        hideAllThroughPicker(activity, 2);
        VideoHideFragment videos = (VideoHideFragment) top(activity);
        // Clears earlier starts, so the assertion sees only what the long press and its lift
        // started.
        shadowOf(activity).clearNextStartedActivities();
        longPress(row(videos.getView().findViewById(R.id.hide_view_list), 0).findViewById(R.id.file_hide_layout_item));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1f, videos.getView().findViewById(R.id.pic_hide_img_del).getAlpha(), 0);
    }

    @Test
    public void deleteAndRecoverOnceTheLastPhotoIsGoneDoNothing() throws Exception {
        MainActivity activity = startMain();
        deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        clickItem(top(activity).getView().findViewById(R.id.hide_view_list), 0);
        View preview = top(activity).getView();
        // With the single photo deleted, the recovery and the second delete act on an empty
        // preview and change nothing.
        preview.findViewById(R.id.pic_hide_img_del).performClick();
        confirm(R.id.btn_positive);
        preview.findViewById(R.id.pic_hide_img_recovery).performClick();
        confirm(R.id.btn_positive);
        preview.findViewById(R.id.pic_hide_img_del).performClick();
        confirm(R.id.btn_positive);
        assertEquals(0, ((ViewPager) preview.findViewById(R.id.file_preview_viewpager)).getAdapter().getCount());
        assertEquals(0, new ImageService(activity).getHideImageCount());
    }

    /** Edit mode, select all, the edit button leaves it; in edit mode again select all selects. */
    private static void selectAllAfterLeavingEditMode(View folder) {
        // Checked after each select-all, since full alpha marks a selection.
        View del = folder.findViewById(R.id.pic_hide_img_del);
        folder.findViewById(R.id.pic_hide_btn_preview).performClick();
        folder.findViewById(R.id.item_file_checkbox_all).performClick();
        assertEquals(1f, del.getAlpha(), 0);
        // The edit button leaves edit mode and shows the preview and add buttons again.
        folder.findViewById(R.id.pic_hide_btn_edit).performClick();
        assertEquals(View.VISIBLE, folder.findViewById(R.id.pic_hide_btn_preview).getVisibility());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.hide_btn_add_f).getVisibility());
        folder.findViewById(R.id.pic_hide_btn_preview).performClick();
        folder.findViewById(R.id.item_file_checkbox_all).performClick();
        assertEquals(1f, del.getAlpha(), 0);
    }

    @Test
    public void theEditButtonLeavesEditModeAndSelectAllThenSelectsAgain() throws Exception {
        MainActivity activity = startMain();
        deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES);
        hideAllThroughPicker(activity, 1);
        selectAllAfterLeavingEditMode(top(activity).getView());

        video(activity, "v1.mp4");
        hideAllThroughPicker(activity, 2);
        selectAllAfterLeavingEditMode(top(activity).getView());
    }

    private static ImageModelExt picked(File file) {
        // Wraps the file's path, name and length as a picker item for hideImage.
        return new ImageModelExt(new ImageModel(file.getPath(), file.getName(), file.length()));
    }

    @Test
    public void hiddenFilesBelongToTheirGroupAndCountAcrossGroups() throws Exception {
        // Registers the fake MediaStore without startMain, so IMAGES is not cleared here.
        Robolectric.setupContentProvider(OldTestSupport.FakeMediaStore.class, MediaStore.AUTHORITY);
        ImageService images = new ImageService(RuntimeEnvironment.getApplication());
        // Group 5 and group -1 each list only their own image, and getHideImageCount totals both;
        // no videos are counted.
        images.hideImage(picked(deviceFile(Environment.DIRECTORY_DCIM, "a.jpg", IMAGES)), 5);
        images.hideImage(picked(deviceFile(Environment.DIRECTORY_DCIM, "b.jpg", IMAGES)), -1);
        assertEquals("a.jpg", images.getHideImages(5).get(0).getDisplayName());
        assertEquals(1, images.getHideImages(5).size());
        assertEquals("b.jpg", images.getHideImages(-1).get(0).getDisplayName());
        assertEquals(2, images.getHideImageCount());
        assertEquals(0, new VideoService(RuntimeEnvironment.getApplication()).getHideVideoCount());
    }

    @Test
    public void sameNamesFromTwoFoldersRecoverToTheirOwnMissingFolders() throws Exception {
        Robolectric.setupContentProvider(OldTestSupport.FakeMediaStore.class, MediaStore.AUTHORITY);
        ImageService images = new ImageService(RuntimeEnvironment.getApplication());
        File trip = deviceFile(Environment.DIRECTORY_DCIM + "/Trip", "a.jpg", IMAGES);
        File home = deviceFile(Environment.DIRECTORY_DCIM + "/Home", "a.jpg", IMAGES);
        // Both files are named a.jpg, but Trip's content becomes "trip" while Home's stays
        // "a.jpg", so the read-back shows which file went where.
        Files.write(trip.toPath(), "trip".getBytes());
        images.hideImage(picked(trip), -1);
        images.hideImage(picked(home), -1);
        assertFalse(trip.exists());
        // Trip's folder is removed after hiding, and unHideImage creates it again when it restores
        // that image.
        trip.getParentFile().delete();
        for (HideImage hidden : images.getHideImages(-1)) {
            images.unHideImage(hidden);
        }
        assertEquals("trip", new String(Files.readAllBytes(trip.toPath())));
        assertEquals("a.jpg", new String(Files.readAllBytes(home.toPath())));
        assertEquals(0, images.getHideImageCount());
    }
}
