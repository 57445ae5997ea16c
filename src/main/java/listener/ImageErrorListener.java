package listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed notification image; it holds no builder, so that notification is not posted.
 */
public final class ImageErrorListener implements Response.ErrorListener {
    public ImageErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("MyFirebaseMsgService", "Notification image failed", error);
    }
}
