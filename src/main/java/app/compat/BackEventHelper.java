/*
 * Stateless singleton wrapping the platform BackEvent constructor and its four getters; every
 * getter rejects null through Intrinsics before delegating.
 */
package app.compat;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    /**
     * Builds a new platform event from the same four values BackEventCompat reads back, in the
     * same argument order.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
