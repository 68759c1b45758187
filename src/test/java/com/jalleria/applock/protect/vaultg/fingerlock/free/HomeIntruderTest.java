/*
 * Writes two tiny JPEGs into the hidden intruder folder under public Pictures, then opens
 * ManageIntrudersData and drives its grid. The test reads the static
 * ManageImageAdapter.intruderList to get the path behind the first tile. Tapping that tile must
 * open OpenImageActivity with the same path. The tile's cancel icon marks the tile selected.
 * Delete followed by the dialog's confirm must remove the file from disk, from the adapter and
 * from the folder listing.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.OpenImageActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.ManageImageAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fragments.ManageIntrudersData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Intruder selfies on disk are listed, opened, selected and deleted after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeIntruderTest {

    private static void photo(File folder, String name) throws Exception {
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            // A 4x4 bitmap at quality 80 is enough, since only real JPEG files on disk matter.
            // try-with-resources closes the stream before the screen lists the folder.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }

    @Test
    public void intruderPhotosAreListedOpenedSelectedAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                ".AppLockerIntruderSelfie");
        // mkdirs returns false if the folder already exists, so this also asserts that the folder
        // starts empty.
        assertTrue(folder.mkdirs());
        photo(folder, "intruder_1.jpg");
        photo(folder, "intruder_2.jpg");

        ManageIntrudersData screen = Robolectric.buildActivity(ManageIntrudersData.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.rv_AppLocker);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The path is captured before the deletion changes the list.
        String first = ManageImageAdapter.intruderList.get(0).getPath();

        View tile = grid.findViewHolderForAdapterPosition(0).itemView;
        tile.performClick();
        android.content.Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), opened.getComponent().getClassName());
        // The image_uri extra carries the plain file path taken from the list.
        assertEquals(first, opened.getStringExtra("image_uri"));

        tile.findViewById(R.id.item_file_cancel).performClick();
        assertTrue(ManageImageAdapter.intruderList.get(0).isSelected());
        screen.findViewById(R.id.deletSelected).performClick();
        // tv_save is the confirm button of the delete dialog; the deletion happens only after it
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();

        assertFalse(new File(first).exists());
        // Checks the adapter, the file and the folder separately, so removing the row without the
        // file, or the file without the row, would fail.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, folder.listFiles().length);
    }
}
