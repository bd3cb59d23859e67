/*
 * Implements PrefsStore over one private SharedPreferences file opened in the constructor. Every
 * write opens its own editor and finishes with apply, so the change is visible to reads at once
 * and reaches disk in the background; reads fall back to the caller's default, or 0 for longs.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormevan.instabook.ui.account.AccountPreferenceListener;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore implements PrefsStore {

  public final SharedPreferences prefs;
  /**
   * Set only by registerListener and read by unregisterListener; holding it here also keeps a
   * strong reference, since SharedPreferences tracks its listeners only weakly.
   */
  public SharedPreferences.OnSharedPreferenceChangeListener listener;

  public SharedPrefsStore(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    this.prefs = context.getSharedPreferences("pref_name", Context.MODE_PRIVATE);
  }

  @Override
  public void registerListener(AccountPreferenceListener listener) {
    this.listener = listener;
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void putLong(String key, long value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  @Override
  public void putString(String addressString, String addressStr) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(addressString, addressStr);
    editor.apply();
  }

  @Override
  public void unregisterListener() {
    // Skips the call when no listener has been registered yet.
    if (listener != null) {
      prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
  }

  @Override
  public Boolean getDiscount() {
    // Checks for the key first so an unset flag yields null rather than the false default; for
    // example, a fresh install returns null until the key is written.
    boolean containsDiscount = prefs.contains("pref_discount_key");

    return containsDiscount ? prefs.getBoolean("pref_discount_key", false) : null;
  }

  @Override
  public boolean getBoolean(String key, boolean greaed) {
    return prefs.getBoolean(key, greaed);
  }

  @Override
  public void putBoolean(String pref_discount_key, boolean areDiscountLoaded) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(pref_discount_key, areDiscountLoaded);
    editor.apply();
  }

  @Override
  public String getString(String pickupPointKey, String defaultTrackId) {
    return prefs.getString(pickupPointKey, defaultTrackId);
  }

  @Override
  public long getLong(String lastOrderPlacedDateKey) {
    return prefs.getLong(lastOrderPlacedDateKey, 0);
  }
}
