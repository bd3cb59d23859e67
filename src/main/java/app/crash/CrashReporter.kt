/*
 * Forwards non-fatal exceptions to a FirebaseCrashlytics instance. All five reporting methods end
 * in the same recordException call, so they differ only in name.
 */
package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends non-fatal exceptions to Firebase Crashlytics.
 */
class CrashReporter private constructor(private val crashlytics: FirebaseCrashlytics) {

    fun recordException(throwable: Throwable) = crashlytics.recordException(throwable)

    fun record(throwable: Throwable) = recordException(throwable)

    fun report(throwable: Throwable) = recordException(throwable)

    fun log(throwable: Throwable) = recordException(throwable)

    fun logException(throwable: Throwable) = recordException(throwable)

    companion object {
        // Each call builds a new wrapper around the Crashlytics singleton; a wrapper holds no
        // other state.
        @JvmStatic
        fun getInstance(): CrashReporter = CrashReporter(FirebaseCrashlytics.getInstance())

        @JvmStatic
        fun instance(): CrashReporter = getInstance()
    }
}
