/* Stand-in for Google Mobile Ads' AdListener: b() hears a failed load. */
package a7;

public abstract class c_2 {
    public void b(j_2 adError) {
    }
}
