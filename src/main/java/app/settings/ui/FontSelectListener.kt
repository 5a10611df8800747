/*
 * Applies a font chosen in the font list. It records the chosen position on the fragment, stores
 * whether a custom font is on and where its file lives, redraws the running keyboard when needed,
 * and refreshes the list. An entry titled Default, or with order 100, clears the font flag and
 * leaves the stored path as it was. For any other entry, its active flag decides whether the
 * subtitle or a file under FontStore becomes the path. The redraw only happens when this keyboard
 * is enabled and default and the saved theme type is the neon theme.
 */
package app.settings.ui

import android.app.Activity
import app.prefs.PreferenceHelper
import app.keyboard.InputMethodUtils
import app.ui.callbacks.SelectionCallback
import java.io.File
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.ime.core.FlorisBoardIME

class FontSelectListener(val owner: app.settings.ui.FontFragment) :
    SelectionCallback<ArrayList<String>, Int, String, Activity> {
    override fun onSelected(
        list: List<*>?,
        position: Int?,
        s1: String?,
        activity: Activity?
    ) {


        // The cast throws on a null position; selectedPosition must lie within fontList.
        owner.selectedPosition = position as Int

        // Both tests must pass to apply a font: title Default with order 5, or any title with
        // order 100, goes to the else branch.
        if (owner.fontList!![owner.selectedPosition].title != "Default" && owner.fontList!![owner.selectedPosition].order != 100
        ) {
            PreferenceManager.writeBoolean(owner.activity, "MY_KEYBOARD_FONTAPPLYON", true)
            // fontFromAsset mirrors active: when true the subtitle path is stored as the path as is; when
            // false the font is a file named by its title under FontStore in the app's external
            // files dir.
            PreferenceHelper.writeBoolean(
                owner.activity,
                keyboard.neon.newboard.KeyManageEnum.fontFromAsset.name,
                owner.fontList!![owner.selectedPosition].active
            )
            if (owner.fontList!![owner.selectedPosition].active) {
                PreferenceHelper.writeString(
                    owner.activity, "fontpathselected",
                    owner.fontList!![owner.selectedPosition].subtitle
                )
            } else {
                val path = File(
                    owner.requireActivity()
                        .getExternalFilesDir(""), "FontStore"
                )
                val mAssetPath = File(path, owner.fontList!![owner.selectedPosition].title)
                // If the file is missing, nothing is written, so fontpathselected keeps its
                // previous value while the font flag stays on.
                if (mAssetPath.exists()) {
                    PreferenceHelper.writeString(
                        owner.activity,
                        "fontpathselected",
                        mAssetPath.path
                    )
                }
            }
        } else {
            // Only the on flag is cleared; the stored path and asset flag stay as they were.
            PreferenceManager.writeBoolean(owner.activity, "MY_KEYBOARD_FONTAPPLYON", false)
        }


        // With nothing stored this reads simpleTheme, which fails the neon check below and skips
        // the redraw.
        val mCurrentKeyboardTheme = PreferenceManager.readString(
            owner.activity,
            keyboard.neon.newboard.KeyManageEnum.KEYBOARD_THEME_TYPE.name,
            "simpleTheme"
        )
        if (InputMethodUtils.isInputMethodEnabled(owner.activity) && InputMethodUtils.isDefaultInputMethod(
                owner.activity
            ) && mCurrentKeyboardTheme != null && mCurrentKeyboardTheme == keyboard.neon.newboard.KeyManageEnum.neonTheme.name
        ) {

            // Redraw the running keyboard so the new font shows at once
            if (FlorisBoardIME.instance != null && FlorisBoardIME.instance!!.uiBinding != null && FlorisBoardIME.instance!!.uiBinding?.text != null &&
                FlorisBoardIME.instance!!.uiBinding!!.text!!.mainKeyboardView != null
            ) {
                FlorisBoardIME.instance!!.uiBinding!!.text!!.mainKeyboardView!!.invalidate()
                FlorisBoardIME.instance!!.uiBinding!!.text!!.mainKeyboardView!!.requestLayout()
            }
        }

        // Rebinds the list rows after the change.
        owner.adapter!!.notifyDataSetChanged()
    }
}
