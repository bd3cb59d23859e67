package analytics;

public final class TrackerBridge {
    public final d8.a_2.a_3 listener;

    public TrackerBridge(u6.a_2 analytics, h8.b_2 eventSender) {
        listener = eventSender;
        // The forwarder is registered in the constructor, so events flow from construction on.
        analytics.a(new CrashEventForwarder(this));
    }

}
