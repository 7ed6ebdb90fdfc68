// Stand-in for Firebase Cloud Messaging (a push service, not rebuilt here): the base of the app's
// push receiver. The real service calls onMessageReceived for each delivered message, and
// onNewToken with a new install's token; here a caller (a test) does that itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
