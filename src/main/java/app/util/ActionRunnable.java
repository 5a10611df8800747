/*
 * Runs one deferred action on a target chosen by kind; for kind 1 the target is treated as the
 * preview activity.
 */
package app.util;

import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;


public final class ActionRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            // The progress dialog is closed before the theme is applied and opened.
            case 1:
                ((NeonKeyboardPreviewActivity) this.target).dismissProgressDialog();
                ((NeonKeyboardPreviewActivity) this.target).applyAndOpen();
                return;
            case 0:
                throw null;
        }
    }

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
