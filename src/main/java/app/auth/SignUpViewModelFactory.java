/*
 * Creates a SignUpViewModel on demand for dependency injection. Each get call asks the three
 * providers for an app repository, a user repository and preferences, in that order. It passes
 * them to the constructor, so every call yields a new view model built from whatever instances the
 * providers return.
 */
package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.repo.AppRepo;
import app.data.repo.UserRepo;
import app.session.AppPreferences;

public final class SignUpViewModelFactory implements Factory {
    public final Provider<AppRepo> appRepoProvider;
    public final Provider<UserRepo> userRepoProvider;
    public final Provider<AppPreferences> preferencesProvider;

    public SignUpViewModelFactory(Provider<AppRepo> appRepoProvider, Provider<UserRepo> userRepoProvider, Provider<AppPreferences> preferencesProvider) {
        this.appRepoProvider = appRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        AppRepo appRepo = this.appRepoProvider.get();
        UserRepo userRepo = this.userRepoProvider.get();
        AppPreferences preferences = this.preferencesProvider.get();
        return new SignUpViewModel(appRepo, userRepo, preferences);
    }
}
