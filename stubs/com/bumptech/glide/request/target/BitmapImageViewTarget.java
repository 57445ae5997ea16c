/* Stand-in for Glide's BitmapImageViewTarget. */
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Sets the bitmap at once, with no transition, unlike Glide's own target.
     */
    @Override
    public void onResourceReady(Object resource) {
        view.setImageBitmap((Bitmap) resource);
    }
}
