package app.session;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import app.datasource.MediaQuery;

import app.datasource.ContextDataSource;

import app.prefs.PrefsStore;

public final class ServiceProvider implements Factory {
  public final Object dependency;

  public final int providerId;

  public ServiceProvider(int providerId, Object dep) {
    this.providerId = providerId;
    this.dependency = dep;
  }

  @Override
  public final Object get() {
    // For ids 0–2, dependency must be a javax.inject.Provider supplying the type cast below. Any
    // other id ignores dependency and returns a new Gson. Every call builds a new instance.
    switch (providerId) {
      case 0:
        Provider provider = (Provider) dependency;
        PrefsStore storage = (PrefsStore) provider.get();
        return new AppPreferences(storage);

      case 1:
        Provider cp = (Provider) dependency;
        ContentResolver cr = (ContentResolver) cp.get();
        return new MediaQuery(cr);

      case 2:
        Provider cxt = (Provider) dependency;
        Context context = (Context) cxt.get();
        return new ContextDataSource(context);
      default:
        return new Gson();
    }
  }
}
