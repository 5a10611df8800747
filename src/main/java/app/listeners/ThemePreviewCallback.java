package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import app.ads3.AdManager;
import app.tasks.ActionRunnable;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme preview's callback: when its rewarded or interstitial ad closes after being shown, the
 * download dialog runs for 3 s and the theme is applied; a tap in its "more themes" grid opens that
 * theme's preview in place of this one.
 */
public final class ThemePreviewCallback implements AdManager.AdCloseListener,
        SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> {

    /** The KeyboardThemePreviewActivity whose ad closed. */
    public final Object target;

    public ThemePreviewCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdClosed(boolean loaded) {
        KeyboardThemePreviewActivity act = (KeyboardThemePreviewActivity) target;
        // Nothing happens when loaded is false. new Handler() needs a Looper on the calling
        // thread.
        if (loaded) {
            act.showDownloadDialog(act);
            new Handler().postDelayed(new ActionRunnable(3, act), 3000L);
        }
    }

    /** The grid shows the preview's own list, so the position indexes keyboardTempList. */
    @Override
    public final void onSelected(List list, Integer position, String path, Activity activity) {
        KeyboardThemePreviewActivity act = (KeyboardThemePreviewActivity) target;
        ThemeItem item = KeyboardThemePreviewActivity.keyboardTempList.get(position);
        // Free themes and purchased users skip the rewarded video, as in the theme grid.
        boolean watchVideo = !"0".equals(item.isPaid)
                && !PreferenceManager.readBoolean(act, KeyManageEnum.IS_PURCHASED.name(), false);
        act.finish();
        AdManager.showInterstitialOrNext(act, new Intent(act, KeyboardThemePreviewActivity.class)
                .putExtra(KeyManageEnum.themePosition.name(), position.intValue())
                .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeSimple.name())
                .putExtra(KeyManageEnum.themeWatchVideo.name(), watchVideo)
                .putExtra("isShuffled", "shuffledItem"));
    }
}
