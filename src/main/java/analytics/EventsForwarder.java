package analytics;

import android.os.Bundle;

import ic.s_2;

public final class EventsForwarder implements u6.a_2.a_3 {

    public final EventBlocklist bridge;

    public EventsForwarder(EventBlocklist eventBridge) {
        this.bridge = eventBridge;
    }

    @Override
    public final void a(long timestamp, Bundle params, String origin, String name) {
        // Only names present in blockedEvents are forwarded. Every other event returns here.
        if (!bridge.blockedEvents.contains(name)) return;

        Bundle bundle = new Bundle();
        // Falls back to the raw name when i0 returns null. The result is sent with code 2.
        String decodedName = h6.a_2.i0(name, s_2.z0, s_2.x0);
        bundle.putString("events", decodedName != null ? decodedName : name);
        ((h8.b_2) bridge.listener).a(2, bundle);
    }
}
