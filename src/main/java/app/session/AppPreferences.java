package app.session;

import app.prefs.PrefsStore;

public final class AppPreferences {
  public final PrefsStore storage;
  /**
   * The same store as storage, under the names other callers read it by.
   */
  public final PrefsStore preferences;
  public final PrefsStore store;

  public AppPreferences(PrefsStore storage) {
    super();
    this.storage = storage;
    this.preferences = storage;
    this.store = storage;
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
}
