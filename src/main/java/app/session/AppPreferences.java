package app.session;

import app.prefs.PrefsStore;

public final class AppPreferences {
  public final PrefsStore storage;
  /**
   * The same store as storage, under the name other callers read it by (Java reads it as a field).
   */
  public final PrefsStore preferences;

  public AppPreferences(PrefsStore storage) {
    super();
    this.storage = storage;
    this.preferences = storage;
  }

  public final String getFcmToken() {
    // Returns null if no token has been stored.
    return this.storage.getString("pref_fcm_token_key", null);
  }

  public final void setLanguage(String language) {
    this.storage.putString("pref_language_key", language);
    // Also updates the in-memory copy, so readers of AppSession.language see the change without
    // rereading storage.
    AppSession.language = language;
  }

  /**
   * The preference store, under the name the routing code reads.
   */
  public final PrefsStore getPreferences() {
    return this.storage;
  }
}
