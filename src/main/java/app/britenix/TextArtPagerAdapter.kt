/*
 * Supplies the text-art screen's pager with a new TextArtFragment at position 0 and a new
 * BritenixFragment for any other position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * page on screen is resumed.
 */
package app.britenix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.peltelix.BritenixFragment
import app.peltelix.TextArtFragment

/** The text-art screen's two pages: text art categories, then britenix. */
class TextArtPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) TextArtFragment() else BritenixFragment()
}
