/* Stand-in for Glide's CenterInside transformation; the target ImageView applies the matching scale type. */
package r3;

public final class i_2 {
}
