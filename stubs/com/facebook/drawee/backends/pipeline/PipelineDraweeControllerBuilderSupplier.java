/* Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier: the parts a controller builder is made from. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class PipelineDraweeControllerBuilderSupplier {
    public final Context mContext;
    /** The image pipeline and controller factory, which this stand-in does without. */
    public final Object mImagePipeline = null;
    public final Object mPipelineDraweeControllerFactory = null;

    public PipelineDraweeControllerBuilderSupplier(Context context) {
        mContext = context;
    }
}
