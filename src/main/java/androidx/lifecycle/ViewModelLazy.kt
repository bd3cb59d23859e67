/*
 * Resolves a ViewModel on first access through a ViewModelProvider built from the supplied store,
 * factory and extras, then hands back the cached instance on every later read.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
    private var cached: VM? = null

    public override val value: VM
        get() {
            var viewModel = cached
            // The producers run only on this first path, so a store or factory that changes later
            // is never consulted.
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                viewModel = ViewModelProvider(
                    store,
                    factory,
                    extrasProducer(),
                ).get(viewModelClass.java)
                cached = viewModel
            }
            return viewModel
        }

    /**
     * True only after value has been read once.
     */
    public override fun isInitialized(): Boolean = cached != null
}
