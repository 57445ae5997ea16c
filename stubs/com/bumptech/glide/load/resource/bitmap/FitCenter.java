/* Stand-in for Glide's FitCenter transformation; the target ImageView applies the matching scale type. */
package com.bumptech.glide.load.resource.bitmap;

public final class FitCenter {
}
