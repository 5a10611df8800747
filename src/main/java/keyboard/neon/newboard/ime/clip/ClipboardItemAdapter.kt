/*
 * Shows clipboard history entries as text cells in a RecyclerView. Each bind reads keyboard
 * preferences to pick a foreground color, applies pinned or unpinned styling, updates the
 * selection radio while a selection mode is on, and sets the text from FlorisBoardIME.clipText.
 * Created cells are linked to the clipboard history view held by ClipboardHistoryInputManager.
 * Private helpers work out a power-of-two sample size and decode image bounds, then pixels, from a
 * content URI.
 */
package keyboard.neon.newboard.ime.clip

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.R
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.ime.core.FlorisBoardIME

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import java.util.ArrayList as e_2

/**
 * The list is held by reference, so item count and binding reflect its current contents by
 * position; the MainScope delegation makes the adapter a coroutine scope on the main dispatcher.
 */
class ClipboardItemAdapter(
    private val mainClipData: e_2<FlorisClipboardHistoryManager.MainClipData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope by MainScope() {

    class ClipboardHistoryTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder; the non-null assertion throws if the inflated layout lacks
         * this id.
         */
        val textView: TextView = view.findViewById<TextView>(R.id.clipboard_history_item_text)!!


    }

    override fun getItemCount(): Int {
        return mainClipData.size
    }

    /**
     * Returns half of the first power of two that shrinks imageSize to reqSize or below, for
     * example 1000 and 200 go 2 (500), 4 (250), 8 (125), giving 4; it returns 1 when imageSize / 2
     * is already within reqSize.
     */
    private fun calcSampleSize(imageSize: Int, reqSize: Int): Int {
        var sampleSize = 2
        while ((imageSize / sampleSize) > reqSize) {
            sampleSize = sampleSize shl 1
        }
        return sampleSize shr 1
    }

    /**
     * With inJustDecodeBounds set, decoding fills only outWidth and outHeight without allocating
     * pixels; per BitmapFactory these are -1 if the stream cannot be decoded.
     */
    private fun getImageDimensions(resolver: ContentResolver, uri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(resolver.openInputStream(uri), null, options)
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * Opens a fresh stream from the resolver, so it does not depend on a stream used for bounds;
     * returns null when decoding fails.
     */
    private fun loadSampledBitmap(resolver: ContentResolver, uri: Uri, inSampleSize: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeStream(resolver.openInputStream(uri), null, options)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder, position: Int)
    {
        // Neon and custom themes use the white color resource; any other theme parses the
        // MEDIA_FOREGROUND preference, which throws IllegalArgumentException if the stored string
        // is not a valid color.
        val fillColor = when (PreferenceManager.readString(FlorisBoardIME.instance.applicationContext, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name)) {
            KeyManageEnum.neonTheme.name -> FlorisBoardIME.instance.applicationContext.getColor(R.color.white)
            KeyManageEnum.customTheme.name -> FlorisBoardIME.instance.applicationContext.resources.getColor(R.color.white)

            else -> {
                Color.parseColor(
                    PreferenceManager.readString(
                        FlorisBoardIME.instance.applicationContext, "MEDIA_FOREGROUND", "#FFFFFF"
                    )
                )
            }

        }
        // The pinned look needs both a selected clip and removePinImage left false.
        if (mainClipData[position].isClipSelected() && !PreferenceManager.readBoolean(
                FlorisBoardIME.instance.applicationContext, KeyManageEnum.removePinImage.name, false
            )
        ) {
            (viewHolder.itemView as ClipboardItemView).setPinned(fillColor)
        } else {
            (viewHolder.itemView as ClipboardItemView).setUnpinned(fillColor)
        }
        // When neither selection mode preference is set, the radio image is left untouched.
        if (PreferenceManager.readBoolean(
                FlorisBoardIME.instance.applicationContext, KeyManageEnum.setPinSelectionActive.name, false
            )
            || PreferenceManager.readBoolean(
                FlorisBoardIME.instance.applicationContext, KeyManageEnum.setAllSelectionActive.name, false
            )
        ) {
            if (mainClipData[position].isClipSelected()) {
                (viewHolder.itemView as ClipboardItemView).selectedItems.add(position)
                viewHolder.itemView.findViewById<ImageView>(R.id.imgSelection)!!.setImageResource(R.drawable.ic_radio_selection)
            } else {
                viewHolder.itemView.findViewById<ImageView>(R.id.imgSelection)!!.setImageResource(R.drawable.ic_radio_unselect)
            }
        }
        val textView: TextView = viewHolder.itemView.findViewById<TextView>(R.id.clipboard_history_item_text)!!
                    val text = FlorisBoardIME.instance.clipText(mainClipData, position)
                    textView.text = text
                    textView.setTextColor(fillColor)


    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemView = inflater.inflate(R.layout.clipboard_item_text_cell, viewGroup, false)
        val viewHolder = ClipboardHistoryTextViewHolder(itemView)
        val inputManager = ClipboardHistoryInputManager.instance
        val clipboardItemView = viewHolder.itemView as ClipboardItemView
        // The non-null assertion throws if the history view is not yet set when a cell is created.
        val clipboardHistoryView = inputManager.clipboardHistoryView!!
        clipboardItemView.keyboardView = clipboardHistoryView
        return viewHolder
    }

}
