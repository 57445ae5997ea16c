/* Stand-in for Glide's DrawableImageViewTarget. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Sets the drawable at once, with no transition, unlike Glide's own target.
     */
    @Override
    public void onResourceReady(Object resource) {
        view.setImageDrawable((Drawable) resource);
    }
}
