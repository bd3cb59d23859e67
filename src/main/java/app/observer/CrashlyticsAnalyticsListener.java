package app.observer;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

/**
 * Receives the events Firebase Analytics passes to Crashlytics and hands each to one receiver:
 * events logged by Crashlytics itself (origin "clx") to the crashlytics-origin receiver, all others
 * to the breadcrumb receiver. The served com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
 * does the same but is not public.
 */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    private AnalyticsEventReceiver crashlyticsOriginEventReceiver;
    private AnalyticsEventReceiver breadcrumbEventReceiver;

    public void setCrashlyticsOriginEventReceiver(AnalyticsEventReceiver receiver) {
        this.crashlyticsOriginEventReceiver = receiver;
    }

    public void setBreadcrumbEventReceiver(AnalyticsEventReceiver receiver) {
        this.breadcrumbEventReceiver = receiver;
    }

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        Logger.getLogger().v(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras));
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        AnalyticsEventReceiver receiver = "clx".equals(params.getString("_o"))
                ? crashlyticsOriginEventReceiver
                : breadcrumbEventReceiver;
        if (receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
