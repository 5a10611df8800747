/*
 * Reacts to an ad closing on the preview activity. Request code 0 applies the theme at once on
 * success. Request code 1 shows a progress dialog and runs ActionRunnable action 1 three seconds
 * later. A failed close or any other code does nothing.
 */
package app.listeners;

import android.os.Handler;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

public final class DelayedPreviewCallback implements AdManager.AdCloseListener {
    public final int requestCode;
    public final NeonKeyboardPreviewActivity activity;

    public DelayedPreviewCallback(int requestCode, NeonKeyboardPreviewActivity activity) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed(boolean isSuccess) {
        int requestCode = this.requestCode;
        NeonKeyboardPreviewActivity activity = this.activity;
        if (requestCode != 0) {
            if (requestCode == 1 && isSuccess) {
                activity.showProgressDialog(activity);
                // new Handler() binds to the calling thread's Looper, so action 1 runs on that
                // thread after 3000 ms.
                new Handler().postDelayed(new app.util.ActionRunnable(1, activity), 3000L);
            }
        } else if (isSuccess) {
            activity.applyTheme();
        }
    }
}
