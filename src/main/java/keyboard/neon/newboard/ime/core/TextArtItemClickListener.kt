/*
 * Passes the clicked category's text art list to the IME, together with the text and background
 * colours fixed at construction. The last clicked position lives in an IntRef, so its value is
 * shared with whoever built the listener.
 */
package keyboard.neon.newboard.ime.core

import britenix.ItemAdapter
import kotlin.jvm.internal.Ref
import java.util.ArrayList

import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel
import keyboard.neon.newboard.TextArt.Model.TextArtModel

/**
 * Shows the text art of the clicked category, unless it is already shown.
 */
class TextArtItemClickListener(
    val lastTextartClickedPos: Ref.IntRef,
    val ime: FlorisBoardIME,
    val getArtListdata: ArrayList<TextArtModel>,
    val color: Int,
    val txBgColor: Int
) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Clicking the category that is already shown returns without rebuilding its list.
        if (position == lastTextartClickedPos.element) {
            return
        }
        // Recorded first, so a repeat click is caught by the check above.
        lastTextartClickedPos.element = position
        val textArtInsideModelArrayList: ArrayList<TextArtInsideModel> =
            getArtListdata.get(position).getTextArtInsideModelArrayList()
        ime.innerTextArtdata(textArtInsideModelArrayList, color, txBgColor)
    }
}
