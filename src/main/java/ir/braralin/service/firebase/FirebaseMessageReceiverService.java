/*
 * Turns each incoming push message that has a notification payload into a system notification.
 * Tapping it opens a deep link taken from the data payload, and that data payload can also choose
 * whether the link stays inside this app. Messages without a notification payload produce nothing.
 */
package ir.braralin.service.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.payment.NotificationSupport;

public class FirebaseMessageReceiverService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        boolean residLink = true;
        String deepLink = "https://home.example";
        Map<String, String> data = remoteMessage.getData();
        // With an empty data map both defaults are kept: the home link, restricted to this app.
        if (data.size()>0) {
            deepLink = data.containsKey("deep_link") ? data.get("deep_link") : "https://home.example";
            // Boolean.valueOf returns true only for "true" in any case, so any other present
            // value, such as "yes", turns the restriction off.
            residLink = data.containsKey("resid_link") ? Boolean.valueOf(data.get("resid_link")) : true;
        }

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification msg = remoteMessage.getNotification();
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (residLink) {
                // Pinning the package makes only this app's activities able to resolve the link.
                // Without it, any installed app that handles the URL may open it.
                launchIntent.setPackage(getPackageName());
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT lets the pending intent be sent only once.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_ONE_SHOT);

            NotificationSupport.Builder notificationBuilder = new NotificationSupport.Builder(this, "ResidChannelId")
                    .setSmallIcon(ir.braralin.R.drawable.ic_notification)
                    .setContentTitle(msg.getTitle())
                    .setContentText(msg.getBody())
                    .setAutoCancel(true)
                    .setDefaults(7)
                    .setContentIntent(contentIntent);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // On API 26 and later the channel must exist before notify, and it uses the same id
            // passed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "ResidChannelId";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "App Notification", NotificationManager.IMPORTANCE_DEFAULT);
                if (nm != null) {
                    nm.createNotificationChannel(channel);
                }
            }
            if (nm != null) {
                // The fixed id 0 makes each new message replace the previous notification instead
                // of stacking.
                nm.notify(0, notificationBuilder.build());
            }
        }
    }
}
