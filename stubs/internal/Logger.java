/* Stand-in for Google Mobile Ads' internal logger under a second name. */
package internal;

public class Logger {
    public static void error(String message, Throwable error) {
        k8.e20.h(message, error);
    }
}
