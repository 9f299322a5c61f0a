/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which no registry serves: the base of the app's token
 * service. No refresh comes from a server; a refresh handed to onTokenRefresh runs the app's code.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
