/*
 * Click handler for two MainSettingActivity toggles picked by index: 0 flips the double-space
 * preference and any other index flips the special-key preference. Each branch reads the stored
 * boolean (default false), saves its opposite, keeps the value it read in an activity field and
 * sets the row's icon to match the new state.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.data.keyboard.KeyboardPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.PreferenceHelper;

public final class SettingToggleClick implements View.OnClickListener {
    /**
     * 0 selects the double-space row; any other value selects the special-key row.
     */
    public final int index;
    public final MainSettingActivity activity;

    public SettingToggleClick(MainSettingActivity mainSettingActivity, int i) {
        this.index = i;
        this.activity = mainSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Off icon by default; only the enabling branch replaces it with the on icon.
        int i2 = R.drawable.ic_tgloff;
        ImageView imageView;
        switch (i) {
            case 0:
                MainSettingActivity mainSettingActivity = this.activity;
                int i3 = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
                // vibrateOn is assigned the double-space value as read before the flip. A stored
                // true means false is written and doubleSpaceToggle shows the off icon.
                if (mainSettingActivity.vibrateOn = PreferenceHelper.getBoolean(mainSettingActivity, KeyboardPrefs.keyDoubleSpaceApplyOn, false)) {
                    PreferenceHelper.putBoolean(mainSettingActivity, KeyboardPrefs.keyDoubleSpaceApplyOn, false);
                    imageView = mainSettingActivity.getBinding().doubleSpaceToggle;
                } else {
                    PreferenceHelper.putBoolean(mainSettingActivity, KeyboardPrefs.keyDoubleSpaceApplyOn, true);
                    imageView = mainSettingActivity.getBinding().doubleSpaceToggle;
                    i2 = R.drawable.ic_tglon;
                }
                imageView.setImageResource(i2);
                return;
            default:
                MainSettingActivity mainSettingActivity2 = this.activity;
                int i4 = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingActivity2, "this$0");
                // doubleSpacePeriodOn likewise gets the special-key value from before the flip.
                // With nothing stored, false is read, true is written and the on icon is shown.
                if (mainSettingActivity2.doubleSpacePeriodOn = PreferenceHelper.getBoolean(mainSettingActivity2, KeyboardPrefs.keyShowSpecialKey, false)) {
                    PreferenceHelper.putBoolean(mainSettingActivity2, KeyboardPrefs.keyShowSpecialKey, false);
                    imageView = mainSettingActivity2.getBinding().specialKeyToggle;
                } else {
                    PreferenceHelper.putBoolean(mainSettingActivity2, KeyboardPrefs.keyShowSpecialKey, true);
                    imageView = mainSettingActivity2.getBinding().specialKeyToggle;
                    i2 = R.drawable.ic_tglon;
                }
                imageView.setImageResource(i2);
                return;
        }
    }
}
