/* Stand-in for Glide's Key (a cache key). */
package com.bumptech.glide.load;

public interface Key {
}
