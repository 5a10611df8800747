/*
 * Handles a background selection by treating the selected string as an image path and, only when
 * the owning adapter has a listener, building an intent for the preview activity. The intent marks
 * the image as not custom and asks for a result with request code 222.
 */
package app.britenix

import android.app.Activity
import android.content.Intent
import app.ads3.AdManager
import app.bgimage.BgStoreListenerImpl
import app.ui.callbacks.SelectionCallback
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity

class BackgroundPathCallback(val owner: BgStoreAdapter, i: Int) : SelectionCallback<Any?, Any?, Any?, Any?> {
    override fun onSelected(list: List<*>?, integer: Int?, s: String?, activity: Activity?) {
        // A null selection fails this cast with an exception instead of skipping the launch.
        val path = s as String
        val listener = owner.listener
        if (listener != null) {
            owner.context!!
            // The preview is opened from the screen that registered the listener
            val host = (listener as BgStoreListenerImpl).host
            val intent = Intent(host.requireActivity(), BackgroundIgPreviewActivity::class.java)
            intent.putExtra("Path_KeyBg", path)
            intent.putExtra("Path_KeyBgCustom", false)
            intent.putExtra("onactivityresult", true)
            intent.putExtra("onactivityresultcode", 222)
            // The launch is handed to AdManager with the host activity and the prepared intent,
            // not started directly here.
            AdManager.showInterstitialOrNext(host.requireActivity(), intent)
        }
    }
}
