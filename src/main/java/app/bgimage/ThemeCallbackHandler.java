package app.bgimage;

import android.content.Intent;
import android.database.Cursor;

import app.ads.ActivityHelper;
import app.ads3.AdManager;
import app.colorpicker.ColorPickListener;
import app.databinding.KeyPressBinding;
import app.prefs.PreferenceHelper;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import java.util.List;

/**
 * One handler shared by several interfaces. Each method casts target to its own type, so only the
 * method matching the constructor's object may be called.
 */
public final class ThemeCallbackHandler implements AdManager.AdCloseListener, u1.v, s9.a_2, ColorPickListener, i7.u_2.a_2, qb.b_2 {
    public final Object target;

    public ThemeCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(Object obj) {
        KeyboardThemePreviewActivity previewActivity = (KeyboardThemePreviewActivity) this.target;
        List list = (List) obj;
        list.remove(previewActivity.getSelectedThemeItem());
        previewActivity.sendBroadcast(new Intent("ThemeIsSaved"));
        // the deleted theme was the one currently applied
        if (previewActivity.getIntent() != null && previewActivity.getIntent().getLongExtra("currentApplieThemeTime", 0L)
                == PreferenceManager.readLong(previewActivity.activity, KeyManageEnum.CThemeCreatedTime.name(), 0L)) {
            ActivityHelper.applyDefaultTheme(previewActivity);
        }
    }

    @Override
    public void onAdClosed(boolean z) {
        FontFragment fontFragment = (FontFragment) this.target;
        if (z) {
            fontFragment.applyFont();
        }
    }

    @Override
    public Object apply(Object obj) {
        i7.u_2 eventStore = (i7.u_2) this.target;
        Cursor cursor = (Cursor) obj;
        // Each row gives an int in column 0 and a string in column 1. Every row is passed to c
        // with MAX_RETRIES_REACHED, and an empty cursor does nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.c(i, e7.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public void onColorPicked(int i) {
        KeyPressFragment keyPressFragment = (KeyPressFragment) this.target;
        KeyPressBinding binding = keyPressFragment.newkeypressfragmentActivityBinding;
        // Tints the preview, saves the colour under CKeyBgColor, then refreshes the key preview.
        binding.keyColorPreview.getDrawable().setTint(i);
        PreferenceHelper.putInt(keyPressFragment.P(), KeyManageEnum.CKeyBgColor.name(), i);
        keyPressFragment.refreshKeyPreview();
    }

    @Override
    public void g(qb.a_2 dependency) {
        nb.a_2 holder = (nb.a_2) this.target;
        // Holding the holder's lock keeps the check of b, the add to c and the call on b together.
        synchronized (holder) {
            if (holder.b instanceof qb.c_2) {
                holder.c.add(dependency);
            }
            holder.b.g(dependency);
            return;
        }
    }

    @Override
    public Object i(s9.i task) {
        s9.j_2 completionSource = (s9.j_2) this.target;
        // When task.n() is true, j() goes to d. Otherwise a non-null i() goes to c. When neither
        // holds, completionSource is left untouched.
        if (task.n()) {
            completionSource.d(task.j());
        } else if (task.i() != null) {
            completionSource.c(task.i());
        }
        return null;
    }
}
