/* Stand-in for Glide's BaseRequestOptions: option bits (fields), transformation flags, theme, signature, transform. */
package com.bumptech.glide.request;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    /** Bit set in fields once a transformation is chosen. */
    public static final int TRANSFORMATION = 2048;

    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** Resources are resolved with the context's own theme here. */
    public BaseRequestOptions theme(Resources.Theme theme) {
        return this;
    }

    /** No cache here, so every load is fresh. */
    public BaseRequestOptions signature(Key signature) {
        return this;
    }

    /** Marks a transformation as chosen; the target view scales by its own scale type. */
    public BaseRequestOptions optionalTransform(DownsampleStrategy downsampleStrategy, Object transformation) {
        fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
