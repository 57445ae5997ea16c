/* Stand-in for Fresco's PipelineDraweeControllerBuilder: mImageRequest is the image request, mAutoPlayAnimations
   autoplays animations, build() builds the controller. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public final class PipelineDraweeControllerBuilder {
    public Object mCallerContext;
    public ImageRequest mImageRequest;
    public boolean mAutoPlayAnimations;

    public PipelineDraweeControllerBuilder(Context context, Object pipelineDraweeControllerFactory, Object imagePipeline,
            Object boundControllerListeners, Object boundControllerListeners2) {
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(mImageRequest);
    }
}
