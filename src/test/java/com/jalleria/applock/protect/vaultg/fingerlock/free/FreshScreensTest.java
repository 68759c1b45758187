/*
 * Robolectric tests for the premium, theme, live theme, trash and intruder screens, plus the check
 * that a chosen theme appears on the lock screen. Several of these screens fill their lists off
 * the main thread. waitFor and the polling loop therefore alternate short sleeps with running the
 * main looper until the data lands. Lists are measured and laid out by hand so that they create
 * the item views the tests click.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ManageIntrudersDataActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.AuthenticationActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.LiveThmeActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.PremiumActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.ThemeActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.fresh.TrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adapters.TrashPageFragment;
import databinding.LiveThmeBinding;
import databinding.ManageIntrudersBinding;
import databinding.PremiumBinding;
import databinding.ThemeBinding;
import databinding.TrashBinding;
import utils.AppConfig;

/** Premium, themes, trash and intruders of the fresh version. */
@RunWith(RobolectricTestRunner.class)
public class FreshScreensTest {

    /**
     * Opens the same preferences file the screens read and write.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AppLocker", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and then idling each time, which is about two seconds,
     * until the adapter exists and holds at least count items. It returns quietly on timeout, so
     * the caller's own assertion reports the failure.
     */
    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void premiumStaysUnpaidWithoutAStore() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        PremiumBinding binding = (PremiumBinding) activity.getBinding();
        // The real billing client finds no Play Store here: no price arrives, so the fallback shows.
        assertEquals(activity.getString(R.string.yearly_new, "1$"), binding.priceTv.getText().toString());
        assertEquals("2.0", binding.monthlyTv.getText().toString());
        assertEquals(activity.getString(R.string.con), binding.proBtn.getText().toString());
        // Buying without a store fails. The pro flag stays false and the purchase-failed toast
        // shows.
        binding.proBtn.performClick();
        idle();
        assertFalse(prefs().getBoolean("pro", false));
        assertEquals(activity.getString(R.string.fresh_purchase_failed), ShadowToast.getTextOfLatestToast());
        // A restore with nothing to restore leaves pro false and keeps the screen open.
        activity.billingHelper.restore();
        idle();
        assertFalse(prefs().getBoolean("pro", false));
        assertFalse(activity.isFinishing());
        // The privacy text opens a view intent whose data is the policy address.
        binding.ppBottomTv.performClick();
        assertEquals("https://privacy.example/policy", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void themeTabsSwitchAndPickedThemeReachesLockScreen() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ThemeBinding binding = (ThemeBinding) activity.getBinding();
        // There are three theme tabs. Selecting tab 1 moves the pager to page 1, and selecting tab
        // 0 moves it back so the first page can be clicked.
        assertEquals(3, binding.tabLayout.getTabCount());
        binding.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
        binding.tabLayout.getTabAt(0).select();
        idle();
        // The fragment tagged "f0" holds the first page, and its view is the list itself.
        RecyclerView page = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // A list that has never been laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null without the measure and layout calls.
        page.measure(0, 0);
        page.layout(0, 0, 1000, 2000);
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 maps to the name theme_wallpaper_2, so theme names count from 1.
        // AppConfig.selectedThemeRes turns that stored name into its drawable id.
        assertEquals("theme_wallpaper_2", prefs().getString("theme", null));
        assertEquals(R.drawable.theme_wallpaper_2, AppConfig.selectedThemeRes(activity));

        binding.liveThemeBtn.performClick();
        assertEquals(LiveThmeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveThemesAreListedAndOnePicked() throws InterruptedException {
        LiveThmeActivity activity = Robolectric.buildActivity(LiveThmeActivity.class).setup().get();
        RecyclerView list = ((LiveThmeBinding) activity.getBinding()).rcvPhoto;
        // The live theme list loads in the background, so the test waits for at least two items
        // before laying it out.
        waitFor(list, 2);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking position 0 stores live_theme_1 as the theme and also adds it to the
        // downloaded_themes set.
        assertEquals("live_theme_1", prefs().getString("theme", null));
        assertTrue(prefs().getStringSet("downloaded_themes", null).contains("live_theme_1"));
    }

    @Test
    public void trashShowsItsTwoTabsAndWhatTheyHold() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Index 0 is the image trash folder behind the first tab. mkdirs must succeed, so the
        // folder cannot exist beforehand, and an empty file is enough for the list to show its
        // name.
        File images = TrashPageFragment.trashFolder(context, 0);
        assertTrue(images.mkdirs());
        new FileOutputStream(new File(images, "beach.jpg")).close();
        TrashActivity activity = Robolectric.buildActivity(TrashActivity.class).setup().get();
        TrashBinding binding = (TrashBinding) activity.getBinding();
        assertEquals(2, binding.tabLayout.getTabCount());
        assertEquals(activity.getString(R.string.video_trash), binding.tabLayout.getTabAt(1).getText().toString());
        idle();
        ListView page = (ListView) activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // The first page is a ListView whose adapter items are the file names.
        assertEquals("beach.jpg", page.getAdapter().getItem(0));
        binding.tabLayout.getTabAt(1).select();
        idle();
        assertEquals(1, binding.viewPager.getCurrentItem());
    }

    @Test
    public void intrudersSetLimitShowPhotosDeleteOne() throws Exception {
        // The screen reads photos from a hidden folder under the public Pictures directory. Each
        // file is a real 4 by 4 JPEG so that it can be decoded as an image.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".AppLockerIntruderSelfie");
        assertTrue(folder.mkdirs());
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        ManageIntrudersDataActivity activity = Robolectric.buildActivity(ManageIntrudersDataActivity.class).setup().get();
        ManageIntrudersBinding binding = (ManageIntrudersBinding) activity.getBinding();
        // Opening the screen leaves isIntruderOn set to true.
        assertTrue(prefs().getBoolean("isIntruderOn", false));

        binding.wrongAttemptLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 4 of the limit dialog sets size to 5 and pos to 4, so the stored limit is the item
        // index plus one, and the label ends with the new limit.
        shadowOf(dialog).clickOnItem(4);
        assertEquals(5, prefs().getInt("size", 0));
        assertEquals(4, prefs().getInt("pos", 0));
        assertTrue(binding.tvLimitValue.getText().toString().endsWith(" 5"));

        waitFor(binding.rvAppLocker, 2);
        assertEquals(2, binding.rvAppLocker.getAdapter().getItemCount());
        binding.rvAppLocker.measure(0, 0);
        binding.rvAppLocker.layout(0, 0, 1000, 3000);
        // Clicking the first photo selects it, and delete removes it both from the list and from
        // the folder. One photo remains, so the not-found layout stays hidden.
        binding.rvAppLocker.findViewHolderForAdapterPosition(0).itemView.performClick();
        binding.deletSelected.performClick();
        assertEquals(1, binding.rvAppLocker.getAdapter().getItemCount());
        assertEquals(1, folder.listFiles().length);
        assertEquals(View.GONE, binding.layoutNotFound.getVisibility());
    }

    @Test
    public void lockScreenShowsThePickedTheme() throws InterruptedException {
        // The theme is saved before the lock screen is built, because the screen reads it during
        // setup.
        AppConfig.saveTheme(RuntimeEnvironment.getApplication(), "live_theme_3");
        prefs().edit().putString("pin_pattern", "pin").putString("pin", "2468").apply();
        AuthenticationActivity lock = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The background image is set asynchronously, so the loop polls for up to about two
        // seconds until a drawable appears. getCreatedFromResId then ties that drawable to
        // live_theme_3.
        for (int i = 0; i < 100 && lock.getBinding().themeBackground.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(R.drawable.live_theme_3, shadowOf(lock.getBinding().themeBackground.getDrawable()).getCreatedFromResId());
    }
}
