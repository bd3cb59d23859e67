/*
 * Makes logEvent wait, for a bounded time, until the analytics side reports an "_ae" event back
 * through onEvent. logEvent holds a lock, arms a one-shot latch, hands the bundle to
 * analyticsLogger.h and waits. onEvent, acting as the receiver, releases that latch. The
 * countDownLatch field is the shared state: it is non-null only while a logEvent call is waiting,
 * so events outside that window are ignored.
 */
package app.analytics2;

import com.google.firebase.crashlytics.internal.Logger;

import android.os.Bundle;
import android.util.Log;

import g.n_2;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AnalyticsExceptionListener implements AnalyticsEventReceiver, AnalyticsEventLogger {
    public final n_2 analyticsLogger;                       // The Analytics API
    public final TimeUnit timeUnit;                         // Unit to be used when awaiting for the event to trigger
    public final Object lock = new Object();                // Lock to avoid overlapping calls
    public CountDownLatch countDownLatch;                   // Used to wait until we receive the
    // app exception event in d

    public AnalyticsExceptionListener(n_2 analyticsLogger,
                                      TimeUnit timeUnit) {
        this.analyticsLogger = analyticsLogger;
        this.timeUnit = timeUnit;
    }

    @Override // b_2
    public final void onEvent(String s, Bundle bundle) {

        // Read the field once into a local, so that logEvent setting it to null between the check
        // and countDown cannot cause a NullPointerException.
        CountDownLatch countDownLatch = this.countDownLatch;

        if (countDownLatch == null) {
            return;
        }

        // Only "_ae" releases the wait; other event names are dropped.
        if ("_ae".equals(s)) {
            countDownLatch.countDown();
        }
    }

    @Override // a_2
    public final void logEvent(String name, Bundle bundle) {

        synchronized (lock) {

            Logger.getLogger().v("Logging event " + "_ae" + " to Firebase Analytics with params " + bundle);
            // A fresh latch of count 1 is set before the bundle is handed off, so a callback that
            // arrives during h(bundle) still counts down and the await below returns at once.
            countDownLatch = new CountDownLatch(1);

            analyticsLogger.h(bundle);

            Logger.getLogger().v("Awaiting app exception callback from Analytics...");

            try {

                // Waits at most 500 of the injected unit, for example half a second with
                // MILLISECONDS. It returns true if the callback came first and false on timeout.
                boolean awaitSuccess = countDownLatch.await(500, timeUnit);

                if (awaitSuccess) {
                    Logger.getLogger().v("App exception callback received from Analytics " + "listener.");
                } else {
                    Logger.getLogger().w("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            // Disarm after success, timeout or interrupt alike; the lock stops a second logEvent
            // from replacing the latch mid-wait.
            countDownLatch = null;
        }
    }
}
