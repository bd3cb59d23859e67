package app.analytics;

import kotlin.collections.SetsKt;

import android.content.Context;

import java.util.Set;

import app.support.DataProcessing;

import app.settings.AppContext;

/**
 * Purchase event names and the check whether the on-device event service can be used.
 */
public final class EventSettings {
  /**
   * The fixed set of event names that count as purchase-type events.
   */
  public static final Set<String> purchaseEventNames =
   SetsKt.setOf(new String[] {"fb_mobile_purchase", "StartTrial", "Subscribe"});

  /**
   * Checks that event usage is not restricted and the on-device event service is available.
   * The availability is looked up once and cached.
   * @return boolean value True if both hold, False otherwise.
   */
  public static  boolean isAutoLogEnabled() {
    boolean isRestricted = AppContext.isLimited(AppContext.getApplicationContext()) || DataProcessing.isRestricted();
    if (!isRestricted) {
      // The service lookup runs only on the first unrestricted call. Restricted calls return false
      // without triggering it, and the result is cached for later calls.
      if (OnDeviceEventService.availability == null) {
       Context context = AppContext.getApplicationContext();
       OnDeviceEventService.availability = (OnDeviceEventService.findService(context) != null) ? Boolean.TRUE : Boolean.FALSE;
      }
      Boolean bool = OnDeviceEventService.availability;
      // A null availability is treated as unavailable.
      boolean isAutoLogEnabled = (bool != null) ? bool.booleanValue() : false;

      if (isAutoLogEnabled) {
        return true;
      }
    }
    return false;
  }
}
