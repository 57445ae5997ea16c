/* Stand-in for Google Mobile Ads' NativeAd (real name); o7.b_2 and the implementation k8.wv extend it. */
package nativead;

public abstract class NativeAd {
}
