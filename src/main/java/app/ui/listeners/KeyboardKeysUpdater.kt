/*
 * Stores nine keyboard-background settings on a FullyCustomKeyboardActivity, then reapplies the
 * key styles from the activity's full current state.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardKeysUpdater(val activity: FullyCustomKeyboardActivity) : KeyboardConfigCallback<Int, String, String, Int, Int, String, Int, Int, String> {
    override fun apply(
        keyboardBgColor: Int,
        keyboardBackground: String,
        gradientOrientation: String,
        blurValue: Int,
        dimValue: Int,
        gradientColors: String,
        colorSelect: Int,
        gradientSelect: Int,
        imageOrColor: String
    ) {
        activity.keyboardBgColor = keyboardBgColor
        // Of these nine values only keyboardBackground is among applyKeyStyles' arguments below;
        // the other eight are only written to the activity's fields here.
        activity.keyboardBackground = keyboardBackground
        activity.gradientOrientation = gradientOrientation
        activity.blurValue = blurValue
        activity.dimValue = dimValue
        activity.gradientColors = gradientColors
        activity.colorSelect = colorSelect
        activity.gradientSelect = gradientSelect
        activity.imageOrColor = imageOrColor
        // Runs after all assignments, so the keyboardBackground read here is the new one. For
        // example, a new background string with an unchanged cornerValue redraws the keys with the
        // old corners and the new background.
        activity.applyKeyStyles(
            activity.cornerValue,
            activity.strokeSize,
            activity.isBorderGone,
            activity.keyTextColor,
            activity.keyBgColor,
            activity.keyBgPressColor,
            activity.keyStrokeColor,
            activity.keyboardBackground,
            activity.fontSize,
            activity.isFontApplyOn,
            activity.fontPath,
            activity.isSoundOn,
            activity.soundVolume,
            activity.soundPath
        )
    }
}
