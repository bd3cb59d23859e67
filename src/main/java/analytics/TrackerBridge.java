/*
 * Holds the listener for forwarded events and registers a CrashEventForwarder on construction,
 * which reaches back through this object's listener to deliver them.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class TrackerBridge {
    public final AnalyticsConnector.AnalyticsConnectorListener listener;

    public TrackerBridge(AppMeasurementSdk analytics, AnalyticsConnector.AnalyticsConnectorListener eventSender) {
        listener = eventSender;
        analytics.registerOnMeasurementEventListener(new CrashEventForwarder(this));
    }

}
