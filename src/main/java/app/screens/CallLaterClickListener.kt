package app.screens

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Picks the "can't talk now" reply: marks it, shows its send button and hides the soft keyboard. */
class CallLaterClickListener(
    private val fragment: SecondCallEndFragment,
    private val inputMethodManager: InputMethodManager
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSelectedOption(fragment.binding.selectNotTalk, fragment.binding.sendNotTalkText)
        inputMethodManager.hideSoftInputFromWindow(fragment.binding.messageText.windowToken, 0)
    }
}
