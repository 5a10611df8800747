/*
 * Opens the preview for a theme tapped on the see-all screen. It saves the list and position on
 * the activity, then builds a custom-type preview intent around the theme at that position. The ad
 * manager then shows an interstitial or goes straight on.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import app.ads3.AdManager
import app.ui.callbacks.SelectionCallback
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardItemSeeAllActivity
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import keyboard.neon.newboard.KeyManageEnum

class SeeAllThemeSelectHandler(val activity: KeyboardItemSeeAllActivity) :
    SelectionCallback<List<ThemesModel>, Int, String, Activity> {
    override fun onSelected(list: List<*>?, position: Int?, s: String?, activity: Activity?) {
        this.activity.themes = list as List<ThemesModel>
        this.activity.lastPosition = position as Int
        // The position extra and both theme reads use lastPosition. An out-of-range position
        // therefore throws IndexOutOfBoundsException here, before any ad or navigation happens.
        AdManager.showInterstitialOrNext(
            this.activity.current, Intent(this.activity, KeyboardThemePreviewActivity::class.java)
                .putExtra(
                    KeyManageEnum.themePosition.name,
                    this.activity.lastPosition
                )
                .putExtra(
                    KeyManageEnum.mainThemeModel.name,
                    this.activity.themes!![this.activity.lastPosition]
                )
                .putExtra(
                    KeyManageEnum.passThemeType.name,
                    KeyManageEnum.themeTypeCustom.name
                )
                .putExtra("isShuffled", "mainListItem")
                .putExtra(
                    "currentApplieThemeTime",
                    this.activity.themes!![this.activity.lastPosition].systemTime
                )
        )
    }
}
