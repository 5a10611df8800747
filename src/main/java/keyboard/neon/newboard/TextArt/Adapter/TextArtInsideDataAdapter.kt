/*
 * Binds text-art strings to cells inflated from textart_insidedata_cell, painting each cell with
 * caller-given text and background colours. setTextInsideArtData must run first, because the list
 * and context start null and are dereferenced during counting, binding and tapping. Tapping a cell
 * puts that string on the system clipboard. The keyboard service's active editor then pastes
 * whatever the clipboard now holds.
 */
package keyboard.neon.newboard.TextArt.Adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import keyboard.neon.newboard.R
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel
import keyboard.neon.newboard.ime.core.FlorisBoardIME

class TextArtInsideDataAdapter : RecyclerView.Adapter<TextArtInsideDataAdapter.ViewHolder>() {

    private var context: Context? = null
    private var textArtInsideList: ArrayList<TextArtInsideModel>? = null
    private lateinit var onClickCallback: onItemClickCallback
    /**
     * Both colours default to 0, which is fully transparent in Android colour ints, until
     * setTextInsideArtData sets them.
     */
    private var color = 0
    private var colorBg = 0

    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The !! makes holder creation fail at once if the cell layout has no view with this id.
         */
        val txInsideArtName: TextView =
            itemView.findViewById<TextView>(keyboard.neon.newboard.R.id.txInsideArtName)!!
    }

    override fun getItemCount(): Int {
        return textArtInsideList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txInsideArtName.text = textArtInsideList!![position].insideTextArtData
        holder.txInsideArtName.setTextColor(color)
        // The tint is reapplied on each bind, so recycled cells show the latest colorBg.
        holder.txInsideArtName.background.setTint(colorBg)
        // Copy the tapped item to the clipboard, then paste it into the active editor
        holder.itemView.setOnClickListener {
            val clipboard =
                context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The position used here is the one captured at bind time, so the tap copies the entry
            // this holder was last bound to. "label" is just the clip description.
            val clip =
                ClipData.newPlainText("label", textArtInsideList!![position].insideTextArtData)
            clipboard.setPrimaryClip(clip)
            pasteTextFromClipboard()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.textart_insidedata_cell, parent, false)
        return ViewHolder(view)
    }

    fun setOnKeyboardClick(onClickCallback: onItemClickCallback) {

        this.onClickCallback = onClickCallback

    }

    interface onItemClickCallback {
        fun onItemClick(position: Int)
    }

    fun setTextInsideArtData(
        activity: Context,
        artList: ArrayList<TextArtInsideModel>,
        color: Int,
        colorBg: Int
    ) {
        this.context = activity
        // The caller's list is stored by reference, not copied. Changes the caller makes to
        // artList later show up here once the view rebinds.
        this.textArtInsideList = artList
        this.color = color
        this.colorBg = colorBg
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun pasteTextFromClipboard() {
        val clipboardManager =
            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The paste is requested only if a primary clip with at least one item exists. After the
        // tap handler's setPrimaryClip, that clip is the one just copied.
        if (clipboardManager.hasPrimaryClip() &&
            clipboardManager.primaryClip != null &&
            clipboardManager.primaryClip!!.itemCount > 0
        ) {
            FlorisBoardIME.getInstance().activeKeyboardViewEditorInstance.performClipboardPaste()
        }
    }

}
