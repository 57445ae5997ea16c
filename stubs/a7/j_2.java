/* Stand-in for Google Mobile Ads' LoadAdError: a = code, b = message, c = domain. The stand-in only ever answers "no fill". */
package a7;

public class j_2 extends a_2 {
    public final int a = 3;
    public final String b = "No fill.";
    public final String c = "com.google.android.gms.ads";
}
