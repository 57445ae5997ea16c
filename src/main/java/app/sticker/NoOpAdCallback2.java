package app.sticker;

import com.google.android.gms.ads.VideoController;

public final class NoOpAdCallback2 extends VideoController.VideoLifecycleCallbacks {
    /**
     * Overrides onVideoEnd() to do nothing, so this event is ignored.
     */
    @Override
    public void onVideoEnd() {
    }
}
