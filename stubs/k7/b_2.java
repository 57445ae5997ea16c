/* Stand-in for Google Mobile Ads' full-screen ad load callback (short names): z(ad) loaded, t(error) failed. */
package k7;

public abstract class b_2 {
    public void z(Object ad) {
    }

    public void t(a7.j_2 adError) {
    }
}
