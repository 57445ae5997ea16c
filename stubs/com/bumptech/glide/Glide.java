/* Stand-in for Glide's entry point: Glide.with(context) gives a RequestManager bound to that context. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static final Glide INSTANCE = new Glide();

    private Glide() {
    }

    /** Request manager for the given context. */
    public static RequestManager with(Context context) {
        return new RequestManager(INSTANCE, context);
    }
}
