/*
 * Sends a measurement event to the owning EventBlocklist's listener as message 2 when its name is
 * in blockedEvents; any other event is ignored.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

public final class EventsForwarder implements AppMeasurementSdk.OnEventListener {

    public final EventBlocklist bridge;

    public EventsForwarder(EventBlocklist eventBridge) {
        this.bridge = eventBridge;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (!bridge.blockedEvents.contains(name)) return;

        Bundle bundle = new Bundle();
        // If zzhc.zza returns null, the raw event name goes under "events" instead.
        String decodedName = zzhc.zza(name);
        bundle.putString("events", decodedName != null ? decodedName : name);
        bridge.listener.onMessageTriggered(2, bundle);
    }
}
