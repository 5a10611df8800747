package app.settings.ui;

import android.app.Activity;
import android.content.Intent;

import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * Opens a theme preview for the tapped item. type 0 expects a MyCreationActivity host and any
 * other value a KeyboardItemSeeAllActivity host; a mismatch throws ClassCastException.
 */
public final class ThemeItemClickListener implements SelectionCallback {
    public final int type;
    public final NeonBaseActivity host;

    public ThemeItemClickListener(NeonBaseActivity host, int type) {
        this.type = type;
        this.host=host;
    }

    @Override
    public final void onSelected(List list, Integer num, String str, Activity activity) {
        int i = this.type;
        if (i == 0) {
            MyCreationActivity creationActivity = (MyCreationActivity) this.host;
            creationActivity.selectedPosition = num;
            String categoryName;
            NeonBaseActivity context;
            // Neon themes open the neon preview with their animation file and zip name. The
            // watch-video flag is true for neon themes and false for others.
            if (creationActivity.themeList.get(creationActivity.selectedPosition).isNeon) {
                // The preview reads its list from this static field and indexes it with
                // themePosition, so it must be set before the activity starts. The list is a
                // shallow copy, so later changes to the host's list do not shift positions.
                NeonKeyboardPreviewActivity.themeItems = new ArrayList<>(creationActivity.themeList);
                NeonBaseActivity launchContext = creationActivity.context;
                Intent intent = new Intent(creationActivity.context, NeonKeyboardPreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themePosition.name(), creationActivity.selectedPosition)
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), true)
                        .putExtra(KeyManageEnum.NeonAnimFileName.name(), creationActivity.themeList.get(creationActivity.selectedPosition).animFileName)
                        .putExtra(KeyManageEnum.NeonZipName.name(), creationActivity.themeList.get(creationActivity.selectedPosition).zipName);
                AdManager.showInterstitialOrNext(launchContext, intent);
                // Event id is the category plus "_Neon_Keyboard", for example "Love" becomes
                // "Love_Neon_Keyboard".
                KeyboardPrefs.logEvent(creationActivity.context, "keyboard_click", "keyboard_ID",
                        creationActivity.themeList.get(creationActivity.selectedPosition).categoryName + "_Neon_Keyboard");
                categoryName = "Neon_Keyboard";
                context = creationActivity.context;
            } else {
                KeyboardThemePreviewActivity.themeItems = new ArrayList<>(creationActivity.themeList);
                AdManager.showInterstitialOrNext(creationActivity.context,
                        new Intent(creationActivity, KeyboardThemePreviewActivity.class)
                                .putExtra(KeyManageEnum.themePosition.name(), creationActivity.selectedPosition)
                                .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                                .putExtra(KeyManageEnum.themeWatchVideo.name(), false)
                                .putExtra("isShuffled", "mainListItem"));
                // Event id is themeId, an underscore, then the category, for example 12 and "Love"
                // give "12_Love".
                KeyboardPrefs.logEvent(creationActivity.context, "keyboard_click", "keyboard_ID",
                        creationActivity.themeList.get(creationActivity.selectedPosition).themeId + "_"
                                + creationActivity.themeList.get(creationActivity.selectedPosition).categoryName);
                context = creationActivity.context;
                categoryName = creationActivity.themeList.get(creationActivity.selectedPosition).categoryName;
            }
            // Neon themes store the fixed name "Neon_Keyboard" here and other themes store their
            // own category. The see-all path below neither logs nor stores a category.
            PreferenceManager.writeString(context, "Keyboard_categoryName", categoryName);
        } else {
            KeyboardItemSeeAllActivity seeAllActivity = (KeyboardItemSeeAllActivity) this.host;
            seeAllActivity.selectedPosition = num;
            String extraKey = "isShuffled";
            String extraValue = "mainListItem";
            NeonBaseActivity context;
            Intent intent;
            if (seeAllActivity.themeList.get(seeAllActivity.selectedPosition).isNeon) {
                NeonKeyboardPreviewActivity.themeItems = new ArrayList<>(seeAllActivity.themeList);
                context = seeAllActivity.context;
                intent = new Intent(seeAllActivity.context, NeonKeyboardPreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themePosition.name(), seeAllActivity.selectedPosition)
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), true)
                        .putExtra(KeyManageEnum.NeonAnimFileName.name(), seeAllActivity.themeList.get(seeAllActivity.selectedPosition).animFileName);
                // The last extra differs by branch: the zip name for neon themes, otherwise
                // "isShuffled" set to "mainListItem". Both branches share the single start call
                // below.
                extraKey = KeyManageEnum.NeonZipName.name();
                extraValue = seeAllActivity.themeList.get(seeAllActivity.selectedPosition).zipName;
            } else {
                KeyboardThemePreviewActivity.themeItems = new ArrayList<>(seeAllActivity.themeList);
                context = seeAllActivity.context;
                intent = new Intent(seeAllActivity, KeyboardThemePreviewActivity.class)
                        .putExtra(KeyManageEnum.themePosition.name(), seeAllActivity.selectedPosition)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), false);
            }
            AdManager.showInterstitialOrNext(context, intent.putExtra(extraKey, extraValue));
        }
    }
}
