/* Stand-in for Google Mobile Ads' video options parcel. */
package h7;

public class q3_2 {
    public q3_2(com.google.android.gms.ads.VideoOptions videoOptions) {
    }
}
