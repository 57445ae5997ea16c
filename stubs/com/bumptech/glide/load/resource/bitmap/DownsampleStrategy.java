/* Stand-in for Glide's DownsampleStrategy: FIT_CENTER, CENTER_INSIDE, CENTER_OUTSIDE. */
package com.bumptech.glide.load.resource.bitmap;

/**
 * Bare markers here; Glide's compute scaling factors.
 */
public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();

    private DownsampleStrategy() {
    }
}
