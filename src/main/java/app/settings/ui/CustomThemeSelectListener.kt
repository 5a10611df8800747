/*
 * Handles a tap on a custom theme in the creation list. It stores the list and the tapped position
 * on the creation activity, then builds a preview intent for that theme and passes it to
 * AdManager.showInterstitialOrNext. After that it logs a click event named after the theme's
 * custom name and saves the category as fully_custom_keyboard. Every later lookup reads the theme
 * back through the activity's stored list and position, so those must be set first.
 */
package app.settings.ui

import android.app.Activity
import android.content.Intent
import app.ads3.AdManager
import app.data.keyboard.KeyboardPrefs
import app.ui.callbacks.SelectionCallback
import com.example.neonkeyboardnew.Fragments.MyCreationActivity
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class CustomThemeSelectListener(val creationActivity: MyCreationActivity) :
    SelectionCallback<MutableList<ThemesModel>, Int, String, Activity> {

    override fun onSelected(
        list: List<*>?,
        position: Int?,
        name: String?,
        activity: Activity?
    ) {
        // A null list or null position makes these casts throw, and position must index into the
        // list, since each step below reads themes[position].
        creationActivity.themes = list as List<ThemesModel>
        creationActivity.position = position as Int

        // The preview gets the position, the theme model, the custom theme type and the theme's
        // systemTime as the current applied time.
        AdManager.showInterstitialOrNext(
            creationActivity.current,
            Intent(creationActivity, KeyboardThemePreviewActivity::class.java)
                .putExtra(KeyManageEnum.themePosition.name, creationActivity.position)
                .putExtra(KeyManageEnum.mainThemeModel.name, creationActivity.themes!![creationActivity.position])
                .putExtra(KeyManageEnum.passThemeType.name, KeyManageEnum.themeTypeCustom.name)
                .putExtra("isShuffled", "mainListItem")
                .putExtra(
                    "currentApplieThemeTime",
                    creationActivity.themes!![creationActivity.position].systemTime
                )
        )


        KeyboardPrefs.logEvent(
            creationActivity.current,
            "keyboard_click",
            "keyboard_ID",
            "custom_${creationActivity.themes!![creationActivity.position].themeCustomName}"
        )


        PreferenceManager.writeString(
            creationActivity.current,
            "Keyboard_categoryName",
            "fully_custom_keyboard"
        )
    }
}
