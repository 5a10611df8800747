/*
 * Runs one of two jobs picked by mode: mode 0 posts a delayed profile-install step to the main
 * thread, and any other mode runs a task and routes its exception to an error handler. Each caller
 * chooses what primary and secondary hold to match the mode.
 */
package e2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import mb.SafeRunner;
import mb.SafeRunner.SafeRunnerListener;

/**
 * Delayed installation starter.
 *
 * In mode 0, schedules the profile install on the main looper after a
 * delay of 5 to 6 seconds. Otherwise runs the given task and reports
 * any exception to its runner.
 */
public final class DelayedInstallTask implements Runnable {

    public final int mode;
    public final Object primary;
    public final Object secondary;

    public DelayedInstallTask(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) primary;
                Context context = (Context) secondary;
                // This throws NullPointerException at once if primary is null, before any handler
                // is made.
                initializer.getClass();
                // On SDK 28 or later the handler comes from a helper given the main looper; older
                // devices get a plain Handler on the same looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 ms; for example, a
                // draw of 250 gives 5250.
                int i = 5000 + new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new UiActionTask(0, context), i);
                break;
            }
            default: {
                // Only Exception is caught; an Error thrown by the task still propagates.
                Runnable task = (Runnable) primary;
                SafeRunner.ThemeViewHolder holder = (SafeRunner.ThemeViewHolder) secondary;
                try {
                    task.run();
                } catch (Exception e) {
                    ((SafeRunnerListener) holder).safeRunner.handleError(e);
                }
                break;
            }
        }
    }
}
