/* Stand-in for Fresco's ImageRequestBuilder: mSourceUri is the Uri, mRotationOptions the rotation options,
   build() builds the request. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.RotationOptions;

public final class ImageRequestBuilder {
    public Uri mSourceUri;
    public RotationOptions mRotationOptions;

    public ImageRequest build() {
        return new ImageRequest(mSourceUri);
    }
}
