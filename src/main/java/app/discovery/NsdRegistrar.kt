/*
 * Keeps NSD registration listeners keyed by service name so that a service can later be
 * unregistered through the system NsdManager.
 */
package app.discovery

import android.content.Context
import android.net.nsd.NsdManager
import app.settings.AppContext

object NsdRegistrar{
    val registeredListeners = HashMap<String, NsdManager.RegistrationListener>()

    fun unregister(serviceName:String){
        registeredListeners[serviceName]?.let { rl ->
            val context = AppContext.get()
            val nsdManager =context.getSystemService(Context.NSD_SERVICE) as NsdManager
            try {

                nsdManager.unregisterService(rl)
            }catch (e:IllegalArgumentException){
                // listener was not registered with the manager; ignored
            }
            // The entry is removed even when the manager rejects the listener, so a second call
            // for the same name does nothing.
            registeredListeners.remove(serviceName)
        }
    }
}
