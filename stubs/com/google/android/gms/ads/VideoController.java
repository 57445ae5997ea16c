/* Stand-in for Google Mobile Ads' VideoController: the code reads two of its internals, a, its lock, and b,
   its video (none here); setVideoLifecycleCallbacks() sets the video callbacks. */
package com.google.android.gms.ads;

public final class VideoController {
    public final Object a = new Object();
    public Object b;
    VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
