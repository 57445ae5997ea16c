/* Stand-in for Google Mobile Ads' FullScreenContentCallback (short names): A() shown, q() dismissed, y() failed to show. */
package android.support.v4.media;

public abstract class a_2 {
    public void A() {
    }

    public void q() {
    }

    public void y(a7.a_2 adError) {
    }
}
