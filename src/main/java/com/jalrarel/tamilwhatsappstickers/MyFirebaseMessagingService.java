package com.jalrarel.tamilwhatsappstickers;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.ImageRequest;

import app.sticker.NotificationImageCallback;
import app.sticker.RequestQueueSingleton;

import androidx.collection.SimpleArrayMap;

import listener.ImageErrorListener;

import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat.BigTextStyle;

/**
 * Builds one notification per incoming message and hands it to an image request; the image
 * callback receives the prepared builder.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public String messageBody, imageUrl;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from
     * Firebase Cloud Messaging.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.bundle.getString("from");
        Log.d("MyFirebaseMsgService", new StringBuilder().append("From: ").append(from).toString());
        StringBuilder bodyLog = new StringBuilder().append("Notification Message Body: ");
        // A notification payload is built from the raw bundle only when none is attached and the
        // bundle itself marks a notification; a data-only message has none.
        if ((remoteMessage.notification == null) && NotificationParams.isNotification(remoteMessage.bundle)) {
            remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(remoteMessage.bundle));
        }
        Log.d("MyFirebaseMsgService", bodyLog.append(remoteMessage.notification == null ? null : remoteMessage.notification.body).toString());

        // The fields are read from the data map when it is non-empty; otherwise they are cleared,
        // so nothing kept from an earlier message on this instance is shown again.
        if (((SimpleArrayMap) remoteMessage.getData()).mSize > 0) {
            String title = (String) ((SimpleArrayMap) remoteMessage.getData()).getOrDefault("title", null);
            messageBody = ((String) ((SimpleArrayMap) remoteMessage.getData()).getOrDefault("message", null));
            imageUrl = ((String) ((SimpleArrayMap) remoteMessage.getData()).getOrDefault("imgurl", null));

        } else {
            messageBody = imageUrl = null;
        }

        // Local copies pin this message's values for the builder and image request, even if the
        // fields change later.
        final String msgBody = messageBody;
        final String mImageUrl = imageUrl;

        // The current time in milliseconds, truncated to its low 32 bits, gives each message its
        // own request code, so separate notifications get separate PendingIntents.
        final int pid = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, Dashboard.class);
        intent.putExtra("pidflag", pid);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that has the same request code.
        final PendingIntent contentIntent = PendingIntent.getActivity(this, pid, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, null);
        builder.mNotification.icon = R.drawable.malayalam_stickers_logo_small;
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength("Tamil Stickers for Whatsapp");
        builder.setAutoCancel(true);
        builder.mColor = getResources().getColor(R.color.colorAccent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                R.drawable.malayalam_stickers_logo_small));
        BigTextStyle bigTextStyle = new BigTextStyle();
        // The expanded text and the collapsed text both come from the same message body.
        bigTextStyle.bigText(NotificationCompat.Builder.limitCharSequenceLength(msgBody));
        builder.setStyle(bigTextStyle);
        builder.mContentIntent = contentIntent;
        builder.setSound(soundUri);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(msgBody);

        // The image is fetched first; the callback receives the prepared builder.
        Request<Bitmap> imagerequest = new ImageRequest(mImageUrl, new NotificationImageCallback(this, builder), new ImageErrorListener());

        RequestQueue requestQueue = RequestQueueSingleton.getInstance(MyFirebaseMessagingService.this).getRequestQueue();
        requestQueue.add(imagerequest);
    }


}
