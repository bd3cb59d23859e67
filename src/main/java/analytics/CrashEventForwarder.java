/*
 * Forwards measurement events to the bridge's listener as message 3 with name, timestamp and
 * params, dropping a null or "crash" origin and any name found in ExcludedEvents.names.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class CrashEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final TrackerBridge bridge;

    public CrashEventForwarder(TrackerBridge trackerBridge) {
        bridge = trackerBridge;
    }

    @Override
    public final void onEvent(String orgin, String name, Bundle param, long timeStamp) {
        // The null test comes first, so a missing origin is dropped instead of throwing.
        if (orgin == null || orgin.equals("crash")) return;
        if (ExcludedEvents.names.contains(name)) return;

        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timeStamp);
        event.putBundle("params", param);
        bridge.listener.onMessageTriggered(3, event);
    }
}
