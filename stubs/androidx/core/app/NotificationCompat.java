/* Stand-in for androidx NotificationCompat: its Builder collects the fields and build() makes a framework
 * Notification; BigTextStyle holds the expanded text. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        final Context context;
        final String channelId;
        /** Carries icon, flags and sound until build(). */
        public Notification mNotification = new Notification();
        public CharSequence mContentTitle, mContentText;
        public int mColor;
        public PendingIntent mContentIntent;
        Bitmap largeIcon;
        BigTextStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** Cuts text to 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            mNotification.flags = autoCancel ? mNotification.flags | Notification.FLAG_AUTO_CANCEL : mNotification.flags & ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setStyle(BigTextStyle s) {
            style = s;
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            return this;
        }

        /**
         * Only the fields named here reach the framework builder, so other fields set on
         * mNotification are dropped, whereas androidx also copies fields such as when, vibrate and
         * lights.
         */
        public Notification build() {
            Notification.Builder b = channelId == null ? new Notification.Builder(context) : new Notification.Builder(context, channelId);
            b.setSmallIcon(mNotification.icon).setContentTitle(mContentTitle).setContentText(mContentText).setColor(mColor)
                    .setContentIntent(mContentIntent).setLargeIcon(largeIcon).setSound(mNotification.sound)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (style != null) {
                b.setStyle(new Notification.BigTextStyle().bigText(style.mBigText));
            }
            return b.build();
        }
    }

    /**
     * Unlike androidx, this BigTextStyle has no big title or summary text and is not tied to a
     * builder.
     */
    public static class BigTextStyle {
        CharSequence mBigText;

        public BigTextStyle bigText(CharSequence text) {
            mBigText = text;
            return this;
        }
    }
}
