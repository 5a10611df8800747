/*
 * Applies font settings: path, on/off flag, size and asset origin are stored on a
 * FullyCustomKeyboardActivity, and the key styles are then reapplied from all of its fields.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardOpacityUpdater(val activity: FullyCustomKeyboardActivity) : SettingsCallback<String, Boolean, Float, Boolean> {
    override fun onSettingsChanged(
        fontPath: String,
        isFontApplyOn: Boolean,
        fontSize: Float,
        fontFromAsset: Boolean
    ) {
        activity.fontPath = fontPath
        activity.isFontApplyOn = isFontApplyOn
        activity.fontSize = fontSize
        // fontFromAsset is not among applyKeyStyles' arguments, so this call only writes it to the
        // activity's field.
        activity.fontFromAsset = fontFromAsset
        // Because the assignments come first, the fontSize, isFontApplyOn and fontPath passed here
        // are the values just received.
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
