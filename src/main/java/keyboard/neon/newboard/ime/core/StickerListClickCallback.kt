/*
 * Loads the inner sticker files of the clicked store entry into the IME, keeping the last clicked
 * index in a shared IntRef so that a repeat click on the same entry does nothing.
 */
package keyboard.neon.newboard.ime.core

import kotlin.jvm.internal.Ref
import java.util.ArrayList

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback
import keyboard.neon.newboard.GiphyStore.StickerStoreModel

/**
 * Handles sticker-list selection callbacks.
 */
class StickerListClickCallback(
    val lastStickerClickedPos: Ref.IntRef,
    val getStickerDraftList: ArrayList<StickerStoreModel>,
    val ime: FlorisBoardIME
) : OnClickCallback<ArrayList<String>, Int, String> {
    override fun onClickCallBack(arrList: ArrayList<String>?, position: Int?, s: String?) {
        val intValue = position as Int
        // Returning early keeps the inner sticker list already shown instead of loading it again.
        if (intValue == lastStickerClickedPos.element) {
            return
        }
        // Stored before loading, so the next click on this entry returns early.
        lastStickerClickedPos.element = intValue
        val innerlist = getStickerDraftList.get(intValue).getInnerFilelist()
        ime.innerstickerdata(innerlist)
    }
}
