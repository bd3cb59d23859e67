package app.auth;

import app.data.repo.AppRepo;
import app.data.repo.UserRepo;
import app.session.AppPreferences;

/**
 * Every get() builds a new SignUpViewModel, so no instance is cached between calls.
 */
public final class SignUpViewModelFactory implements ub.b_2 {
    public final xb.a_2<AppRepo> appRepoProvider;
    public final xb.a_2<UserRepo> userRepoProvider;
    public final xb.a_2<AppPreferences> preferencesProvider;

    public SignUpViewModelFactory(xb.a_2<AppRepo> appRepoProvider, xb.a_2<UserRepo> userRepoProvider, xb.a_2<AppPreferences> preferencesProvider) {
        this.appRepoProvider = appRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // The providers are only asked for their values here, once per get(), and in constructor
        // order.
        AppRepo appRepo = this.appRepoProvider.get();
        UserRepo userRepo = this.userRepoProvider.get();
        AppPreferences preferences = this.preferencesProvider.get();
        return new SignUpViewModel(appRepo, userRepo, preferences);
    }
}
