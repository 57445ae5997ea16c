/* Stand-in for Fresco's entry point: initialize(Context) keeps the controller-builder supplier in sDraweeControllerBuilderSupplier. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class Fresco {
    public static PipelineDraweeControllerBuilderSupplier sDraweeControllerBuilderSupplier;

    public static void initialize(Context context) {
        sDraweeControllerBuilderSupplier = new PipelineDraweeControllerBuilderSupplier(context.getApplicationContext());
    }
}
