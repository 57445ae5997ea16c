/* Stand-in for NotificationCompat.BigTextStyle: the expanded text. */
package notification;

public class BigTextStyle {
    public CharSequence bigText;
}
