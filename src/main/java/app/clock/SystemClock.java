/*
 * Reports the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.clock;

public final class SystemClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
