/*
 * Serves as the Volley success listener for a bitmap download. The messaging service builds the
 * notification first, and this listener completes it only when the image arrives.
 */
package app.sticker;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.jalrarel.tamilwhatsappstickers.MyFirebaseMessagingService;

/**
 * Puts the fetched image on the prepared builder and posts the notification.
 */
public final class NotificationImageCallback implements Response.Listener<Bitmap> {
     public final MyFirebaseMessagingService service;
     public final NotificationCompat.Builder callback;

    public NotificationImageCallback(MyFirebaseMessagingService service, NotificationCompat.Builder callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResponse(Bitmap response) {
        callback.setLargeIcon(response);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The current time in milliseconds, cut to an int, is used as the notification id, so
        // notifications posted at different moments get different ids and do not replace one
        // another.
        manager.notify((int) System.currentTimeMillis(), callback.build());
    }
}
