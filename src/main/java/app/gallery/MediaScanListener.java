/*
 * Media scanner client that does nothing on connect and, for each finished scan, logs the scanned
 * path at debug level under the tag "Video path: ".
 */
package app.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScanListener() {
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("Video path: ", path);
    }
}
