/*
 * Implements MeasurementApi by turning each call into a task queued on a MeasurementClient.
 * Write-style calls, such as logging events, ad exposure and conditional properties, return once
 * the task is queued. Queries create a ResultHolder, queue a task given that holder, then block
 * the calling thread up to a per-method timeout. Most of them fall back to a default when no
 * usable value arrives.
 */
package app.measurement;

import android.os.Bundle;

import app.analytics.MeasurementApi;

import com.google.android.gms.internal.measurement.AdExposureTask;
import com.google.android.gms.internal.measurement.ClearPropertyTask;
import com.google.android.gms.internal.measurement.ConditionalPropertiesTask;
import com.google.android.gms.internal.measurement.EventIdTask;
import com.google.android.gms.internal.measurement.GmpAppIdTask;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MaxUserPropertiesTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.MeasurementTask;
import com.google.android.gms.internal.measurement.ResultHolder;
import com.google.android.gms.internal.measurement.ScreenInfoTask;
import com.google.android.gms.internal.measurement.UserPropertiesTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements MeasurementApi {
    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient client) {
        this.service = client;
    }

    @Override
    public final long generateEventId() {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        client.enqueue(new EventIdTask(client, holder, 0));
        // Fallback example: a random long R plus the client's counter after pre-increment, so the
        // first fallback returns R + 1 and the next R' + 2; long addition wraps on overflow.
        Long eventId = ResultHolder.unwrap(holder.awaitBundle(500L), Long.class);
        // Falls back to a locally generated id when the service gives no answer in time
        return eventId == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++client.eventIdOffset
                : eventId.longValue();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        MeasurementClient client = this.service;
        // Returns as soon as the task is queued, without waiting for the service.
        client.enqueue(new AdExposureTask(client, adUnitId, 1));
    }

    @Override
    public final void clearConditionalUserProperty(String propertyName, String eventName, Bundle eventParams) {
        MeasurementClient client = this.service;
        client.enqueue(new ClearPropertyTask(client, propertyName, eventName, eventParams));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        // Waits up to 5 s; a missing answer yields an immutable empty list rather than null, so
        // callers can iterate without a null check but cannot add to it.
        client.enqueue(new ConditionalPropertiesTask(client, origin, namePrefix, holder));
        List properties = ResultHolder.unwrap(holder.awaitBundle(5000L), List.class);
        return properties == null ? Collections.emptyList() : properties;
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        // Waits only 50 ms, the shortest timeout in this class, so this query blocks the caller
        // least.
        client.enqueue(new GmpAppIdTask(client, holder));
        return holder.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        // getCurrentScreenName and getCurrentScreenClass share ScreenInfoTask and differ only in
        // the int passed to it.
        client.enqueue(new ScreenInfoTask(client, holder, 1));
        return holder.awaitString(500L);
    }

    @Override
    public final Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        client.enqueue(new UserPropertiesTask(client, origin, namePrefix, includeInternal, holder));
        Bundle bundle = holder.awaitBundle(5000L);
        // A missing or empty bundle returns an immutable empty map.
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap<String, Object> properties = new HashMap<>(bundle.size());
        // Only Double, Long and String values are passed on
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Example: a bundle {a: 5L, b: true, c: "x"} yields {a: 5, c: "x"}, with the Boolean
            // dropped.
            if (value instanceof Double || value instanceof Long || value instanceof String) {
                properties.put(key, value);
            }
        }
        return properties;
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        MeasurementClient client = this.service;
        client.enqueue(new MeasurementTask(client, adUnitId, 1));
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        client.enqueue(new MeasurementTask(client, holder, 2));
        // Waits up to 500 ms, the same limit as the screen queries.
        return holder.awaitString(500L);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        client.enqueue(new MaxUserPropertiesTask(client, origin, holder));
        // Waits up to 10 s, the longest timeout here, and assumes a limit of 25 when no Integer
        // comes back.
        Integer maxProperties = ResultHolder.unwrap(holder.awaitBundle(10000L), Integer.class);
        return maxProperties == null ? 25 : maxProperties.intValue();
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient client = this.service;
        ResultHolder holder = new ResultHolder();
        client.enqueue(new ScreenInfoTask(client, holder, 0));
        return holder.awaitString(500L);
    }

    @Override
    public final void setConditionalUserProperty(Bundle conditionalProperty) {
        MeasurementClient client = this.service;
        client.enqueue(new MeasurementTask(client, conditionalProperty, 0));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementClient client = this.service;
        // Queued with no wait, like the other writes; the trailing true is passed to the task
        // unchanged.
        client.enqueue(new LogEventTask(client, origin, name, params, true));
    }
}
