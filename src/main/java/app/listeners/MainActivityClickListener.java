/*
 * One click handler shared by two MainActivity actions, told apart by the index passed to the
 * constructor. Index 0 starts the permission flow, either through the overlay dialog or a direct
 * phone-permission check. Any other index sends feedback and then closes the navigation drawer.
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * 0 selects the permission branch; any other value, including negatives, selects the feedback
     * branch.
     */
    public final int index;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        switch (i) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i2 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // "permissionDialogOpen" defaults to true, so while nothing is stored the overlay
                // dialog is shown instead of the direct phone-permission check.
                if (PreferenceManager.readBoolean(mainActivity, "permissionDialogOpen", true)) {
                    mainActivity.showOverlayDialog();
                    return;
                } else {
                    mainActivity.checkPhonePermission();
                    return;
                }
            default:
                MainActivity mainActivity2 = this.activity;
                int i3 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                ConstantUtilsPreference.sendFeedback(mainActivity2);
                // The drawer is closed only after sendFeedback has returned.
                mainActivity2.getBinding().drawerLayout.closeDrawers();
                return;
        }
    }
}
