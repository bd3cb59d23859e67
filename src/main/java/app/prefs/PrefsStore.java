/*
 * Contract for a key-value preference store with change-listener registration; getDiscount returns
 * a Boolean so an absent value can be told apart from a stored false.
 */
package app.prefs;

import com.tormevan.instabook.ui.account.AccountPreferenceListener;

public interface PrefsStore {
  void registerListener(AccountPreferenceListener listener);

  void putLong(String key, long value);

  void putString(String addressString, String addressStr);

  void unregisterListener();

  long getLong(String lastOrderPlacedDateKey);

  Boolean getDiscount();

  boolean getBoolean(String key, boolean greaed);

  void putBoolean(String pref_discount_key, boolean areDiscountLoaded);

  String getString(String pickupPointKey, String defaultTrackId);
}
