/* Stand-in for Firebase Cloud Messaging's RemoteMessage: the message is a Bundle; its data are the
   bundle's string extras other than "from" and the reserved gcm./google. keys. */
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

public class RemoteMessage {
    public final Bundle bundle;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public SimpleArrayMap<String, String> getData() {
        SimpleArrayMap<String, String> data = new SimpleArrayMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload: body is "gcm.n.body". */
    public static class Notification {
        public final String body;

        public Notification(NotificationParams params) {
            body = params.bundle.getString("gcm.n.body");
        }
    }
}
