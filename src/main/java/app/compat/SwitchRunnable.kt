/*
 * Runs one of several unrelated deferred actions against a target object, chosen by an integer
 * kind, and casts the target to the type that kind expects. Kinds 0 to 3 each name a fixed target
 * type, and any other kind treats the target as a theme preview activity.
 */
package app.compat

import android.content.IntentFilter
import android.os.RemoteException
import android.util.Log
import android.view.inputmethod.InputMethodManager
import app.data.db.NeonBaseActivity
import app.util.MultiInstanceClient
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity
import lifecycle.AppLifecycle
import lifecycle.AppLifecycleOwner

/**
 * The kind and target must match, because a target of the wrong type throws ClassCastException at
 * the cast in that branch.
 */
class SwitchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as ActivityBase.FontSettingsActivity
                // The pending task runs once and is then cleared, so running this again for the
                // same activity does nothing.
                f.task?.run()
                f.task = null
            }
            1 -> {
                val f = target as AppLifecycleOwner
                // Pause is sent only when nothing is resumed, and stop needs both zero started and
                // a pause already sent. For example, resumed 0 and started 0 gives pause then
                // stop, while resumed 1 and started 0 gives neither unless an earlier pause was
                // sent.
                if (f.resumedCounter == 0) {
                    f.pauseSent = true
                    f.registry.handleLifecycleEvent(AppLifecycle.Event.ON_PAUSE)
                }
                if (f.startedCounter == 0 && f.pauseSent) {
                    f.registry.handleLifecycleEvent(AppLifecycle.Event.ON_STOP)
                    f.stopSent = true
                }
            }
            2 -> {
                val f = target as MultiInstanceClient
                try {
                    // If the service is not bound, or registration throws RemoteException,
                    // sessionId is not set and the observer is not added.
                    if (f.service != null) {
                        f.sessionId = f.service!!.registerCallback(f.callback, f.name)
                        f.tracker.addObserver(f.observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            3 -> {
                val f = target as NeonBaseActivity
                val imm = f.getSystemService("input_method") as InputMethodManager
                imm.showInputMethodPicker()
                IntentFilter().addAction("android.intent.action.INPUT_METHOD_CHANGED")
            }
            else -> {
                val f = target as KeyboardThemePreviewActivity
                // The download dialog is dismissed before the current theme is applied.
                f.dismissDownloadDialog()
                f.applyCurrentTheme()
            }
        }
    }
}
