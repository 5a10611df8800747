package app.ui.listeners

import android.app.Activity
import app.callbacks.ResultHandlerAdapter
import app.ui.callbacks.SelectionCallback
import app.colorpicker.ColorPickerBuilder
import app.colorpicker.ColorRenderer
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R

/**
 * Records the picked swatch position on the activity. Only the custom-colour entry opens a colour
 * picker dialog.
 */
class CustomColorPickListener(val activity: CBgColorActivity) : SelectionCallback<Any, Any, Any, Any> {
    override fun onSelected(
        list: List<*>?,
        position: Int?,
        label: String?,
        currentActivity: Activity?
    ) {
        // position must be non-null, or the cast throws. colorModelList must also be non-null and
        // hold this index.
        activity.selectedPosition = position as Int
        if(activity.items!![activity.selectedPosition].key.contains("custom_color")){
            val builder = ColorPickerBuilder(activity.current)
            builder.setTitle("Choose color")
            builder.colorPicker.setColorEditTextColor(activity.resources.getColor(R.color.white))
            builder.setInitialColor(activity.resources.getColor(R.color.editboxcolor))
            builder.colorPicker.setRenderer(ColorRenderer.of(1))
            builder.colorPicker.setDensity(12)
            builder.setOnColorChanged(NoOpColorCallback())
            builder.setPositiveListener(ResultHandlerAdapter(activity))
            builder.dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener())
            builder.create().show()
        }
    }
}
