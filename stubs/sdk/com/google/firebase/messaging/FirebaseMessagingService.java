// Stand-in for Firebase's FirebaseMessagingService: a Service whose onMessageReceived the app
// overrides. No push service exists here; whatever delivers a message (a test) creates the
// service and calls onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
