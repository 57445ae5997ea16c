/* Stand-in for Glide's Key (a cache key). */
package i3;

public interface f_2 {
}
