/*
 * Opens the preview for a tapped theme in the main list, but only when the device is online. The
 * intent carries the position, the theme type and a watch-video flag, and goes to
 * AdManager.showInterstitialOrNext. When offline, a tap only shows the no-internet dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.keyboard.KeyboardPrefs;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;

public final class KeyboardPreviewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ArrayList items;
    public final int position;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        ArrayList items = this.items;
        int position = this.position;
        if (AppManageUtils.isNetworkConnected(activity)) {
            // A shallow copy of the list goes into the preview's static list. The intent passes
            // only the index, which must line up with this copy.
            KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(items);
            // Paid themes need a rewarded video unless the user has purchased premium
            boolean watchVideo = (((ThemeItem) items.get(position)).isPaid == null || !((ThemeItem) items.get(position)).isPaid.equals("0"))
                    && !PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
            // An isPaid of null or anything other than "0" counts as paid. For example, "1" with
            // no purchase sets themeWatchVideo to true, while "0" or a prior purchase sets it to
            // false.
            AdManager.showInterstitialOrNext(activity,
                    new Intent(activity, KeyboardThemePreviewActivity.class).putExtra(KeyManageEnum.themePosition.name(), position)
                    .putExtra(KeyManageEnum.passThemeType.name(), KeyManageEnum.themeTypeSimple.name())
                    .putExtra(KeyManageEnum.themeWatchVideo.name(), watchVideo).putExtra("isShuffled", "mainListItem"));
            // The click event is logged and the category name saved only on the online path, after
            // the preview has been requested.
            KeyboardPrefs.logEvent(activity, "keyboard_click", "keyboard_ID", ((ThemeItem) items.get(position)).postId);
            PreferenceManager.writeString(activity, "Keyboard_categoryName", "New_Arrival");
        } else {
            activity.showNoInternetDialog(activity);
        }
    }

    public KeyboardPreviewClickListener(MainActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }
}
