/*
 * Commits the sticker file at the clicked position to the editor when the editor accepts PNG
 * content, and otherwise shows a short toast; the list and string arguments go unused.
 */
package keyboard.neon.newboard.ime.core

import android.widget.Toast

import java.io.File
import java.util.ArrayList

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback

/**
 * Handles clicks on the inner sticker grid.
 */
class InnerStickerClickCallback(
    val getpath: Array<File>,
    val ime: FlorisBoardIME
) : OnClickCallback<ArrayList<String>, Int, String> {
    override fun onClickCallBack(arrList: ArrayList<String>?, position: Int?, s: String?) {
        // A null position throws here, and so does an index outside getpath.
        val intValue = position as Int
        val file = getpath[intValue]
        if (ime.isCommitContentSupported("image/png")) {
            ime.doCommitContent(file)
        } else {
            Toast.makeText(ime.applicationContext, "does not support media insertion here", Toast.LENGTH_SHORT).show()
        }
    }
}
