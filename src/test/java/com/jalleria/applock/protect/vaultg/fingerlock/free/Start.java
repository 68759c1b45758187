/*
 * Boots the app under Robolectric the way a device would and reports which screen ends up in
 * front. The single test reads the launcher intent, creates every manifest provider before any
 * activity exists, and then builds the launcher activity. It then polls for about two seconds, and
 * whenever the front activity starts another one, the new one becomes the front. Only then does it
 * walk the front window's view tree for shown text and draw the whole decor view into a bitmap. It
 * fails when there is no launcher activity, and again at the very end when nothing readable is
 * shown.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: Robolectric (the host) creates the manifest's Application, this starts the
 * manifest's providers and launches its launcher activity, lets the main looper run, prints the activity in front with its
 * visible texts and writes a PNG of that screen to target/start/. Run it with the README's start
 * command; LaunchStartTest runs the same start as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when no activity carries the launcher category;
        // stopping here avoids a NullPointerException at launch.getComponent() further down.
        assertNotNull("the manifest has no launcher activity", launch);
        System.out.println("Application: " + app.getClass().getName());
        // Robolectric starts no manifest providers; a device starts them with the application.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // A manifest without providers yields a null array, which becomes an empty one so the loop
        // simply does nothing. Passing the ProviderInfo registers each provider under its manifest
        // authority, so activity code that queries it afterwards can resolve it.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }

        // setup() drives create, start, postCreate, resume and visible, so the activity's window
        // and views exist before the polling loop.
        Activity front = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Forty rounds of 50 ms give background work about two seconds of wall time. Each round
        // first runs everything posted to the paused main looper, then follows an explicit started
        // intent, so a chain such as splash to lock screen is followed hop by hop. Intents without
        // a component are ignored.
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                front = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
        // Runs whatever was posted during the last sleep, so the captured screen reflects all
        // queued work.
        shadowOf(Looper.getMainLooper()).idle();

        View root = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("In front: " + front.getClass().getName());
        System.out.println("Visible texts: " + texts);

        // The qualifiers give a 360x640 dp display at xhdpi (2.0), so a full-screen decor view
        // draws as 720x1280 px. A view that was never laid out has width 0, and createBitmap then
        // throws.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The name comes from the activity's simple class name and the path is relative to the
        // working directory, so each run overwrites the previous shot of the same screen.
        File png = new File("target/start/" + front.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding or writing fails; the quality value of 100 has
            // no effect on lossless PNG.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen: " + png.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
        // This check comes last so the class names and the PNG are still produced for a blank
        // screen, which helps to see why it is blank.
        assertTrue("nothing visible on " + front.getClass().getName(), !texts.isEmpty());
    }

    /**
     * Collects texts depth-first in child-index order. isShown() is false when this view or any
     * ancestor is not visible or it is not attached, so a hidden branch is skipped whole. Only
     * non-empty getText() counts, so a hint in an empty EditText is not collected.
     */
    private static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
