/*
 * Stores eight key-appearance values (corner, stroke size, border, fill and four colors) on a
 * FullyCustomKeyboardActivity. It then rebuilds the key styles from all of the activity's current
 * settings.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardStateRefresher(val activity: FullyCustomKeyboardActivity) : OctetCallback<String, Int, Boolean, Boolean, Int, Int, Int, Int> {
    override fun onValuesChanged(cornerValue: String, strokeSize: Int, isBorderGone: Boolean, isKeyFill: Boolean, keyTextColor: Int, keyBgColor: Int, keyBgPressColor: Int, keyStrokeColor: Int) {
        activity.cornerValue = cornerValue
        activity. strokeSize = strokeSize
        activity.isBorderGone = isBorderGone
        // isKeyFill is kept on the activity only; it is not one of the arguments passed to
        // applyKeyStyles below.
        activity.isKeyFill = isKeyFill
        activity.keyTextColor = keyTextColor
        activity.keyBgColor = keyBgColor
        activity.keyBgPressColor = keyBgPressColor
        activity.keyStrokeColor = keyStrokeColor
        // Called after the assignments, so the seven look values just set are used together with
        // the background, font and sound values stored earlier.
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
