/*
 * Saves a font choice from the font list into preferences and then refreshes the font screen. When
 * the user selects an item, the chosen position is stored on the host FontFragment. That item
 * decides three things: whether custom fonts are turned on, whether the font comes from an asset,
 * and which path is saved. The on/off flag is written through PreferenceManager, while the asset
 * flag and the path go through PreferenceHelper. All preference writes finish before the adapter
 * is refreshed and applyFontSettings is called.
 */
package app.bgimage

import android.app.Activity
import app.prefs.PreferenceHelper
import app.ui.callbacks.SelectionCallback
import java.io.File
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class FontApplyCallback(private val host: FontFragment) : SelectionCallback<ArrayList<String>, Int, String, Activity> {
    /**
     * Only the position is used; the list, string and activity arguments are ignored, and a null
     * position fails at the Int cast.
     */
    override fun onSelected(list: List<*>?, i: Int?, str: String?, obj: Activity?) {
        host.selectedPosition = i as Int
        // An item titled "Default" or with order 100 turns custom fonts off and leaves the asset
        // flag and path unchanged.
        if (host.fontItems[host.selectedPosition].title != "Default") {
            if (host.fontItems[host.selectedPosition].order != 100) {
                PreferenceManager.writeBoolean(
                    host.requireActivity(),
                    KeyManageEnum.CFontApplyOn.name,
                    true
                )
                PreferenceHelper.writeBoolean(
                    host.requireActivity(),
                    KeyManageEnum.CIsFontFromAsset.name,
                    host.fontItems[host.selectedPosition].active
                )
                // For asset fonts the item's subtitle is saved directly as the font path.
                if (host.fontItems[host.selectedPosition].active) {
                    PreferenceHelper.writeString(
                        host.requireActivity(),
                        KeyManageEnum.CFontPath.name,
                        host.fontItems[host.selectedPosition].subtitle
                    )
                } else {
                    // A downloaded font is looked up by its title in the FontStore folder under
                    // the app's external files directory.
                    val file = File(File(host.requireActivity()!!.getExternalFilesDir(""), "FontStore"), host.fontItems[host.selectedPosition].title)
                    // If that file is missing, no path is written, yet the font stays switched on
                    // with the asset flag set to false, so any earlier path remains in place.
                    if (file.exists()) {
                        PreferenceHelper.writeString(
                            host.requireActivity(), KeyManageEnum.CFontPath.name, file.path
                        )
                    }
                }
            } else {
                PreferenceManager.writeBoolean(
                    host.requireActivity(),
                    KeyManageEnum.CFontApplyOn.name,
                    false
                )
            }
        } else {
            PreferenceManager.writeBoolean(host.requireActivity(), KeyManageEnum.CFontApplyOn.name, false)
        }
        // The list is redrawn so the new selectedPosition shows up, and then the font settings are
        // applied.
        host.fontAdapter!!.notifyDataSetChanged()
        host.applyFontSettings()
    }
}
