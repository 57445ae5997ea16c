package app.permission;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Logs a permission request that could not be made.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {

    @Override
    public final void onError(DexterError error) {
        Log.e("Dexter", "Permission request error: " + error);
    }
}
