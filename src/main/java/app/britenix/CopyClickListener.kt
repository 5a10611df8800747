/*
 * On click, copies the content of the row at the position captured when it was bound to the
 * clipboard as plain text. It reads that row from the adapter's filtered list and then shows a
 * short toast.
 */
package app.britenix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyClickListener(val adapter: BritenixAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context: Context = adapter.context!!
        (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", adapter.filteredItems!!.get(position).content))
        Toast.makeText(adapter.context, "Text Coppied", Toast.LENGTH_SHORT).show()
    }
}
