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
 * ignored; position indexes the activity's neonKeyboardModelList instead.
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
        NeonKeyboardPreviewActivity.neonThemes = act.neonKeyboardList;
        if (act.neonKeyboardModelList.get(position).zipPath != null) {
            if (!act.neonKeyboardModelList.get(position).zipPath.isEmpty()) {
                // themeName is passed twice, and the loading view is handed over.
                ThemeDownloader.downloadTheme(act.hostActivity,
                        act.neonKeyboardModelList.get(position).themeName,
                        act.neonKeyboardModelList.get(position).zipPath,
                        act.neonKeyboardModelList.get(position).folderName,
                        act.neonKeyboardModelList.get(position).themeName,
                        act.neonKeyboardModelList.get(position).premium,
                        act.getBinding().loadingView, false);
            }
        }
    }
}
