/* Stand-in for NotificationCompat.Builder: collects the fields and build() makes a framework Notification. */
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import notification.BigTextStyle;

public class u_2 {
    final Context context;
    final String channelId;
    /** Carries icon, flags and sound until build(). */
    public Notification notification = new Notification();
    public CharSequence contentTitle, contentText;
    public int color;
    public PendingIntent contentIntent;
    Bitmap largeIcon;
    BigTextStyle style;

    public u_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text to 5120 characters. */
    public static CharSequence truncate(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public u_2 setAutoCancel(boolean autoCancel) {
        notification.flags = autoCancel ? notification.flags | Notification.FLAG_AUTO_CANCEL : notification.flags & ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public u_2 setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public u_2 setStyle(BigTextStyle s) {
        style = s;
        return this;
    }

    public u_2 setSound(Uri sound) {
        notification.sound = sound;
        return this;
    }

    public Notification build() {
        Notification.Builder b = channelId == null ? new Notification.Builder(context) : new Notification.Builder(context, channelId);
        b.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText).setColor(color)
                .setContentIntent(contentIntent).setLargeIcon(largeIcon).setSound(notification.sound)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (style != null) {
            b.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        return b.build();
    }
}
