/*
 * Routes a theme click to a preview screen by mode. The mode must match the concrete activity
 * passed as context, or the cast fails. In mode 0 it snapshots the current tab's templateItems
 * into the static keyboardTempList, decides whether a rewarded video is needed, opens the preview
 * through the ad manager, then logs the click and saves the category name. In any other mode it
 * finishes the neon preview activity. It then either reopens that activity for a downloaded theme
 * or opens the theme preview with the static downloadedThemes list, again through the ad manager,
 * and logs the click.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import app.ads3.AdManager
import app.data.db.NeonBaseActivity
import app.data.keyboard.KeyboardPrefs
import app.ui.callbacks.SelectionCallback
import model.ThemeItem
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

// Mode 0 handles a click in the main themes list, any other mode a click in the neon preview list
class ThemeSelectHandler(val context: NeonBaseActivity, val mode: Int) :
    SelectionCallback<ArrayList<ThemeItem>, Int, String, Activity> {
    override fun onSelected(
        list: List<*>?,
        integer: Int?,
        s: String?,
        activity: Activity?
    ) {
        when (mode) {
            0 -> {
                val mainActivity = context as MainKeyboardThemesActivity
                val position = integer as Int
                mainActivity.selectedThemePosition = position
                // Only IndexOutOfBoundsException is caught, such as a currentTabIndex
                // past categoryList. The click then ends silently, possibly after the preview was
                // already requested.
                try {
                    val currentTheme = mainActivity.templateItems
                    // A null list, or a position at or past its size, ends the click with only
                    // selectedThemePosition changed. A negative position throws and is caught
                    // below.
                    if (currentTheme != null && position < currentTheme.size) {
                        // The copy fixes the list the preview gets before the intent is handed on,
                        // even if templateItems is replaced later.
                        KeyboardThemePreviewActivity.keyboardTempList = ArrayList(currentTheme)
                        // Free themes and purchased users skip the rewarded video
                        var themesMode = true
                        // && binds tighter than ||, so the video is skipped when isPaid is "0" or
                        // the user has purchased. isPaid "1" with no purchase keeps themesMode
                        // true, and a null isPaid counts like a paid one.
                        if (currentTheme[mainActivity.selectedThemePosition].isPaid != null && currentTheme[mainActivity.selectedThemePosition].isPaid == "0" || PreferenceManager
                                .readBoolean(
                                    mainActivity.current,
                                    KeyManageEnum.IS_PURCHASED.name,
                                    false
                                )
                        ) {
                            themesMode = false
                        }
                        AdManager.showInterstitialOrNext(
                            mainActivity.current,
                            Intent(mainActivity, KeyboardThemePreviewActivity::class.java)
                                .putExtra(KeyManageEnum.themePosition.name, mainActivity.selectedThemePosition)
                                .putExtra(
                                    KeyManageEnum.passThemeType.name,
                                    KeyManageEnum.themeTypeSimple.name
                                )
                                .putExtra(KeyManageEnum.themeWatchVideo.name, themesMode)
                                .putExtra("isShuffled", "mainListItem")
                        )
                        // The logged value is the theme id, an underscore and the tab's category
                        // name, so id 12 in "Neon" gives "12_Neon". A bad currentTabIndex throws
                        // here after the preview was already requested, which skips the write
                        // below.
                        KeyboardPrefs.logEvent(
                            mainActivity.current, "keyboard_click", "keyboard_ID",
                            currentTheme[mainActivity.selectedThemePosition].id.toString() + "_" + mainActivity.categoryList[mainActivity.currentTabIndex].name
                        )
                        PreferenceManager.writeString(
                            mainActivity.current,
                            "Keyboard_categoryName",
                            mainActivity.categoryList[mainActivity.currentTabIndex].name
                        )
                    }
                } catch (e: IndexOutOfBoundsException) {
                }
            }

            else -> {
                // This also replaces the activity's downloadedList with the clicked list, and
                // every later read in this branch uses it.
                val mainActivityNeon = context as NeonKeyboardPreviewActivity
                mainActivityNeon.downloadedList =
                    list as ArrayList<ThemeItem>
                val position = integer as Int
                // finish() only schedules the close, so the activity still serves as context for
                // the intents and the ad below.
                mainActivityNeon.finish()
                val intent: Intent
                // The key defaults to isShuffled. The downloaded branch swaps in NeonZipName, so
                // the final putExtra carries the zip name instead of a marker.
                var key = "isShuffled"
                val extraValue: String?
                if (mainActivityNeon.downloadedList[position].isDownloaded) {
                    intent = Intent(
                        mainActivityNeon.current,
                        NeonKeyboardPreviewActivity::class.java
                    )
                        .putExtra(
                            KeyManageEnum.passThemeType.name,
                            KeyManageEnum.themeTypeDownloaded.name
                        )
                        .putExtra(KeyManageEnum.themePosition.name, position)
                        .putExtra(KeyManageEnum.themeWatchVideo.name, true)
                        .putExtra(
                            KeyManageEnum.NeonAnimFileName.name,
                            mainActivityNeon.downloadedList[position].animFileName
                        )
                    key = KeyManageEnum.NeonZipName.name
                    extraValue = mainActivityNeon.downloadedList[position].zipName
                } else {
                    // For a theme that isn't downloaded, the preview gets a copy of the static
                    // downloadedThemes, not the clicked list. The position sent is still the one
                    // clicked in downloadedList.
                    KeyboardThemePreviewActivity.keyboardTempList =
                        ArrayList(NeonKeyboardPreviewActivity.downloadedThemes)
                    intent = Intent(
                        mainActivityNeon.current,
                        KeyboardThemePreviewActivity::class.java
                    )
                        .putExtra(KeyManageEnum.themePosition.name, position)
                        .putExtra(
                            KeyManageEnum.passThemeType.name,
                            KeyManageEnum.themeTypeSimple.name
                        )
                        .putExtra(KeyManageEnum.themeWatchVideo.name, false)
                    extraValue = "shuffledItem"
                }
                AdManager.showInterstitialOrNext(
                    mainActivityNeon.current, intent.putExtra(
                        key,
                        extraValue
                    )
                )
                // The click is logged only after the ad request, as the theme id, an underscore
                // and the activity's categoryName.
                KeyboardPrefs.logEvent(
                    mainActivityNeon.current, "keyboard_click", "keyboard_ID",
                    mainActivityNeon.downloadedList[position].id.toString() + "_" + mainActivityNeon.categoryName
                )
            }
        }
    }


}
