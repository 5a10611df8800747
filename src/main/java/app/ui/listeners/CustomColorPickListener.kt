/*
 * Records which list item was chosen on a CBgColorActivity. For an item whose key contains
 * "custom_color", it also opens a color-picker dialog, and the chosen color goes to a
 * ResultHandlerAdapter that wraps the same activity.
 */
package app.ui.listeners

import android.app.Activity
import app.callbacks.ResultHandlerAdapter
import app.ui.callbacks.SelectionCallback
import app.ui.colorpicker.ColorPickerBuilder
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

class CustomColorPickListener(val activity: CBgColorActivity) : SelectionCallback<ArrayList<String>, Int, String, Activity> {
    override fun onSelected(
        list: List<*>?,
        position: Int?,
        label: String?,
        currentActivity: Activity?
    ) {
        // Stored before the key check, so every selection updates the activity, not only
        // custom-color items; a null position makes the cast throw.
        activity.selectedPosition = position as Int
        // A substring test, so any key containing the text matches; items must be non-null and the
        // index must be within its bounds.
        if(activity.items!![activity.selectedPosition].key.contains("custom_color")){
            val builder = ColorPickerBuilder(activity.current)
            builder.setTitle("Choose color")
            builder.pickerView.setColorEditTextColor(activity.resources.getColor(R.color.white))
            builder.edittextsbackground(activity.resources.getColor(R.color.editboxcolor))
            builder.pickerView.setRenderer(com.google.gson.internal.b_2.i(1))
            builder.pickerView.setDensity(12)
            builder.setOnColorChangedListener(NoOpColorCallback())
            // The picked color goes back to the activity through this adapter, not through this
            // listener.
            builder.setOnColorSelectedListener(ResultHandlerAdapter(activity))
            builder.dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener())
            builder.build().show()
        }
    }
}
