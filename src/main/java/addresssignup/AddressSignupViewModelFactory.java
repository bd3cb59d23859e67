package addresssignup;

import app.data.repo.AppRepo;
import app.data.repo.UserRepo;
import app.session.AppPreferences;
import ub.b_2;
import xb.a_2;

/**
 * Each get() builds a fresh AddressSignupViewModel and takes every dependency from its provider at
 * that moment.
 */
public final class AddressSignupViewModelFactory implements b_2 {
    public final a_2<AppRepo> repositoryProvider;
    public final a_2<UserRepo> userRepoProvider;
    public final a_2<AppPreferences> preferencesProvider;

    public AddressSignupViewModelFactory(
            a_2<AppRepo> repositoryProvider,
            a_2<UserRepo> userRepoProvider,
            a_2<AppPreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userRepoProvider = userRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final AddressSignupViewModel get() {
        // The argument order must match the view model constructor: repository, user repo, then
        // preferences.
        return new AddressSignupViewModel(
                repositoryProvider.get(),
                userRepoProvider.get(),
                preferencesProvider.get()
        );
    }
}
