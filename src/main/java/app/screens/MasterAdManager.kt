package app.screens

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focus on the message field switches the quick replies to the typed message. */
class MasterAdManager(
    private val fragment: SecondCallEndFragment,
    private val inputMethodManager: InputMethodManager
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) fragment.showKeyboard(inputMethodManager)
    }
}
