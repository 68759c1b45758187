/*
 * Replaces the update manager that the app gets from the library's factory with the library's
 * FakeAppUpdateManager. The fake reports an immediate update at version code 2. The test then
 * checks that opening MainActivity2 shows the immediate flow. The swap is global because it goes
 * through a static field, so tearDown resets the field to null after each test and later tests see
 * no fake.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** An update that the store reports is offered when the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {

    /**
     * AppUpdateManagerFactory.create hands out the manager of a component cached in a static field
     * of the library (app-update 2.1.0); the test puts the library's own FakeAppUpdateManager there.
     */
    private static void useUpdateManager(AppUpdateManager manager) throws Exception {
        // The class and field are found by name, so a different library layout fails here with
        // ClassNotFoundException or NoSuchFieldException.
        Field cached = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        cached.setAccessible(true);
        // null clears the field. Otherwise the field gets a lambda that implements the library's
        // single-method type and returns the given manager.
        cached.set(null, manager == null ? null : (com.google.android.play.core.appupdate.zza) () -> manager);
    }

    @After
    public void tearDown() throws Exception {
        useUpdateManager(null);
    }

    @Test
    public void availableUpdateIsOffered() throws Exception {
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        useUpdateManager(store);

        Robolectric.buildActivity(MainActivity2.class).setup();
        // Idling runs the update check's pending listeners before the flow state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isImmediateFlowVisible());
    }
}
