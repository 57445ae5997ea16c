/* Stand-in for Firebase Cloud Messaging's NotificationParams: a message is a notification when "gcm.n.e" is "1". */
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }
}
