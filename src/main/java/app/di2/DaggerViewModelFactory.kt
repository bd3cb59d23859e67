/*
 * Supplies ViewModel instances to the lifecycle library. For each requested class it looks up an
 * injected provider and returns whatever that provider yields.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

class DaggerViewModelFactory constructor(
    private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var pr = viewModelsMap[modelClass]
        if (pr == null) {
            for ((key, value) in viewModelsMap.entries) {
                // With no exact key, this takes the first entry whose key is a subclass of the
                // requested class. If several keys qualify, the map's iteration order decides
                // which one wins.
                if (modelClass.isAssignableFrom(key)) {
                    pr = value
                    break
                }
            }
        }
        requireNotNull(pr) { "unknown model class $modelClass" }
        try {
            @Suppress("UNCHECKED_CAST")
            return pr.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
