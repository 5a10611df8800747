/*
 * Adapts the activity's reportFullyDrawn call to a Function0 that returns null once the call is
 * made.
 */
package app.compat;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction implements Function0 {
    public final ComponentActivity activity;

    public ReportFullyDrawnAction(ComponentActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
