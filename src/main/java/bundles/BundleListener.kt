package bundles

import android.os.Bundle

/**
 * Restores its state from a saved-instance bundle (null when there is none).
 */
fun interface BundleListener {
    fun restoreState(savedInstanceState: Bundle?)
}
