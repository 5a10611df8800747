/*
 * Handles a tab click on the main themes screen. It records the tab index, may keep the tab's
 * theme list, then shows a tab-menu ad carrying two boolean extras.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import app.ads3.AdManager
import app.ui.callbacks.SelectionCallback
import model.ThemeItem
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity
import keyboard.neon.newboard.KeyManageEnum

class MainThemesTabHandler(val activity: MainKeyboardThemesActivity) :
    SelectionCallback<Any, Any, Any, Any> {
    override fun onSelected(list: List<*>?, position: Int?, s: String?, activity: Activity?) {
        this.activity.currentTabIndex = position as Int
        // The list is stored for every category name other than DefaultNeonAnimatedThemes,
        // including a null name. A null position fails at the cast above.
        if (this.activity.categoryList[this.activity.currentTabIndex].name == null || this.activity.categoryList[this.activity.currentTabIndex].name != KeyManageEnum.DefaultNeonAnimatedThemes.name) {
            this.activity.templateItems = list as ArrayList<ThemeItem>
        }
        val intent = Intent()
        intent.putExtra("FRAGMENT_REPLACE", false)
        intent.putExtra("KEYBOARD_THEMETAB", true)
        AdManager.showTabMenuAd(this.activity, intent)
    }
}
