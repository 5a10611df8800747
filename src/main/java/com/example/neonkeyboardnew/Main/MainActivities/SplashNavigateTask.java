/*
 * Shows the splash activity's no-internet dialog for the given activity, reaching the splash
 * activity through the listener's enclosing SplashConfigTask.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.app.Activity;

public final class SplashNavigateTask implements Runnable {

    public final SplashConfigTask.listener_API parent;
    public final Activity activity;


    public SplashNavigateTask(SplashConfigTask.listener_API apiListener, Activity activity) {
        this.parent = apiListener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        parent.configTask.activity.showNoInternetDialog(activity);
    }
}
