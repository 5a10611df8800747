/*
 * Writes eight key-appearance values (corner, stroke, border, fill and four colors) into a
 * FullyCustomKeyboardActivity, then reapplies the key styles; its body matches
 * KeyboardStateRefresher's.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardStateSyncer(val activity: FullyCustomKeyboardActivity) : OctetCallback<String, Int, Boolean, Boolean, Int, Int, Int, Int> {
    override fun onValuesChanged(cornerValue: String, strokeSize: Int, isBorderGone: Boolean, isKeyFill: Boolean, keyTextColor: Int, keyBgColor: Int, keyBgPressColor: Int, keyStrokeColor: Int) {
        activity.cornerValue = cornerValue
        activity. strokeSize = strokeSize
        activity.isBorderGone = isBorderGone
        // isKeyFill is stored here but is not passed to applyKeyStyles, so only code reading the
        // activity's field sees it.
        activity.isKeyFill = isKeyFill
        activity.keyTextColor = keyTextColor
        activity.keyBgColor = keyBgColor
        activity.keyBgPressColor = keyBgPressColor
        activity.keyStrokeColor = keyStrokeColor
        // The arguments are read back from the activity after the writes above, so the new key
        // values are mixed with the previously stored background, font and sound settings.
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
