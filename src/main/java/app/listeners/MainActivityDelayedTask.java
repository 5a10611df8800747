/*
 * Deferred MainActivity task chosen by the constructor's index: index 0 runs the activity's
 * phone-permission check, and any other index re-enables the action button in the activity's view
 * binding.
 */
package app.listeners;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityDelayedTask implements Runnable {
    /**
     * 0 picks the permission check; any other value re-enables the action button.
     */
    public final int index;
    public final MainActivity activity;

    public MainActivityDelayedTask(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        switch (i) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i2 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.checkPhonePermission();
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                int i3 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The button becomes clickable again only when this runnable runs, so whoever
                // posts it controls how long it stays in its current state.
                mainActivity2.getBinding().actionButton.setEnabled(true);
                return;
        }
    }
}
