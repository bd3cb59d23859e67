/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and a
 * kind number, and whichever interface method is called casts the target to the type that method
 * needs. The non-observer methods cover a scheduling critical section, a breadcrumb handler
 * hand-off, a converter that unwraps BaseResponse data, a Crashlytics native component arriving
 * late, and a Google Photos failure. onChanged is the LiveData path, where kind picks the screen
 * that gets the new value. Only the constructor's caller pairs kind, target and callback, so a
 * wrong pairing fails with ClassCastException when the callback runs.
 */
package app.observers;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.Area;
import com.tormevan.instabook.model.City;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.response.BaseResponse;
import com.tormevan.instabook.ui.account.AccountFragment;
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity;
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity;
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity;
import com.tormevan.instabook.ui.home.HomeActivity;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment;
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment;
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity;
import com.tormevan.instabook.ui.myorder.MyOrderActivity;
import com.tormevan.instabook.ui.order.PlaceOrderActivity;
import com.tormevan.instabook.ui.product.ProductActivity;
import com.tormevan.instabook.ui.signup.SignUpActivity;
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity;
import com.tormevan.instabook.ui.splash.SplashActivity;

import app.binding.AddDeliveryAddressBinding;
import app.binding.CircleBinding;
import app.binding.EditFormBinding;
import app.binding.ActivitySignUpBinding;
import app.binding.ActivityMyOrderBinding;
import app.myorder.OrderAdapter;
import app.myorder.OrderDiffCallback;
import app.order.PlaceOrderAdapter;
import app.myorder.SpacingDecoration;
import app.session.AppSession;
import app.ui.ProductAdapter;
import app.splash.SplashDialogListener;
import addaddress.CityItemSelectedListener;

import app.binding.CoverItemBinding;
import app.binding.FriendsCoverBinding;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import app.util.CoroutineUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance acts as one callback, chosen by which interface it is registered as. Only onChanged
 * reads kind; every other method ignores it and relies on target alone being of the right type.
 */
public final class ResultObserver implements SynchronizationGuard.CriticalSection, BreadcrumbSource, Deferred.DeferredHandler, Converter, Observer, OnFailureListener {
    /**
     * Selects the onChanged branch. Values 5 to 11 and 13 to 18 have their own cases. Any other
     * value, 12 included, falls to the default branch, which treats target as a SplashActivity.
     */
    public final int kind;
    /**
     * The object every callback acts on. Each method casts it on entry, so the same field holds a
     * WorkInitializer, a hub, a Converter, a fragment or an activity, depending on how the
     * instance is used.
     */
    public final Object target;

    /**
     * Runs as a critical section under a SynchronizationGuard. It only asks the WorkInitializer to
     * ensure its contexts are scheduled, and returns null because the section produces no value.
     */
    @Override
    public final Object execute() {
        // Casting here fails with ClassCastException if the instance was built for a different
        // callback.
        WorkInitializer coroutine = (WorkInitializer) this.target;
        coroutine.ensureContextsScheduled();
        return null;
    }

