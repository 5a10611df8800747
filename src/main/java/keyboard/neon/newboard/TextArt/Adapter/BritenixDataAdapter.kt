/*
 * Shows a list of britenix entries as grid cells inflated from kaomojiitem_cell, each drawn in
 * text and background colours chosen by the caller. setBritenixData supplies the context, the list
 * and the colours, and must run before the RecyclerView asks for the count or binds a cell. A tap
 * writes the entry's content to the system clipboard. pasteTextFromClipboard then asks the
 * keyboard service's active editor to paste, so the inserted text is read back out of the
 * clipboard.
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
import keyboard.neon.newboard.TextArt.Model.BritenixDataModel
import keyboard.neon.newboard.ime.core.FlorisBoardIME

/**
 * Shows britenix strings as a grid of cells. A tap puts the string on the system clipboard and
 * pastes it into the editor the keyboard is attached to.
 */
class BritenixDataAdapter : RecyclerView.Adapter<BritenixDataAdapter.ViewHolder>() {

    private var context: Context? = null
    private var britenixList: ArrayList<BritenixDataModel>? = null
    private lateinit var onClickCallback: onItemClickCallback
    /**
     * Both colours start at 0, which Android treats as fully transparent, until setBritenixData
     * replaces them.
     */
    private var color=0
    private var colorBg=0
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        /**
         * The view is looked up once per holder, so binding does not search the view tree again.
         * The !! fails when the holder is created if the inflated layout lacks this id.
         */
        val txBritenixName: TextView = itemView.findViewById<TextView>(R.id.txBritenixName)!!
    }

    /**
     * setBritenixData must run before the adapter is attached, because the list starts null and is
     * dereferenced here.
     */
    override fun getItemCount(): Int {
        return britenixList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txBritenixName.text = britenixList!![position].content
        holder.txBritenixName.setTextColor(color)
        // The tint is set again on every bind, so a recycled cell takes the current colorBg rather
        // than keeping an older one.
        holder.txBritenixName.background.setTint(colorBg)
        // Copy the tapped item to the clipboard, then paste it into the active editor
        holder.itemView.setOnClickListener {
            val clipboard =
                context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The listener captures the position from the bind, so it reads the entry this holder
            // was last bound to. "label" is only the clip's description, not the pasted text.
            val clip = ClipData.newPlainText("label", britenixList!![position].content)
            clipboard.setPrimaryClip(clip)
            pasteTextFromClipboard()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.kaomojiitem_cell, parent, false)
        return ViewHolder(view)
    }

    fun setBritenixData(
        context: Context,
        artList: ArrayList<BritenixDataModel>,
        color:Int,
        colorBg:Int
    ) {
        this.context = context
        // This copies the caller's list, so later changes to artList do not reach the adapter.
        // Nothing here calls notifyDataSetChanged, so the caller has to refresh the view after a
        // new call.
        this.britenixList = ArrayList(artList)
        this.color=color
        this.colorBg=colorBg
    }

    fun setOnKeyboardClick(onClickCallback: onItemClickCallback) {

        this.onClickCallback = onClickCallback

    }
    interface onItemClickCallback {
        fun onItemClick(position: Int)
    }
    @SuppressLint("ObsoleteSdkInt")
    private fun pasteTextFromClipboard() {
        val clipboardManager =
            context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The paste runs only when the clipboard holds a clip with at least one item, which is the
        // case right after the tap handler has set one. The paste goes through the IME singleton's
        // current editor instance.
        if (clipboardManager.hasPrimaryClip() &&
            clipboardManager.primaryClip != null &&
            clipboardManager.primaryClip!!.itemCount > 0
        ) {
            FlorisBoardIME.getInstance().activeKeyboardViewEditorInstance.performClipboardPaste()
        }
    }
}
