/*
 * Sends a click to one of eight actions chosen by an integer code given at construction, casting
 * the stored target to the type each case expects. Codes 0 to 6 have their own cases, and any
 * other value runs the default, which searches with the first suggestion. The actions are:
 * choosing the right-to-left gradient orientation, sharing the app, sending feedback, going back
 * from two screens, showing a timed download dialog, and restarting at the splash screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;
import com.example.neonkeyboardnew.Main.MainActivities.AboutUsActivity;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity;
import com.example.neonkeyboardnew.callendUtil.NeonCallendActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.bgimage.ActionRunnable;
import app.screens.CallEndFragment;
import app.screens.SecondCallEndFragment;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import progress.ProgressCountdown;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A plain Object, so a target that does not match kind fails only at the cast inside onClick.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CBgGradientActivity activity = (CBgGradientActivity) target;
                LinearLayout imgRightLeft = activity.getBinding().imgRightLeft;
                activity.selectOrientation(imgRightLeft);
                activity.getBinding().imgRightLeftIcon.setImageResource(R.drawable.ic_right_left_icon_select);
                // Stores index 3 of orientations, so the array needs at least four entries. The
                // preview is then redrawn with the current selectedColors.
                activity.orientation = activity.orientations[3];
                activity.updatePreview(activity.selectedColors);
                return;
            }
            case 1: {
                AboutUsActivity activity = (AboutUsActivity) target;
                ConstantUtilsPreference.shareApp(activity.current);
                return;
            }
            case 2: {
                CustomNeonKeyboardActivity activity = (CustomNeonKeyboardActivity) target;
                activity.onBackPressed();
                return;
            }
            case 3: {
                KeyboardThemePreviewActivity activity = (KeyboardThemePreviewActivity) target;
                activity.onBackPressed();
                return;
            }
            case 4: {
                MainSettingActivity activity = (MainSettingActivity) target;
                ConstantUtilsPreference.sendFeedback(activity);
                return;
            }
            case 5: {
                // Shows a full-screen download progress dialog and finishes the download after a delay.
                TextArtInsideDataActivity activity = (TextArtInsideDataActivity) target;
                // The new dialog is assigned to activity.downloadDialog inside this expression, so
                // every later step and anything that reaches the activity use the same instance.
                Window window = (activity.downloadDialog = new Dialog(activity)).getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                activity.downloadDialog.getWindow().setLayout(-1, -1);
                activity.downloadDialog.setContentView(R.layout.apicalling_dialog);
                // The dialog is not cancellable, so back presses and outside taps leave it open
                // until code dismisses it.
                activity.downloadDialog.setCancelable(false);
                TextView progressText = (TextView) activity.downloadDialog.findViewById(R.id.txDownloadProgress);
                ((TextView) activity.downloadDialog.findViewById(R.id.txProgress)).setText(activity.getString(R.string.downloading));
                progressText.setVisibility(View.VISIBLE);
                activity.downloadDialog.show();
                // The countdown writes into the visible progress text, and a runnable bound to
                // this activity is posted to run 3000 ms later.
                new ProgressCountdown(progressText).start();
                new Handler().postDelayed(new ActionRunnable(2, activity), 3000L);
                return;
            }
            case 6: {
                CallEndFragment fragment = (CallEndFragment) target;
                if (NeonCallendActivity.instance != null) {
                    NeonCallendActivity.instance = null;
                }
                Intent intent = new Intent(fragment.getContext(), SplashActivity.class);
                // openAct is 1 here, compared with 2 in ActionClickListener3. The flags clear the
                // old task so the splash screen starts alone.
                intent.putExtra("openAct", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                return;
            }
            default: {
                SecondCallEndFragment fragment = (SecondCallEndFragment) target;
                fragment.performSearch(fragment.binding.firstSuggestion.getText().toString());
                return;
            }
        }
    }

    /**
     * The code comes first and the target second.
     */
    public ActivityClickListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }
}
