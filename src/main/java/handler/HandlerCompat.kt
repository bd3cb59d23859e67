/*
 * Builds a Handler on a given Looper, preferring an asynchronous one. It uses Handler.createAsync
 * on API 28 and up, otherwise the hidden three-argument constructor found by reflection, and
 * failing that a plain Handler. When the object is first used, it also builds one for the main
 * looper, and runCatching discards any failure.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerCompat {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching {
            val mainLooper = Looper.getMainLooper()
            val mainHandler = createHandler(mainLooper)
            val mainThreadHandler = MainHandler(mainHandler)
            mainThreadHandler
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(mainLooper: Looper): Handler {

        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, mainLooper) as Handler
        }
        // Falls back to a plain handler when the async constructor is unavailable
        val inst: Constructor<Handler> = try {
            // The third argument, true, asks for asynchronous messages, which synchronization
            // barriers in the looper do not hold back.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            return Handler(mainLooper)
        }
        return inst.newInstance(mainLooper, null, true)

    }

}
