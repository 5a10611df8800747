/*
 * Wires click events to actions on a host object chosen by an integer code fixed at construction.
 * One instance serves one view and one target. Each tap casts the stored target to the type that
 * code expects, so a mismatched pair throws ClassCastException when clicked.
 */
package app.bgimage

import android.app.Dialog
import android.view.inputmethod.InputMethodManager
import app.listeners.MainActivityDelayedTask
import com.example.neonkeyboardnew.Fragments.MyCreationActivity
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity
import keyboard.neon.newboard.ime.clip.ClipboardPopupViewManager
import keyboard.neon.newboard.ime.core.FlorisBoardIME
import keyboard.neon.newboard.ime.text.smartbar.SmartbarView

// Shared click listener: the action code selects which handler runs on the target.
class ClickDispatcher(val action: Int, val target: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (action) {
            // Closes the dialog that was passed as the target.
            0 -> {
                (target as Dialog).dismiss()
            }
            1 -> {
                com.google.gson.internal.c_2.p(target as MyCreationActivity)
            }
            // Asks the system input method manager to toggle the soft keyboard from within this
            // activity.
            2 -> {
                ((target as ChooseLayoutSettingActivity).getSystemService("input_method") as InputMethodManager).toggleSoftInput(2, 0)
            }
            3 -> {
                (target as KeyboardThemePreviewActivity).deleteCreatedKeyboard()
            }
            // First disables the action button, then checks the keyboard's enabled state, then
            // schedules MainActivityDelayedTask with code 1 to run 500 ms later; handler must be
            // non-null or the !! throws.
            4 -> {
                (target as MainActivity).getBinding().actionButton.setEnabled(false)
                (target as MainActivity).checkKeyboardEnabled(
                    target as MainActivity, target as MainActivity
                )
                (target as MainActivity).handler!!.postDelayed(
                    MainActivityDelayedTask(
                        target as MainActivity, 1
                    ), 500
                )
            }
            // Codes 6 and 7, and the fallback below, hand both the target and the clicked view to
            // that class's own onViewClicked.
            6 -> ClipboardPopupViewManager.onViewClicked(
                target as ClipboardPopupViewManager, v
            )
            7 -> FlorisBoardIME.onViewClicked(
                target as FlorisBoardIME, v
            )
            else -> SmartbarView.onViewClicked(target as SmartbarView, v)
        }
    }
}
