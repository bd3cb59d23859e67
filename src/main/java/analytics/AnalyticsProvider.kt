/*
 * Returns the FirebaseAnalytics instance, either through the default Firebase app's context or
 * through a given context.
 */
package analytics

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The FirebaseAnalytics instance of the default Firebase app.
 */
object AnalyticsProvider {
    @JvmStatic
    fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}

/**
 * Uses the receiver context itself instead of the default Firebase app's context.
 */
fun Context.getFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
