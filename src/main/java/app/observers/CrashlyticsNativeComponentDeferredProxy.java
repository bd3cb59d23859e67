package app.observers;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the Crashlytics native component once it is available (ResultObserver.handle sets it). The
 * served com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy keeps
 * this reference private.
 */
public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
