/* Stand-in for Glide's FitCenter transformation; the target ImageView applies the matching scale type. */
package r3;

public final class p_2 {
}
