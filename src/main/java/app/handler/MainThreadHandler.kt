/*
 * Builds a Handler on a given Looper whose messages are asynchronous. From API 28 it calls
 * Handler.createAsync, and before that it uses a three-argument constructor found by reflection,
 * falling back to a plain Handler when that constructor is missing. Loading the object also wraps
 * a main-looper handler as a coroutine dispatcher and ignores any failure.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return try {
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                // The Looper, Callback, Boolean constructor is not public, so it is looked up by
                // reflection, and passing true marks the handler async.
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java,
                    )
                } catch (e: NoSuchMethodException) {
                    // Async constructor not available; use a plain Handler.
                    return Handler(looper)
                }
                ctor.newInstance(looper, null, true)
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    init {
        try {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        } catch (t: Throwable) {
            // Ignore.
        }
    }

}
