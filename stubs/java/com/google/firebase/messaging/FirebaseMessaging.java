// Stand-in for Firebase Cloud Messaging: logs the setting it gets.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i("FirebaseMessaging", "auto init enabled: " + enabled);
    }
}
