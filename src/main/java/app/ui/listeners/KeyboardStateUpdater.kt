/*
 * Copies eight key-appearance values onto a FullyCustomKeyboardActivity and redraws the key styles
 * from the activity's full state, in the same steps as KeyboardStateRefresher and
 * KeyboardStateSyncer.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardStateUpdater(val activity: FullyCustomKeyboardActivity) : OctetCallback<String, Int, Boolean, Boolean, Int, Int, Int, Int> {
    override fun onValuesChanged(cornerValue: String, strokeSize: Int, isBorderGone: Boolean, isKeyFill: Boolean, keyTextColor: Int, keyBgColor: Int, keyBgPressColor: Int, keyStrokeColor: Int) {
        activity.cornerValue = cornerValue
        activity. strokeSize = strokeSize
        activity.isBorderGone = isBorderGone
        // Not forwarded to applyKeyStyles; the fill flag is only recorded on the activity.
        activity.isKeyFill = isKeyFill
        activity.keyTextColor = keyTextColor
        activity.keyBgColor = keyBgColor
        activity.keyBgPressColor = keyBgPressColor
        activity.keyStrokeColor = keyStrokeColor
        // Must follow the assignments: each argument is read from the activity, so moving this
        // call earlier would apply the previous key values instead of the ones just received.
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
