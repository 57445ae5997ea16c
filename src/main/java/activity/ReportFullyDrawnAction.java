/*
 * Kotlin no-argument function that tells the held activity it is fully drawn; invoke always
 * returns null because callers need no value.
 */
package activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction implements Function0<Object> {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
