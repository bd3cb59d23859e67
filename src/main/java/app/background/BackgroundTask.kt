/*
 * Runs one of several background jobs, chosen by the integer passed at construction, against
 * shared app singletons. Types 0 through 6 cover, in turn: refreshing the cart screen, reloading
 * support settings for each cached key, loading feature flags, syncing in-app and subscription
 * purchases, restoring a saved session from default shared preferences, setting lifecycle flags,
 * and trimming memory through the activity manager. Any other type does nothing. Branches share no
 * state through this class, so each run depends only on the singletons it reads at that moment.
 */
package app.background

import android.app.ActivityManager
import android.preference.PreferenceManager
import app.billing.BillingRegistry
import app.billing.BillingType
import app.flags.FlagCache
import app.flags.FlagStore
import app.util.LifecycleScopes
import app.memory.MemoryTrim
import app.sessioninfo.SessionInfo
import app.lifecycle.SessionTracker
import app.sessioninfo.SourceInfo
import app.settings.AppContext
import app.support.Support
import app.support.SupportFlags
import app.support.SupportState
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class BackgroundTask(val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> CartScreen.refresh()
            1 -> {
                val keys = HashSet<String>()
                // Keys are copied into a set first, so every Support.load call runs after
                // iteration over the store's entries has finished, and a repeated key is loaded
                // once.
                for (next in CacheStore.store.entries()) {
                    keys.add(next.key)
                }
                for (str in keys) {
                    Support.load(str, true)
                }
            }
            2 -> {
                val state = SupportState.provider.load(AppContext.getContext())
                // Flags are loaded only when there is no stored support state or it is not
                // enabled; when it is enabled, FlagStore.ready is also left untouched.
                if (!(state != null && state.enabled)) {
                    val settings = Support.load(AppContext.getAppId(), false)
                    if (settings != null) {
                        val payload = settings.payload
                        if (payload != null) {
                            try {
                                // The cache is cleared before the JSONObject is built, so a
                                // malformed payload throws after the clear and leaves the cache
                                // empty rather than holding values from an earlier load.
                                FlagCache.values.clear()
                                FlagCache.parser.parse(JSONObject(payload))
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // Ready is set whether or not settings, a payload or a successful parse were
                    // found.
                    FlagStore.ready = true
                }
            }
            3 -> {
                val context = AppContext.getContext()

                // Each sync queries the registry, collects the purchases from the raw result and
                // hands them to BillingType.sync with the subscription flag.
                fun syncFor(product: String, method: String, subscription: Boolean) {
                    val rawResult =
                        BillingRegistry.query(context, product, method)
                    val purchases = BillingRegistry.collect(rawResult)

                    BillingType.sync(context, purchases, subscription)
                }

                // In-app purchases are synced first with subscription false, then subscriptions
                // with true.
                syncFor(BillingType.TAG, "inapp", false)
                syncFor(BillingType.TAG, "subs", true)
            }
            4 -> {
                // An in-memory session takes priority, so a stored session is restored only when
                // none is active.
                if (SessionTracker.current != null) return

                val prefs = PreferenceManager
                    .getDefaultSharedPreferences(AppContext.getContext())

                val lastStart = prefs.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0)
                val lastEnd = prefs.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0)
                val lastId = prefs.getString("com.facebook.appevents.SessionInfo.sessionId", null)

                var current: SessionInfo? = null

                // All three stored values are required; a start or end of 0 means nothing was
                // saved, and current then stays null and null is written to the tracker.
                if (lastStart != 0L && lastEnd != 0L && lastId != null) {
                    current = SessionInfo(lastStart, lastEnd)

                    current.interruptionCount =
                        prefs.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)

                    val prefs2 = PreferenceManager
                        .getDefaultSharedPreferences(AppContext.getContext())

                    var sourceInfo: SourceInfo? = null
                    // Source info is built only when the package key exists, though the stored
                    // package name can still read back as null.
                    if (prefs2.contains(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage"
                        )
                    ) {
                        val packageName = prefs2.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val applinks = prefs2.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        sourceInfo = SourceInfo(packageName, applinks)
                    }
                    current.sourceInfo = sourceInfo

                    // Last activity is set to the restore time, not read from storage.
                    current.lastActive = System.currentTimeMillis()

                    // A malformed stored id makes UUID.fromString throw before the assignment
                    // below, so the tracker keeps its previous value.
                    val uuid = UUID.fromString(lastId)

                    current.sessionId = uuid
                }

                SessionTracker.current = current
            }
            5 -> {
                LifecycleScopes.started = true
                // The flag check defaults to false.
                LifecycleScopes.integritySample = SupportFlags.check("FBSDKFeatureIntegritySample",
                    AppContext.getAppId(), false)
            }
            6 -> {
                try {
                    val service = AppContext.getContext().getSystemService("activity")

                    // A failed cast or any exception from trimming is swallowed.
                    MemoryTrim.trim(service as ActivityManager)
                } catch (e: Exception) {

                }
            }
            else -> {
            }
        }
    }
}
