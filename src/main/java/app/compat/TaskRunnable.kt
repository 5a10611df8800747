/*
 * Dispatches a deferred action by integer kind. Kind 7 enables the leave dialog and kind 6 opens
 * the system input method picker.
 */
package app.compat

import android.content.IntentFilter
import android.view.inputmethod.InputMethodManager
import app.data.db.NeonBaseActivity
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity
import keyboard.neon.newboard.ime.text.TextLayoutInputManager

class TaskRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                (target as FullyCustomKeyboardActivity).canShowLeaveDialog = true
            }
            6 -> {
                val f = target as NeonBaseActivity
                val imm = f.getSystemService("input_method") as InputMethodManager
                imm.showInputMethodPicker()
                IntentFilter().addAction("android.intent.action.INPUT_METHOD_CHANGED")
            }
            else -> TextLayoutInputManager.handlePostedUpdate(target as TextLayoutInputManager)
        }
    }
}
