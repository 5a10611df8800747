/*
 * Opens a theme preview when a downloaded keyboard is tapped in one of two host screens. A type of
 * 0 means the host is a MyCreationActivity; any other value means a KeyboardItemSeeAllActivity,
 * and the host is cast to match. In each case the tapped index is stored on the host. The host's
 * list is copied into a static list on the neon or regular preview activity, and the intent is
 * launched through AdManager.showInterstitialOrNext. Only the type 0 branch also logs a click
 * event and saves a category name.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Intent;

import com.example.neonkeyboardnew.Fragments.MyCreationActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;

import java.util.ArrayList;
import model.ThemeItem;
import java.util.List;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ThemeItemClickListener implements SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> {
    /**
     * Selects the branch in onSelected. It must match the host's actual class, or the cast throws
     * ClassCastException.
     */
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
            // Stored first, so every later read in this branch uses the tapped item.
            creationActivity.position = num;
            String categoryName;
            NeonBaseActivity context;
            if (creationActivity.MyCreationList.get(creationActivity.position).isNeon) {
                // The preview activity reads this static field. It is a new list with the same
                // items, so later changes to MyCreationList itself do not reach it.
                NeonKeyboardPreviewActivity.downloadedThemes = new ArrayList<>(creationActivity.MyCreationList);
                NeonBaseActivity launchContext = creationActivity.current;
                // The neon preview receives the downloaded type, the position, themeWatchVideo
                // true, and the item's animation file and zip names.
                Intent intent = new Intent(creationActivity.current, NeonKeyboardPreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themePosition.name(), creationActivity.position)
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), true)
                        .putExtra(KeyManageEnum.NeonAnimFileName.name(), creationActivity.MyCreationList.get(creationActivity.position).animFileName)
                        .putExtra(KeyManageEnum.NeonZipName.name(), creationActivity.MyCreationList.get(creationActivity.position).zipName);
                AdManager.showInterstitialOrNext(launchContext, intent);
                // The event id is catId followed by "_Neon_Keyboard"; a catId of "7" gives
                // "7_Neon_Keyboard".
                KeyboardPrefs.logEvent(creationActivity.current, "keyboard_click", "keyboard_ID",
                        creationActivity.MyCreationList.get(creationActivity.position).catId + "_Neon_Keyboard");
                categoryName = "Neon_Keyboard";
                context = creationActivity.current;
            } else {
                KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(creationActivity.MyCreationList);
                // The regular preview receives themeWatchVideo false and isShuffled set to
                // mainListItem.
                AdManager.showInterstitialOrNext(creationActivity.current,
                        new Intent(creationActivity, KeyboardThemePreviewActivity.class)
                                .putExtra(KeyManageEnum.themePosition.name(), creationActivity.position)
                                .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                                .putExtra(KeyManageEnum.themeWatchVideo.name(), false)
                                .putExtra("isShuffled", "mainListItem"));
                // The event id is themeId, an underscore, then catId; themeId "12" with catId "3"
                // gives "12_3".
                KeyboardPrefs.logEvent(creationActivity.current, "keyboard_click", "keyboard_ID",
                        creationActivity.MyCreationList.get(creationActivity.position).themeId + "_"
                                + creationActivity.MyCreationList.get(creationActivity.position).catId);
                context = creationActivity.current;
                categoryName = creationActivity.MyCreationList.get(creationActivity.position).catId;
            }
            // Neon items store the fixed name "Neon_Keyboard"; other items store their catId.
            PreferenceManager.writeString(context, "Keyboard_categoryName", categoryName);
        } else {
            KeyboardItemSeeAllActivity seeAllActivity = (KeyboardItemSeeAllActivity) this.host;
            seeAllActivity.lastPosition = num;
            // These defaults are added to the intent at the end. The neon branch replaces them
            // with the zip name, so its intent carries NeonZipName and no isShuffled extra.
            String extraKey = "isShuffled";
            String extraValue = "mainListItem";
            NeonBaseActivity context;
            Intent intent;
            // The same neon-or-regular split as the type 0 branch, but using downloadedKeyboards
            // and lastPosition.
            if (seeAllActivity.downloadedKeyboards.get(seeAllActivity.lastPosition).isNeon) {
                NeonKeyboardPreviewActivity.downloadedThemes = new ArrayList<>(seeAllActivity.downloadedKeyboards);
                context = seeAllActivity.current;
                intent = new Intent(seeAllActivity.current, NeonKeyboardPreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themePosition.name(), seeAllActivity.lastPosition)
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), true)
                        .putExtra(KeyManageEnum.NeonAnimFileName.name(), seeAllActivity.downloadedKeyboards.get(seeAllActivity.lastPosition).animFileName);
                extraKey = KeyManageEnum.NeonZipName.name();
                extraValue = seeAllActivity.downloadedKeyboards.get(seeAllActivity.lastPosition).zipName;
            } else {
                KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(seeAllActivity.downloadedKeyboards);
                context = seeAllActivity.current;
                intent = new Intent(seeAllActivity, KeyboardThemePreviewActivity.class)
                        .putExtra(KeyManageEnum.themePosition.name(), seeAllActivity.lastPosition)
                        .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeDownloaded.name())
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), false);
            }
            // One launch covers both cases. Unlike the type 0 branch, this branch logs no event
            // and saves no category name.
            AdManager.showInterstitialOrNext(context, intent.putExtra(extraKey, extraValue));
        }
    }
}
