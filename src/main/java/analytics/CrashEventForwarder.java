package analytics;

import android.os.Bundle;

public final class CrashEventForwarder implements u6.a_2.a_3 {
    public final TrackerBridge bridge;

    public CrashEventForwarder(TrackerBridge trackerBridge) {
        bridge = trackerBridge;
    }

    @Override
    public final void a(long timeStamp, Bundle param, String orgin, String name) {
        // Events with no origin or from the "crash" origin are dropped, as are names in
        // ExcludedEvents.names. The rest go out with code 3.
        if (orgin == null || orgin.equals("crash")) return;
        if (ExcludedEvents.names.contains(name)) return;

        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timeStamp);
        event.putBundle("params", param);
        ((h8.b_2) bridge.listener).a(3, event);
    }
}
