/*
 * One handler serves three callback interfaces, and each callback casts the stored target to a
 * different type. As an observer it expects a theme preview activity, as an ad close listener a
 * font fragment, and as a colour picker a key press fragment. Only the callback matching the
 * target's actual type can run; the others throw ClassCastException.
 */
package app.bgimage;

import android.content.Intent;
import android.database.Cursor;

import app.ads.ActivityHelper;
import app.ads3.AdManager;
import app.colorpicker.ColorPickListener;
import app.binding.KeyPressBinding;
import app.prefs.PreferenceHelper;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import java.util.List;

public final class ThemeCallbackHandler implements AdManager.AdCloseListener, androidx.lifecycle.Observer<Object>, ColorPickListener {
    public final Object target;

    public ThemeCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        KeyboardThemePreviewActivity previewActivity = (KeyboardThemePreviewActivity) this.target;
        List list = (List) obj;
        // The previewed theme is removed from the observed list object itself, and then the
        // "ThemeIsSaved" broadcast goes out.
        list.remove(previewActivity.getThemesModel());
        previewActivity.sendBroadcast(new Intent("ThemeIsSaved"));
        // the deleted theme was the one currently applied
        if (previewActivity.getIntent() != null && previewActivity.getIntent().getLongExtra("currentApplieThemeTime", 0L)
                == PreferenceManager.readLong(previewActivity.current, KeyManageEnum.CThemeCreatedTime.name(), 0L)) {
            // Both times default to 0, so an intent without the extra matches whenever no
            // CThemeCreatedTime is stored.
            ActivityHelper.applyDefaultTheme(previewActivity);
        }
    }

    @Override
    public void onAdClosed(boolean z) {
        FontFragment fontFragment = (FontFragment) this.target;
        // Only a true flag applies the font; false does nothing.
        if (z) {
            fontFragment.onFontApplied();
        }
    }


    @Override
    public void onColorPicked(int i) {
        KeyPressCustomFragment keyPressFragment = (KeyPressCustomFragment) this.target;
        KeyPressBinding binding = keyPressFragment.binding;
        // The picked colour tints the preview and is saved under CKeyBgColor, and only then does
        // the fragment reapply its key preferences.
        binding.keyColorPreview.getDrawable().setTint(i);
        PreferenceHelper.putInt(keyPressFragment.P(), KeyManageEnum.CKeyBgColor.name(), i);
        keyPressFragment.applyKeyPreferences();
    }


}
