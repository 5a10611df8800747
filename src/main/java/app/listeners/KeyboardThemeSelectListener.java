package app.listeners;

import android.app.Activity;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

import app.theme.download.ThemeDownloader;
import app.ui.callbacks.SelectionCallback;

import java.util.List;

/**
 * Starts a theme download for the tapped entry. The themeList, zipUrl and mContext arguments are
 * ignored; position indexes the activity's neonAnimatedList instead.
 */
public final class KeyboardThemeSelectListener implements SelectionCallback {

    public final MainKeyboardThemesActivity activity;

    public KeyboardThemeSelectListener(MainKeyboardThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(List themeList, Integer position, String zipUrl, Activity mContext) {
        MainKeyboardThemesActivity act = activity;
        // The loading view is shown before the zip path check, so a null or empty path leaves it
        // visible with no download started.
        act.getBinding().loadingView.setVisibility(View.VISIBLE);
        NeonKeyboardPreviewActivity.neonThemes = act.neonAnimatedSource;
        if (act.neonAnimatedList.get(position).videoTwo != null) {
            if (!act.neonAnimatedList.get(position).videoTwo.isEmpty()) {
                // The category id names the theme twice and its folder; the pack's animation file
                // is what is downloaded, and the loading view is handed over.
                ThemeDownloader.downloadTheme(act,
                        act.neonAnimatedList.get(position).categoryId,
                        act.neonAnimatedList.get(position).videoTwo,
                        act.neonAnimatedList.get(position).categoryId,
                        act.neonAnimatedList.get(position).categoryId,
                        act.neonAnimatedList.get(position).isFree,
                        act.getBinding().loadingView, false);
            }
        }
    }
}
