/*
 * Must be registered with Application.registerActivityLifecycleCallbacks to get calls. Resume sets
 * the tracked activity, and pause or destroy clear it only when it is that same activity. Create,
 * start, stop and save-state are ignored.
 */
package keyboard.neon.newboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity the user sees now: the last one resumed, until it pauses or is destroyed.
 */
public final class ActivityTrackerLifecycle implements Application.ActivityLifecycleCallbacks {
    private Activity topForegroundActivity;

    /**
     * Null after the tracked activity pauses and before another resumes.
     */
    public Activity getTopForegroundActivity() {
        return topForegroundActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topForegroundActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check keeps a late pause from an older activity from clearing a newer one
        // that has already resumed.
        if (topForegroundActivity == activity) {
            topForegroundActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destruction clears by the same rule, so a finished activity is never kept.
        onActivityPaused(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
