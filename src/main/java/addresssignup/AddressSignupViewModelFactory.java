/*
 * Dagger factory that builds AddressSignupViewModel from providers of the app repository, the user
 * repository and the preferences, all held from construction.
 */
package addresssignup;

import app.data.repo.AppRepo;
import app.data.repo.UserRepo;
import app.session.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressSignupViewModelFactory implements Factory {
    public final Provider<AppRepo> repositoryProvider;
    public final Provider<UserRepo> userRepoProvider;
    public final Provider<AppPreferences> preferencesProvider;

    public AddressSignupViewModelFactory(
            Provider<AppRepo> repositoryProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userRepoProvider = userRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call pulls a value from all three providers and builds a new view model; whether the
     * repositories and preferences are shared depends on how the providers are scoped.
     */
    @Override
    public final AddressSignupViewModel get() {
        return new AddressSignupViewModel(
                repositoryProvider.get(),
                userRepoProvider.get(),
                preferencesProvider.get()
        );
    }
}
