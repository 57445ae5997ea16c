/* Stand-in for Google Mobile Ads' AdError. */
package a7;

public class a_2 {
}
