/*
 * Runs the text art search when the search action fires on the search field. It finds the page
 * fragment the view pager shows, passes that fragment and the query to the activity's
 * applySearchQuery, hides the keyboard and consumes the event. Any other action returns false so
 * default handling continues. The current page fragment must already be added under the pager's
 * tag, or the cast to Fragment throws.
 */
package app.settings.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.neonkeyboardnew.Fragments.TextArtActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

class SearchEditorActionListener(val textArtActivity: TextArtActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                // Page fragment currently shown by the view pager, looked up by its pager tag
                val viewPager =
                    textArtActivity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpagerTextart}:${textArtActivity.textartActivityBinding.viewPager.currentItem}") as Fragment

                // Trimming drops every character at or below a space, so text that is only
                // whitespace, such as three spaces, is searched as an empty string.
                if (textArtActivity.textartActivityBinding.etTextArtSearch.text.toString().trim { it <= ' ' } == "") {
                    if (textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()
                            .trim { it <= ' ' }.isEmpty()
                    ) {
                        textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()
                            .let {
                                textArtActivity.applySearchQuery(
                                    viewPager,
                                    ""
                                )
                            }
                    } else {
                        textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()
                            .let {
                                textArtActivity.applySearchQuery(
                                    viewPager,
                                    textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()
                                )
                            }
                    }
                } else {
                    textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()

                    // The query is passed as typed, so a search for " cat " keeps its spaces.
                    textArtActivity.applySearchQuery(
                        viewPager,
                        textArtActivity.textartActivityBinding.etTextArtSearch.text.toString()
                    )
                }
                // The soft keyboard is hidden after each search action.
                textArtActivity.hideKeyboard(textArtActivity.textartActivityBinding.etTextArtSearch)

                // Returning true marks the action as handled, so the editor does no further
                // processing of it.
                return true
            }
            return false
        }
}
