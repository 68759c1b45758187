/*
 * Robolectric tests of the ad and remote-config code. The interstitial manager must always end in
 * onAdDismiss and hide its overlay, whether or not an ad filled. The native manager must hide its
 * loading card and then either fill or hide the placeholder, and the remote-config fetch must
 * report exactly one outcome. Ad fill is switched through AdStandIn and reset after each test.
 * Main-looper work runs only when idle is called, so checks made before idle see the state before
 * the posted callbacks.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdStandIn;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.CallbackInterstitialManager;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.InterstitialCallBack;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.FirebaseRemoteConfig;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.IRemoteConfigCallBack;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void noFill() {
        // The fill flag is static, so it is reset after every test to keep it from leaking into
        // the next test's requests.
        AdStandIn.setFill(false);
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted ad callbacks until this call runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts onAdDismiss calls. */
    private static class Dismissals implements InterstitialCallBack {
        int count;

        @Override
        public void onAdDismiss() {
            count++;
        }
    }

    @Test
    public void interstitialWithoutAdStillEndsInOnAdDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = new View(activity);
        Dismissals dismissals = new Dismissals();
        // This test registers the callback up front, while the filled test passes it to show
        // instead.
        CallbackInterstitialManager.INSTANCE.setInterstitialCallBack(dismissals);

        CallbackInterstitialManager.INSTANCE.loadInterstitialAds(activity);
        idle();
        CallbackInterstitialManager.INSTANCE.showInterstitialAds(activity, overlay);
        idle();

        assertEquals(1, dismissals.count);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void filledInterstitialShowsOnceThenEndsInOnAdDismiss() {
        AdStandIn.setFill(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View overlay = new View(activity);
        Dismissals dismissals = new Dismissals();

        CallbackInterstitialManager.INSTANCE.loadInterstitialAds(activity);
        idle();
        CallbackInterstitialManager.INSTANCE.showInterstitialAds(activity, overlay, dismissals);
        // Right after show, with the ad not yet closed, the overlay is still visible and no
        // dismissal has run. The next idle delivers the dismissal.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(0, dismissals.count);
        idle();
        assertEquals(1, dismissals.count);
        assertEquals(View.GONE, overlay.getVisibility());

        // The shown ad is used up: the next show goes straight on, without an ad.
        CallbackInterstitialManager.INSTANCE.showInterstitialAds(activity, overlay, dismissals);
        // This dismissal arrives with no idle in between, so the no-ad path calls back at once.
        assertEquals(2, dismissals.count);
    }

    @Test
    public void failedNativeRequestHidesLoadingCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout placeholder = new FrameLayout(activity);
        LinearLayout loadingCard = new LinearLayout(activity);

        NativeAdsManger.INSTANCE.requestNativeAd(activity, placeholder, loadingCard, true, false, "unit");
        // The card is visible straight after the request, before the looper runs, and must be
        // hidden again once the failure is handled.
        assertEquals(View.VISIBLE, loadingCard.getVisibility());
        idle();

        assertEquals(View.GONE, loadingCard.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void filledNativeRequestPutsAdInPlaceholder() {
        AdStandIn.setFill(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout placeholder = new FrameLayout(activity);
        LinearLayout loadingCard = new LinearLayout(activity);

        NativeAdsManger.INSTANCE.requestNativeAd(activity, placeholder, loadingCard, true, false, "unit");
        idle();

        // The loading card is hidden on success as well as on failure.
        assertEquals(View.GONE, loadingCard.getVisibility());
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);
    }

    /** Records the remote-config outcome; the app reports it from a background thread. */
    private static class RemoteResult implements IRemoteConfigCallBack {
        final AtomicInteger successes = new AtomicInteger();
        final AtomicInteger failures = new AtomicInteger();
        /**
         * Counts down on either outcome, so await returns after the first report, whichever it is.
         * The counters then show which outcome came and whether more than one arrived.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onRemoteSuccess() {
            successes.incrementAndGet();
            done.countDown();
        }

        @Override
        public void onRemoteFailed() {
            failures.incrementAndGet();
            done.countDown();
        }
    }

    private static RemoteResult fetchRemoteValues(Activity activity) throws InterruptedException {
        // Robolectric starts no manifest providers: start Firebase's init provider as a device would,
        // for this test's application.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        RemoteResult result = new RemoteResult();
        FirebaseRemoteConfig.Companion.fireBaseRemoteFetch(activity, result);
        idle();
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        // The short sleep and the second idle give a late second callback time to land, so a
        // double report would show in the counters.
        Thread.sleep(200);
        idle();
        return result;
    }

    @Test
    public void remoteConfigWithValuesFileReportsSuccessAndStoresValues() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The fetch takes its values from this file: with the file the fetch succeeds and the keys
        // are stored, and without it the fetch fails.
        try (FileWriter out = new FileWriter(new File(activity.getFilesDir(), "remote_config_values.properties"))) {
            out.write("home_native_id=ca-app-pub-1111111111111111/2222222222\nhome_banner_control=true\n");
        }

        RemoteResult result = fetchRemoteValues(activity);

        assertEquals(1, result.successes.get());
        assertEquals(0, result.failures.get());
        // The string and the boolean come back through MyPreference under the same keys the file
        // used.
        assertEquals("ca-app-pub-1111111111111111/2222222222",
                MyPreference.INSTANCE.getRemoteStringValues(activity, "home_native_id"));
        assertTrue(MyPreference.INSTANCE.getRemoteBooleanValues(activity, "home_banner_control"));
    }

    @Test
    public void remoteConfigWithoutValuesFileReportsFailureOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        RemoteResult result = fetchRemoteValues(activity);

        assertEquals(0, result.successes.get());
        // Exactly one failure and no success: a missing file must not be reported twice.
        assertEquals(1, result.failures.get());
    }
}
