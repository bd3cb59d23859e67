package app.observer;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

/**
 * What Crashlytics hands over once Firebase Analytics is available (ObserverDispatcher.handle): the
 * breadcrumb handlers queued until then, and the current breadcrumb source and event logger. Until
 * the hand-over the source is disabled and the logger drops events. The served
 * com.google.firebase.crashlytics.AnalyticsDeferredProxy keeps these fields private. Guard them
 * with the object's lock.
 */
public final class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public volatile AnalyticsEventLogger analyticsEventLogger = new UnavailableAnalyticsEventLogger();
}
