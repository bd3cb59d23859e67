package forwarding

import bundles.BundleListener

/**
 * Hands a saved-instance bundle on to listener (CallbackRouter.restoreState).
 */
class BundleForwarder(val listener: BundleListener)
