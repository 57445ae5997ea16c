/* Stand-in for Google Mobile Ads' LoadAdError under a second package name. */
package ads;

public class LoadAdError extends a7.j_2 {
}
