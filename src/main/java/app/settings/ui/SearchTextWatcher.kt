/*
 * Reruns the text art search on each edit of the search text, sending it to applySearchQuery for
 * the page fragment the view pager currently shows. Text that is only whitespace goes as an empty
 * query and other text goes as typed. The before and after callbacks do nothing.
 */
package app.settings.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.example.neonkeyboardnew.Fragments.TextArtActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

class SearchTextWatcher(private val textArtActivity: TextArtActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Page fragment currently shown by the view pager, looked up by its pager tag
        val viewPager =
            textArtActivity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpagerTextart}:${textArtActivity.textartActivityBinding.viewPager.currentItem}") as Fragment

        // Trimming drops every character at or below a space, so a space followed by a tab becomes
        // empty and is searched as an empty string.
        if (s.toString().trim { it <= ' ' } == "") {
            if (s.toString().trim { it <= ' ' }.isEmpty()) {
                s.toString().let { textArtActivity.applySearchQuery(viewPager, "") }
            } else {
                s.toString().let { textArtActivity.applySearchQuery(viewPager, s.toString()) }
            }

        } else {
            // The text is sent untrimmed, so " cat " stays " cat ".
            s.toString().let { textArtActivity.applySearchQuery(viewPager, it) }

        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
