/*
 * Keeps the orders screen state in LiveData fields: the order list (null until loaded), a
 * visibility flag that starts true, a loading flag, and a message. Both repositories are stored
 * for the loading work. onCleared cancels the coroutine scope tied to this ViewModel, so pending
 * work stops when the screen's owner is gone.
 */
package app.myorder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tormevan.instabook.model.Order;

import app.data.repo.AppRepo;
import app.data.repo.OrderRepo;

import app.util.LifecycleScopes;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class OrderViewModel extends ViewModel {

    public final OrderRepo orderRepo;

    public final AppRepo appRepo;

    /**
     * Uses a fixed English pattern, so parsing does not depend on the device locale.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
    public final MutableLiveData<String> message;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<List<Order>> orderList = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> isVisible = new MutableLiveData<>(true);

    public OrderViewModel(OrderRepo orderRepo, AppRepo appRepo) {
        Intrinsics.checkNotNullParameter(orderRepo, "orderRepo");
        Intrinsics.checkNotNullParameter(appRepo, "appRepo");
        this.orderRepo = orderRepo;
        this.appRepo = appRepo;
        this.message = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        // Cancelling this scope stops any jobs still running for this ViewModel.
        LifecycleScopes.cancel(LifecycleScopes.scopeOf(this));
    }

    /**
     * The screen observes these under the names below: the orders, whether a user is signed in
     * (false opens sign-up), the loading flag and the message.
     */
    public final MutableLiveData<List<Order>> getResultLiveData() {
        return orderList;
    }

    public final MutableLiveData<Boolean> getRouteLiveData() {
        return isVisible;
    }

    public final MutableLiveData<Boolean> getDispatchLiveData() {
        return isLoading;
    }

    public final MutableLiveData<String> getCallbackLiveData() {
        return message;
    }
}
