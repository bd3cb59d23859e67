/*
 * Holds a set of event names and the listener to notify, and on construction registers an
 * EventsForwarder that passes on only the events whose names are in the set.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

public final class EventBlocklist {
    public final HashSet<String> blockedEvents;
    public final AnalyticsConnector.AnalyticsConnectorListener listener;

    public EventBlocklist(AppMeasurementSdk analytics, AnalyticsConnector.AnalyticsConnectorListener eventSender) {
        this.listener = eventSender;
        blockedEvents = new HashSet<>();
        analytics.registerOnMeasurementEventListener(new EventsForwarder(this));
    }
}
