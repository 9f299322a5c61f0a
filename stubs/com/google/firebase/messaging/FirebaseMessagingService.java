/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no registry serves: the base of the
 * app's push service. No message arrives from a server; a message handed to onMessageReceived runs the app's code.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
