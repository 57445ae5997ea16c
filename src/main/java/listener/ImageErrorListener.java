package listener;

import android.util.Log;

/**
 * Logs a failed notification image; it holds no builder, so that notification is not posted.
 */
public final class ImageErrorListener implements e3.q.b_2 {
    public ImageErrorListener() {
    }

    @Override
    public void onErrorResponse(Exception error) {
        Log.e("MyFirebaseMsgService", "Notification image failed", error);
    }
}
