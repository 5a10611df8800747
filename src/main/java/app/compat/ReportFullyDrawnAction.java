package app.compat;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that reports the activity as fully drawn and returns null.
 */
public final class ReportFullyDrawnAction implements Function0 {
    public final ActivityBase activity;

    public ReportFullyDrawnAction(ActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