    /**
     * Passes a breadcrumb handler on to whatever deferred breadcrumb source the hub currently
     * holds.
     */
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler listener) {
        AnalyticsDeferredProxy hub = (AnalyticsDeferredProxy) this.target;
        // The hand-off to the deferred breadcrumb source runs under hub's lock, so other code that
        // locks hub sees it as one step.
        synchronized (hub) {
            // The source is read inside the lock, so the handler goes to the source the hub holds
            // at that moment, not one swapped in concurrently by code that also locks the hub.
            hub.getDeferredBreadcrumbSource().registerBreadcrumbHandler(listener);
            return;
        }
    }

    /**
     * Wraps another converter. The delegate parses the response body into a BaseResponse, and this
     * method returns only its data. For example, a body that parses to a response whose data is an
     * order list yields that list. A null parse result yields null instead of throwing.
     */
    @Override
    public final Object convert(Object value) throws IOException {
        Converter source = (Converter) this.target;
        ResponseBody continuation = (ResponseBody) value;
        // Fails fast with a null-parameter error, naming the delegate, before the body is handed
        // to it.
        Intrinsics.checkNotNullParameter(source, "$delegate");
        // The cast assumes the delegate always produces a BaseResponse; any other result type
        // throws ClassCastException here.
        BaseResponse response = (BaseResponse) source.convert(continuation);
        return response != null ? response.getData() : null;
    }

    /**
     * Called once the deferred Crashlytics native component is provided. It logs at debug level,
     * then stores the component on the holder so later readers of availableNativeComponent see it.
     */
    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy holder = (CrashlyticsNativeComponentDeferredProxy) this.target;
        // Acts only as a null check: a null target throws NullPointerException here, before
        // anything is logged or stored.
        holder.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provider is asked for its value once, and the result is stored as is, with no null
        // check.
        CrashlyticsNativeComponent component = (CrashlyticsNativeComponent) provider.get();
        holder.availableNativeComponent.set(component);
    }

    /**
     * Handles a failed Google Photos request for the fragment held in target. The fragment's state
     * decides what the user sees next.
     */
    @Override
    public final void onFailure(Exception e) {
        GooglePhotosFragment fragment = (GooglePhotosFragment) this.target;
        GooglePhotosFragment.Companion companion = GooglePhotosFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(e, "it");
        // Only an ApiException whose status code is 4 clears the loading state and shows the
        // connect prompt. Any other exception, including an ApiException with a different code,
        // goes to onConnected.
        if (e instanceof ApiException && ((ApiException) e).getStatus().getStatusCode() == 4) {
            fragment.setLoading(false);
            fragment.showConnectPrompt();
        } else {
            fragment.onConnected();
        }
    }

    /**
     * LiveData observer entry point. The value's type depends on the branch: a list, a Boolean or
     * a String, cast without checks. Most branches read lateinit view bindings, which throw
     * UninitializedPropertyAccessException with the property's name if a value arrives before the
     * binding is set.
     */
    @Override
    public final void onChanged(Object value) {
        int caseKind = kind;
        Object target = this.target;
        // Used only by the default branch; it stays null when no app content is loaded.
        String message = null;
        switch (caseKind) {
            // Opens the delivery address screen with the received list. A null list does nothing,
            // so clearing the source value back to null never starts the screen a second time.
            case 5:
                {
                    Fragment fragment = (AccountFragment) target;
                    ArrayList list = (ArrayList) value;
                    AccountFragment.Companion companion = AccountFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (list != null) {
                        Context context = fragment.requireContext();
                        Intent intent = new Intent(context, DeliveryAddressActivity.class);
                        // The list goes into the intent as a Serializable extra under the key the
                        // delivery address screen reads, "address_list".
                        intent.putExtra("address_list", list);
                        fragment.startActivity(intent);
                    }
                    return;
                }
            // Fills the city and area spinners from a city list. A null list throws at the check
            // below, not at isEmpty.
            case 6:
                {
                    AddDeliveryAddressActivity activity = (AddDeliveryAddressActivity) target;
                    List list = (List) value;
                    int defaultInt = AddDeliveryAddressActivity.DEFAULT_INT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // An empty city list hides both spinners with GONE, so they take no space.
                    // A non-empty list shows them with VISIBLE.
                    if (list.isEmpty()) {
                        AddDeliveryAddressBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.citySpinner.setVisibility(View.GONE);
                        AddDeliveryAddressBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.areaSpinner.setVisibility(View.GONE);
                    } else {
                        int size = list.size();
                        // The list is sized to the city count. Names keep the same order as the
                        // cities, so spinner position i matches list.get(i).
                        ArrayList cityNames = new ArrayList<>(size);
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            cityNames.add(((City) iterator.next()).getLocalizedText());
                        }
                        AddDeliveryAddressBinding binding1 = activity.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.citySpinner.setVisibility(View.VISIBLE);
                        AddDeliveryAddressBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ArrayAdapter adapter = new ArrayAdapter<>(activity,
                                android.R.layout.simple_spinner_dropdown_item, cityNames);
                        binding2.citySpinner.setAdapter(adapter);
                        AddDeliveryAddressBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Reads of AppSession.appContent can find it null. Then the spinner title
                        // and positive button text are passed as null, not skipped.
                        AppSession.INSTANCE.getClass();
                        AppContent appContent1 = AppSession.appContent;
                        String cityTitle;
                        if (appContent1 != null) {
                            LanguageItem selectCity = appContent1.selectCity;
                            // Loaded app content with selectCity still unset throws here, rather
                            // than leaving the title empty.
                            if (selectCity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectCity");
                                throw null;
                            }
                            cityTitle = selectCity.getLocalizedText();
                        } else {
                            cityTitle = null;
                        }
                        binding3.citySpinner.setTitle(cityTitle);
                        AddDeliveryAddressBinding binding4 = activity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppContent appContent2 = AppSession.appContent;
                        // getOk() is dereferenced with no null check, so loaded content must carry
                        // the ok label.
                        String cityPositive = appContent2 != null ? appContent2.getOk().getLocalizedText() : null;
                        binding4.citySpinner.setPositiveButton(cityPositive);
                        // Area names come from the city returned by CollectionsKt.first(list) and
                        // are filled before any city is picked. CityItemSelectedListener, attached
                        // last, receives the whole city list.
                        Iterable areas = ((City) CollectionsKt.first(list)).getAreas();
                        // This value only sets the initial capacity, not a limit. A Collection of
                        // 3 areas gives capacity 3, and any other Iterable starts at 10 and grows
                        // as needed.
                        int areaSize = areas instanceof java.util.Collection ? ((java.util.Collection) areas).size() : 10;
                        ArrayList areaNames = new ArrayList<>(areaSize);
                        for (Area area : (Iterable<Area>) areas) {
                            areaNames.add(area.getLocalizedText());
                        }
                        AddDeliveryAddressBinding binding5 = activity.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.areaSpinner.setVisibility(View.VISIBLE);
                        AddDeliveryAddressBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ArrayAdapter adapter1 = new ArrayAdapter<>(activity,
                                android.R.layout.simple_spinner_dropdown_item, areaNames);
                        binding6.areaSpinner.setAdapter(adapter1);
                        AddDeliveryAddressBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppSession.INSTANCE.getClass();
                        AppContent appContent3 = AppSession.appContent;
                        String areaTitle;
                        if (appContent3 != null) {
                            LanguageItem selectArea = appContent3.selectArea;
                            if (selectArea == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("selectArea");
                                throw null;
                            }
                            areaTitle = selectArea.getLocalizedText();
                        } else {
                            areaTitle = null;
                        }
                        // As with the city title, missing app content leaves the area title null,
                        // while loaded content lacking selectArea throws.
                        binding7.areaSpinner.setTitle(areaTitle);
                        AddDeliveryAddressBinding binding8 = activity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppContent appContent4 = AppSession.appContent;
                        String areaPositive = appContent4 != null ? appContent4.getOk().getLocalizedText() : null;
                        binding8.areaSpinner.setPositiveButton(areaPositive);
                        AddDeliveryAddressBinding binding9 = activity.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener is attached after both adapters are in place. Selection
                        // events can then use the full city list, and the area spinner it may
                        // update already exists.
                        CityItemSelectedListener listener = new CityItemSelectedListener(activity, list);
                        binding9.citySpinner.setOnItemSelectedListener(listener);
                    }
                    return;
                }
            // Toggles the change-password loading state. True shows the overlay and blocks input
            // on the root layout. False makes the overlay INVISIBLE, keeping its space, and
            // re-enables input. A null Boolean throws at the check.
            case 7:
                {
                    ChangePasswordActivity activity = (ChangePasswordActivity) target;
                    Boolean isVisible = (Boolean) value;
                    int defaultInt = ChangePasswordActivity.DEFAULT_INT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                    if (isVisible) {
                        // The overlay lives in the included navigationView binding, and its
                        // loadingOverlay view is cast to RelativeLayout.
                        EditFormBinding binding = activity.changePasswordBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding.navigationView.loadingOverlay).setVisibility(View.VISIBLE);
                        EditFormBinding binding2 = activity.changePasswordBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                            throw null;
                        }
                        ConstraintLayout contentLayout = binding2.rootLay;
                        Intrinsics.checkNotNullExpressionValue(contentLayout, "changePasswordBinding.rootLay");
                        // The overlay is shown first and input is disabled second. Both steps run
                        // on the same call, so the screen is never left showing the overlay while
                        // still accepting input.
                        CoroutineUtils.setInteractionEnabled(contentLayout, false);
                    } else {
                        EditFormBinding binding = activity.changePasswordBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                            throw null;
                        }
                        ((RelativeLayout) binding.navigationView.loadingOverlay).setVisibility(View.INVISIBLE);
                        EditFormBinding binding2 = activity.changePasswordBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                            throw null;
                        }
                        ConstraintLayout contentLayout = binding2.rootLay;
                        Intrinsics.checkNotNullExpressionValue(contentLayout, "changePasswordBinding.rootLay");
                        CoroutineUtils.setInteractionEnabled(contentLayout, true);
                    }
                    return;
                }
            // Shows a received error text as a snackbar in the primary color. A null text does
            // nothing.
            case 8:
                {
                    DeliveryAddressActivity activity = (DeliveryAddressActivity) target;
                    String text = (String) value;
                    int noIndex = DeliveryAddressActivity.NO_INDEX;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (text != null) {
                        CoroutineUtils.showSnackbar(ContextCompat.getColor(activity, R.color.colorPrimary), activity, text);
                        // Setting the view model's errorMessage back to null stops the same text
                        // being shown again on a later delivery. The null then reaches the check
                        // above and is ignored.
                        activity.getViewModel().errorMessage.setValue(null);
                    }
                    return;
                }
            // These three cases hand the value straight to static handlers on the target's class.
            // No null check or unwrapping happens here, so those handlers deal with null
            // themselves.
            case 9:
                HomeActivity.onCartFilesClearRequested((HomeActivity) target, (Boolean) value);
                return;
            case 10:
                AlbumFragment.onAlbumsChanged((AlbumFragment) target, (List) value);
                return;
            case 11:
                BasePhotoFragment.onLimitReachedChanged((BasePhotoFragment) target, (Boolean) value);
                return;
            // Same pattern as the error snackbars, but with a toast. Duration 0 is
            // Toast.LENGTH_SHORT, and toastMessage is reset to null after showing.
            case 13:
                {
                    LanguageSelectActivity activity = (LanguageSelectActivity) target;
                    String text = (String) value;
                    int startIndex = LanguageSelectActivity.startIndex;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (text != null) {
                        Toast.makeText(activity, text, 0).show();
                        activity.getViewModel().toastMessage.setValue(null);
                    }
                    return;
                }
            // Shows the order list. A non-null list, even an empty one, hides the empty-state
            // layout and replaces the RecyclerView's adapter with a new OrderAdapter on each
            // delivery. A null list leaves the screen as it was.
            case 14:
                {
                    MyOrderActivity activity = (MyOrderActivity) target;
                    List list = (List) value;
                    int startIndex = MyOrderActivity.startIndex;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (list != null) {
                        ActivityMyOrderBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ConstraintLayout) ((CoverItemBinding) binding.emptyLayout).content).setVisibility(View.INVISIBLE);
                        ActivityMyOrderBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.orderList.setVisibility(View.VISIBLE);
                        ActivityMyOrderBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        OrderAdapter adapter = new OrderAdapter(list);
                        binding3.orderList.setAdapter(adapter);
                    }
                    return;
                }
            // Keeps one PlaceOrderAdapter per screen. The RecyclerView having no adapter marks the
            // first delivery, which builds and attaches it. Later deliveries update that adapter
            // in place with a diff, keeping scroll position and animations.
            case 15:
                {
                    PlaceOrderActivity activity = (PlaceOrderActivity) target;
                    ArrayList list = (ArrayList) value;
                    int defaultInt = PlaceOrderActivity.DEFAULT_INT;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CircleBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (((RecyclerView) binding.recyclerView).getAdapter() == null) {
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        // Storing the adapter on the activity is what lets the else branch reach
                        // it. If a later delivery found the RecyclerView with an adapter but
                        // orderAdapter unset, it would throw.
                        PlaceOrderAdapter adapter = activity.orderAdapter = new PlaceOrderAdapter(list, activity);
                        CircleBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) binding2.recyclerView).setAdapter(adapter);
                        CircleBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) binding3.recyclerView;
                        float dimension = activity.getResources().getDimension(R.dimen.eight_dp);
                        // The spacing decoration is added only on the first delivery. Adding it
                        // again on each update would stack extra spacing, and it keeps the list
                        // given the first time.
                        recyclerView.addItemDecoration(new SpacingDecoration(dimension, list));
                    } else {
                        PlaceOrderAdapter orderAdapter = activity.orderAdapter;
                        if (orderAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("orderAdapter");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(list, "it");
                        ArrayList items = orderAdapter.items;
                        // The diff is computed from items' old contents and the new list, and its
                        // changes are sent to the adapter. Only afterwards are the old contents
                        // cleared and the new ones copied in.
                        DiffUtil.calculateDiff(new OrderDiffCallback(items, list)).dispatchUpdatesTo(orderAdapter);
                        items.clear();
                        items.addAll(list);
                    }
                    return;
                }
            // Hands each product list to the existing product adapter. The adapter must be created
            // before the first delivery, and a null list throws at the check rather than clearing
            // the products.
            case 16:
                {
                    ProductActivity activity = (ProductActivity) target;
                    List list = (List) value;
                    int defaultValue = ProductActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ProductAdapter adapter = activity.productAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    adapter.setProducts(list);
                    return;
                }
            // Same loading toggle as the change-password case, here for sign-up. The overlay comes
            // from the signupLoader binding, and input is enabled or disabled on its root layout.
            case 17:
                {
                    SignUpActivity activity = (SignUpActivity) target;
                    Boolean isVisible = (Boolean) value;
                    int defaultZero = SignUpActivity.DEFAULT_ZERO;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isVisible, "it");
                    if (isVisible) {
                        ActivitySignUpBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RelativeLayout) binding.signupLoader.loadingOverlay).setVisibility(View.VISIBLE);
                        ActivitySignUpBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout innerRoot = binding2.root;
                        // The label in this check is only the text of the error if root is null.
                        // It does not affect which view is used.
                        Intrinsics.checkNotNullExpressionValue(innerRoot, "binding.rootLay");
                        CoroutineUtils.setInteractionEnabled(innerRoot, false);
                    } else {
                        ActivitySignUpBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RelativeLayout) binding.signupLoader.loadingOverlay).setVisibility(View.INVISIBLE);
                        ActivitySignUpBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout innerRoot = binding2.root;
                        Intrinsics.checkNotNullExpressionValue(innerRoot, "binding.rootLay");
                        CoroutineUtils.setInteractionEnabled(innerRoot, true);
                    }
                    return;
                }
            // Same snackbar-then-reset flow as case 8, for the address sign-up screen's
            // errorMessage.
            case 18:
                {
                    AddressSignUpActivity activity = (AddressSignUpActivity) target;
                    String text = (String) value;
                    int defaultInt = AddressSignUpActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (text != null) {
                        CoroutineUtils.showSnackbar(ContextCompat.getColor(activity, R.color.colorPrimary), activity, text);
                        activity.getViewModel().errorMessage.setValue(null);
                    }
                    return;
                }
            // Reached for every kind not listed above. A true value shows an update alert whose
            // buttons go to a SplashDialogListener for the activity. False does nothing, and null
            // throws at the check.
            default:
                {
                    SplashActivity activity = (SplashActivity) target;
                    Boolean isUpdateRequired = (Boolean) value;
                    int defaultId = SplashActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullExpressionValue(isUpdateRequired, "it");
                    if (isUpdateRequired) {
                        AppSession.INSTANCE.getClass();
                        AppContent appContent = AppSession.appContent;
                        // With no app content the alert still shows, with a null message. Content
                        // loaded without updateAlertMsg throws instead.
                        if (appContent != null) {
                            LanguageItem updateAlertMsg = appContent.updateAlertMsg;
                            if (updateAlertMsg == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("updateAlertMsg");
                                throw null;
                            }
                            message = updateAlertMsg.getLocalizedText();
                        }
                        CoroutineUtils.showAlertDialog(activity, message, new SplashDialogListener(activity));
                    }
                    return;
                }
        }
    }

    /**
     * Stores the pair as is. Nothing checks that kind and target match, so a mismatch only
     * surfaces as a ClassCastException when the callback first runs.
     */
    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
