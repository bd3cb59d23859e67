/*
 * Holds the address repository and LiveData for error text, loading and completion, for a screen
 * to observe.
 */
package address;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.data.repo.AddressRepo;
import app.util.LifecycleScopes;

public final class AddressViewModel extends ViewModel {
    public final AddressRepo addressRepo;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDone = new MutableLiveData<>();

    public AddressViewModel(AddressRepo addressRepo) {
        Intrinsics.checkNotNullParameter(addressRepo, "addressRepo");
        this.addressRepo = addressRepo;
    }

    @Override
    public final void onCleared() {
        // Cancels the scope tied to this view model when it is cleared, so work started in that
        // scope does not outlive the screen.
        LifecycleScopes.cancel(LifecycleScopes.getScope(this));
    }
}
