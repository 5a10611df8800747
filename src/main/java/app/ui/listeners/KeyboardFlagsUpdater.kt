/*
 * Takes three sound settings, stores them on a FullyCustomKeyboardActivity, and then reapplies the
 * key styles from all of the activity's current fields.
 */
package app.ui.listeners

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity

class KeyboardFlagsUpdater(val activity: FullyCustomKeyboardActivity) : IntTripleCallback<Boolean, Int, Int> {
    override fun onValuesChanged(isSoundOn: Boolean, soundVolume: Int, soundPath: Int) {
        activity.isSoundOn = isSoundOn
        activity.soundVolume = soundVolume
        activity.soundPath = soundPath
        // The fields are assigned first because every argument here is read back from the
        // activity, so the new sound values are combined with the look settings already stored.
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
