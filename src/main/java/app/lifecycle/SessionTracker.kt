package app.lifecycle

import com.facebook.appevents.internal.ActivityLifecycleTracker
import java.util.UUID

/**
 * The current app-events session of the Facebook SDK, which the app's own events are logged in.
 */
object SessionTracker {
    /**
     * The id of the current session; null before the SDK has started one.
     */
    @JvmStatic
    fun currentSessionId(): UUID? = ActivityLifecycleTracker.getCurrentSessionGuid()
}
