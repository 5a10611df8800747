/*
 * Click handler for two on/off rows in MainSettingActivity, chosen by index: 0 flips the
 * auto-suggestions preference and any other index flips vibrate on key press. Each click reads the
 * stored boolean, writes its opposite, keeps the value it read in an activity field and shows the
 * matching toggle icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.data.keyboard.KeyboardPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceHelper;

public final class SettingSwitchClick implements View.OnClickListener {
    /**
     * 0 selects auto-suggestions; every other value selects vibration.
     */
    public final int index;
    public final MainSettingActivity activity;

    public SettingSwitchClick(MainSettingActivity mainSettingActivity, int i) {
        this.index = i;
        this.activity = mainSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Starts as the off icon and is changed to the on icon only in the branch that enables the
        // setting.
        int i2 = R.drawable.ic_tgloff;
        ImageView imageView;
        switch (i) {
            case 0:
                MainSettingActivity mainSettingActivity = this.activity;
                int i3 = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
                // popupOnKeyPressOn receives the value from before the flip. With nothing stored
                // the default false is read, so the first click stores true and shows the on icon.
                if (mainSettingActivity.popupOnKeyPressOn = PreferenceHelper.getBoolean(mainSettingActivity, KeyboardPrefs.keyAutoSuggestions, false)) {
                    PreferenceHelper.putBoolean(mainSettingActivity, KeyboardPrefs.keyAutoSuggestions, false);
                    imageView = mainSettingActivity.getBinding().autoSuggestionsToggle;
                } else {
                    PreferenceHelper.putBoolean(mainSettingActivity, KeyboardPrefs.keyAutoSuggestions, true);
                    imageView = mainSettingActivity.getBinding().autoSuggestionsToggle;
                    i2 = R.drawable.ic_tglon;
                }
                imageView.setImageResource(i2);
                return;
            default:
                MainSettingActivity mainSettingActivity2 = this.activity;
                int i4 = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingActivity2, "this$0");
                // Same pattern for vibration: gestureTypingOn gets the value from before the flip,
                // so a stored true leads to false being written and the off icon being kept.
                if (mainSettingActivity2.gestureTypingOn = PreferenceHelper.getBoolean(mainSettingActivity2, KeyboardPrefs.keyVibrateOnKeyPress, false)) {
                    PreferenceHelper.putBoolean(mainSettingActivity2, KeyboardPrefs.keyVibrateOnKeyPress, false);
                    imageView = mainSettingActivity2.getBinding().vibrateToggle;
                } else {
                    PreferenceHelper.putBoolean(mainSettingActivity2, KeyboardPrefs.keyVibrateOnKeyPress, true);
                    imageView = mainSettingActivity2.getBinding().vibrateToggle;
                    i2 = R.drawable.ic_tglon;
                }
                imageView.setImageResource(i2);
                return;
        }
    }
}
