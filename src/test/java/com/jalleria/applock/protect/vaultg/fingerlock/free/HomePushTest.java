/*
 * Builds a RemoteMessage from raw gcm.n.* data keys and passes it straight to the service's
 * onMessageReceived. The test then checks that the NotificationManager holds a "lock" channel and
 * a notification on that channel. The notification must carry the message's title and body.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A received push message posts a notification on the "lock" channel. */
@RunWith(RobolectricTestRunner.class)
public class HomePushTest {

    @Test
    public void pushMessageShowsNotification() {
        // setupService creates the service and runs onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // The gcm.n.* keys are the ones from which RemoteMessage builds its notification part:
        // title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Locked apps");
        data.putString("gcm.n.body", "Two new apps can be locked");

        // The message is called directly, so no Firebase delivery takes part.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("lock"));
        // This looks up the notification posted with id 0, so the service must post under that id.
        Notification shown = shadowOf(manager).getNotification(0);
        assertNotNull(shown);
        assertEquals("lock", shown.getChannelId());
        assertEquals("Locked apps", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two new apps can be locked", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
