/* Stand-in for NotificationCompat.Builder under the name the push service uses (see d0.u_2). */
package notification;

import android.content.Context;

public class NotificationBuilder extends d0.u_2 {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
