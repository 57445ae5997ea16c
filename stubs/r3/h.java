/* Stand-in for Glide's CenterCrop transformation; the target ImageView applies the matching scale type. */
package r3;

public final class h {
}
