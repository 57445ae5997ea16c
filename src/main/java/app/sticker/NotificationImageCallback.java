package app.sticker;

import android.graphics.Bitmap;

import com.jalrarel.tamilwhatsappstickers.MyFirebaseMessagingService;

/**
 * Only holds the service and callback; this class declares no methods.
 */
public final class NotificationImageCallback implements e3.q.a_2<Bitmap> {
     public final MyFirebaseMessagingService service;
     public final d0.u_2 callback;

    public NotificationImageCallback(MyFirebaseMessagingService service, d0.u_2 callback) {
        this.service = service;
        this.callback = callback;
    }
}
