package analytics;

import java.util.HashSet;

public final class EventBlocklist {
    public final HashSet<String> blockedEvents;
    public final d8.a_2.a_3 listener;

    public EventBlocklist(u6.a_2 analytics, h8.b_2 eventSender) {
        this.listener = eventSender;
        // blockedEvents starts empty, so nothing is forwarded until names are added.
        analytics.a(new EventsForwarder(this));
        blockedEvents = new HashSet<>();
    }
}
