/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener: a() when initialization is done. */
package f7;

public interface c_2 {
    void a();
}
