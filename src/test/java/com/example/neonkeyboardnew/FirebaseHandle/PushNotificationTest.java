/*
 * Feeds the messaging service a bundle carrying a notification payload, then checks through
 * Robolectric's shadow notification manager that exactly one notification was posted with the
 * payload's title and body.
 */
package com.example.neonkeyboardnew.FirebaseHandle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message with a notification payload reaches the status bar. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void aPushMessageShowsItsNotification() {
        // Robolectric runs the service's onCreate first, so it is set up as the platform would
        // leave it before a message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The keys FCM puts in the message bundle for a notification payload
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New neon themes");
        data.putString("gcm.n.body", "Ten themes were added to the store");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow lists every notification posted during the test, so a count of one also shows
        // nothing else was posted.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The builder stores the title and text in the notification's extras under these standard
        // keys, so they are read back from there.
        assertEquals("New neon themes", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten themes were added to the store", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
