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
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldVaultTest {

    private static RecyclerView boxes(MainActivity activity) {
        activity.home_fragment.viewpager.setCurrentItem(1);
        idle();
        return activity.home_fragment.vault_fragment.getView().findViewById(R.id.lv_boxes);
    }

    private static String boxDetail(MainActivity activity, int position) {
        return ((TextView) row(boxes(activity), position).findViewById(R.id.tv_detail)).getText().toString();
    }

    /** Vault tab, box 1 or 2, "+", select all, hide: the picked files land in the box's folder. */
    private static void hideAllThroughPicker(MainActivity activity, int box) {
        clickItem(boxes(activity), box - 1);
        top(activity).getView().findViewById(R.id.hide_btn_add_f).performClick();
        idle();
        top(activity).getView().findViewById(R.id.item_file_checkbox_all).performClick();
        top(activity).getView().findViewById(R.id.preview_btn_hide).performClick();
        idle();
    }

    private static void confirm(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    @Test
    public void boxesShowTheHiddenCounts() throws Exception {
        MainActivity activity = startMain();
        ImageService images = new ImageService(activity);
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
        List<HideImage> hidden = new ImageService(activity).getHideImages(-1);
        PicHideFragment folder = (PicHideFragment) top(activity);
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
        deviceFile(Environment.DIRECTORY_PICTURES + "/.AppLockerIntruderSelfie", "i1.jpg", IMAGES);
        deviceFile(Environment.DIRECTORY_PICTURES + "/.AppLockerIntruderSelfie", "i2.jpg", IMAGES);
        clickItem(activity.findViewById(R.id.rv_mainNavRecycler), 0);
        assertTrue(top(activity) instanceof IntruderPhotoPreViewFragment);
        ViewPager pager = top(activity).getView().findViewById(R.id.file_preview_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    private static ImageModelExt picked(File file) {
        return new ImageModelExt(new ImageModel(file.getPath(), file.getName(), file.length()));
    }

    @Test
    public void hiddenFilesBelongToTheirGroupAndCountAcrossGroups() throws Exception {
        Robolectric.setupContentProvider(OldTestSupport.FakeMediaStore.class, MediaStore.AUTHORITY);
        ImageService images = new ImageService(RuntimeEnvironment.getApplication());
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
        Files.write(trip.toPath(), "trip".getBytes());
        images.hideImage(picked(trip), -1);
        images.hideImage(picked(home), -1);
        assertFalse(trip.exists());
        trip.getParentFile().delete();
        for (HideImage hidden : images.getHideImages(-1)) {
            images.unHideImage(hidden);
        }
        assertEquals("trip", new String(Files.readAllBytes(trip.toPath())));
        assertEquals("a.jpg", new String(Files.readAllBytes(home.toPath())));
        assertEquals(0, images.getHideImageCount());
    }
}
