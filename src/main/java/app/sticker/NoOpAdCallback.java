package app.sticker;

import com.google.android.gms.ads.VideoController;

/**
 * Callback whose onVideoEnd() does nothing, so video events are received and dropped.
 */
public final class NoOpAdCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public final void onVideoEnd() {
        // NOOP
    }
}
