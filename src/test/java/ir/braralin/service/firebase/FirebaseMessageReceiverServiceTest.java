/*
 * Each test starts the Firebase receiving service under Robolectric and hands it one RemoteMessage
 * through the receive helper. It then inspects the notifications posted to the application's
 * NotificationManager. The PendingIntent behind each notification is unwrapped to check which link
 * it opens and whether it is tied to this app's package. The manager belongs to the application,
 * so notifications from successive receive calls within one test add up.
 */
package ir.braralin.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message with a notification becomes one notification that opens its deep link. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverServiceTest {

    /**
     * Builds a fresh service for each call but returns the application-wide manager. Checks after
     * a second call therefore also see what the first call posted.
     */
    private static NotificationManager receive(Map<String, String> data, RemoteMessage.Notification notification) {
        // Robolectric.setupService creates the service and runs its onCreate before the message is
        // delivered.
        Robolectric.setupService(FirebaseMessageReceiverService.class).onMessageReceived(new RemoteMessage(data, notification));
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushMessageBecomesNotificationOpeningItsLinkInThisApp() {
        Map<String, String> data = new HashMap<>();
        // The deep_link entry is the link the notification is expected to open.
        data.put("deep_link", "resid://home/transactions");
        NotificationManager manager = receive(data, new RemoteMessage.Notification("Paid", "You received 5000"));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Paid", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You received 5000", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped inside the notification's PendingIntent, so its data
        // and package are what a tap would launch.
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Uri.parse("resid://home/transactions"), target.getData());
        // The intent is bound to this app's own package. It must also resolve to an activity, so
        // the link has a registered handler in the manifest.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), target.getPackage());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(target, 0) != null);
    }

    @Test
    public void dataOnlyMessageShowsNothingAndResidLinkFalseLeavesTheLinkOpen() {
        Map<String, String> data = new HashMap<>();
        // No deep_link entry is given here, only resid_link set to "false".
        data.put("resid_link", "false");
        NotificationManager manager = receive(data, null);
        // A message without a notification part posts nothing, so the count stays at 0.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        receive(data, new RemoteMessage.Notification("News", "Hello"));
        // Index 0 is valid because the data-only call before this posted nothing, so this is the
        // only notification.
        Intent target = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Uri.parse("https://home.example"), target.getData());
        assertNull(target.getPackage());
    }
}
