/* Stand-in for Fresco's ImageRequest: the Uri to load. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

public final class ImageRequest {
    private final Uri sourceUri;

    public ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
