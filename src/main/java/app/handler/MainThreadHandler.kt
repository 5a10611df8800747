/*
 * Supplies handlers whose messages are posted asynchronously. On API 28 and up createHandler
 * reflectively calls Handler.createAsync. Below that it uses the hidden three-argument
 * constructor, or a plain Handler if that constructor is absent. The main-looper handler is built
 * once when the object initialises.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    /**
     * Any failure while building the main-looper handler is caught by runCatching and leaves this
     * null.
     */
    private val mainLooperHandler: MainLooperHandler? =
        runCatching { MainLooperHandler(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Hidden constructor that creates an asynchronous handler on older API levels
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                // A null callback, with true selecting asynchronous messages.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
