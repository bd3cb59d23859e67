package app.util

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine scopes of view models, and the small logging and collection helpers their callers
 * share.
 */
object LifecycleScopes {

    /**
     * Set once the integrity feature has been started.
     */
    @JvmStatic
    var started: Boolean = false

    /**
     * Whether the integrity sample gate is on; read when the feature starts.
     */
    @JvmStatic
    var integritySample: Boolean = false

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun lifecycleScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * Cancels scope and every coroutine in it.
     */
    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()

    /**
     * The log tag for name: "TRuntime." + name, cut to the 23 characters that Log allows before
     * API 26.
     */
    @JvmStatic
    fun tag(name: String): String {
        val tag = "TRuntime.$name"
        return if (Build.VERSION.SDK_INT < 26 && tag.length > 23) tag.substring(0, 23) else tag
    }

    /**
     * Logs format with arg at debug level under tag(name), when that level is enabled.
     */
    @JvmStatic
    fun debug(arg: Any?, name: String, format: String) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }

    @JvmStatic
    fun stackTraceOf(throwable: Throwable): String = Log.getStackTraceString(throwable)

    /**
     * The initial capacity of a hash map that holds expectedSize entries without rehashing.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
