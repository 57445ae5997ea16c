/* Stand-in for Google Mobile Ads' AdRequest (short name), built from its builder a_2. */
package a7;

public class e_2 extends com.google.android.gms.ads.AdRequest {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
