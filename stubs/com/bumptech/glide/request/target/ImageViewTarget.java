/* Stand-in for Glide's ImageViewTarget: puts a loaded resource into its ImageView. */
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public abstract class ImageViewTarget {
    public final ImageView view;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public abstract void onResourceReady(Object resource);
}
