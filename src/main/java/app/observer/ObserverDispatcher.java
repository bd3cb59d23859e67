/*
 * Routes callbacks from Play services tasks, LiveData observers, activity results, a Firebase
 * deferred provider and Google sign-in to the body meant for one screen or library component. Each
 * instance holds a kind code and a target object, both fixed by the constructor. then and
 * onChanged branch on kind and cast target to the matching type. onActivityResult, handle and
 * onSuccess ignore kind and assume one fixed target type each. If kind and target type disagree,
 * the cast throws ClassCastException only when the callback fires, and most UI branches throw an
 * uninitialized-property exception if the screen's binding field is still null, so an observer
 * should only fire after the screen has set its binding.
 */
package app.observer;

import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.User;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.model.db.ProductVariant;
import com.tormevan.instabook.ui.account.AccountFragment;
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity;
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity;
import com.tormevan.instabook.ui.draft.DraftFragment;
import com.tormevan.instabook.ui.home.HomeFragment;
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity;
import com.tormevan.instabook.ui.main.MainActivity;
import com.tormevan.instabook.ui.myorder.MyOrderActivity;
import com.tormevan.instabook.ui.order.PlaceOrderActivity;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;
import com.tormevan.instabook.ui.signup.SignUpActivity;
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity;
import com.tormevan.instabook.ui.splash.SplashActivity;
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity;
import com.tormevan.instabook.ui.upload.UploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.category.CategoryAdapter;
import app.binding.AddDeliveryAddressBinding;
import app.binding.ActivityMainBinding;
import app.binding.CoverItemBinding;
import app.binding.FriendsCoverBinding;
import app.binding.ActivityMyOrderBinding;
import app.binding.ActivityProductVariantBinding;
import app.binding.ActivitySocialMediaBinding;
import app.changepassword.ChangePasswordMessageCallback;
import app.order.PlaceOrderMessageCallback;
import app.session.AppSession;
import app.util.CoroutineUtils;
import app.splash.SplashMessageCallback;

/**
 * Shared callback class for many listeners and observers; {@code kind} selects which body runs.
 */
public final class ObserverDispatcher
        implements Continuation,
        OnSuccessListener,
        Observer,
        ActivityResultCallback,
        Deferred.DeferredHandler {
    /**
     * Selects the body that then and onChanged run. In then, only 2 has its own branch; in
     * onChanged, 4 to 16, 18 and 19 have their own branches, and every other value, 17 included,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object each body works on: a callback, a coordinator, a completion source, a proxy or a
     * screen. Its runtime type must match what the body chosen by kind casts it to.
     */
    public final Object target;

    /**
     * No check ties kind to target here, so a wrong pairing fails only later, inside the callback,
     * as a ClassCastException.
     */
    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The target must be a Function1. Every ActivityResult is passed to its invoke whatever the
        // value of kind.
        Function1 callback = (Function1) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultInt = ActivityResultHelper.DEFAULT_INT;
        // Throws before invoke if target is null, so a null target never reaches the callback.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    @Override
    public final Object then(Task task) {
        // Holds the outcome for kind 2 only; it is boxed into the Boolean the continuation
        // returns.
        boolean enqueued;
        // Only kind 2 has its own case; the switch has no default, so every other kind leaves it
        // and runs the completion-source code below.
        switch (this.kind) {
            case 2: {
                SessionReportingCoordinator reportSender = (SessionReportingCoordinator) this.target;
                // The result is discarded; the call throws NullPointerException if target is null,
                // before the task is read.
                reportSender.getClass();
                if (task.isSuccessful()) {
                    // getResult is read only after isSuccessful is true, since reading the result
                    // of a failed task throws.
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.getLogger();
                    logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    // File.delete returns false rather than throwing, so a failed delete only logs
                    // a warning and the report still counts as enqueued.
                    if (reportFile.delete()) {
                        logger.d("Deleted report file: " + reportFile.getPath());
                    } else {
                        logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    // True means the task succeeded, whether or not the file was deleted.
                    enqueued = true;
                } else {
                    // A failed task logs its exception at warning level and yields false instead
                    // of rethrowing, so the chain that follows still gets a result.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                // The continuation's result is Boolean.TRUE or Boolean.FALSE, never null, for kind
                // 2.
                return Boolean.valueOf(enqueued);
            }
        }
        // Every kind other than 2 lands here, so the target must then be a TaskCompletionSource. A
        // successful task passes its value to setResult; a failed one passes its exception to
        // setException. Either way the continuation's own result is null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        // A successful task's result, null included, is copied into the completion source, which
        // completes the task it exposes.
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // Throws NullPointerException if a failed task reports no exception, so setException is
        // never given null.
        Objects.requireNonNull(exception);
        taskCompletionSource.setException(exception);
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // Runs whatever kind holds; target must be the deferred analytics proxy whose
        // breadcrumbHandlerList, breadcrumbSource and analyticsEventLogger fields are read and
        // replaced below.
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        proxy.getClass();
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        // Called once the deferred connector is available, so get() here returns the connector to
        // register with.
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger originLogger = new CrashlyticsOriginAnalyticsEventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // The first attempt uses the clx origin; a null handle means registration was refused and
        // the crash origin is tried next.
        AnalyticsConnector.AnalyticsConnectorHandle handle = connector.registerAnalyticsConnectorListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this debug line is written only when debug logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // A second try under the crash origin with the same listener; success here still logs
            // a warning.
            handle = connector.registerAnalyticsConnectorListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // The handle is null only if both attempts were refused, which takes the else branch and
        // wires nothing.
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbAnalyticsEventReceiver breadcrumbReceiver = new BreadcrumbAnalyticsEventReceiver();
            // Wraps the origin logger so each logged event blocks the caller for at most 500
            // milliseconds.
            BlockingAnalyticsEventLogger blockingLogger = new BlockingAnalyticsEventLogger(originLogger, 500, TimeUnit.MILLISECONDS);
            // Holding the proxy's monitor while copying the handler list and replacing both fields
            // means any code that also synchronizes on the proxy sees either the old pair or the
            // new pair, never one of each.
            synchronized (proxy) {
                // Every handler already in the proxy's list is registered with the new receiver,
                // so it keeps getting breadcrumbs after the switch.
                for (BreadcrumbHandler breadcrumbHandler : (ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlerList) {
                    breadcrumbReceiver.registerBreadcrumbHandler(breadcrumbHandler);
                }
                // The listener forwards to the breadcrumb receiver and to the blocking logger, and
                // the proxy keeps the same two objects, so both paths reach the same instances.
                listener.setBreadcrumbEventReceiver(breadcrumbReceiver);
                listener.setCrashlyticsOriginEventReceiver(blockingLogger);
                proxy.breadcrumbSource = breadcrumbReceiver;
                proxy.analyticsEventLogger = blockingLogger;
            }
        } else {
            // Without a handle the proxy keeps its existing breadcrumb source and event logger.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Runs whatever kind holds; target must be the social media screen and the value a
        // signed-in Google account.
        SocialMediaActivity activity = (SocialMediaActivity) this.target;
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        int defaultIndex = SocialMediaActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivitySocialMediaBinding binding = activity.binding;
        // Each of the three reads of binding is checked again, and a null one throws an
        // uninitialized-property exception instead of a NullPointerException.
        if (binding != null) {
            // The sign-in button is enabled again before the profile image loads.
            binding.signInButton.setEnabled(true);
            Uri uri = account.getPhotoUrl();
            String resizeUrl = null;
            // A missing photo URL leaves resizeUrl null, and Glide then shows the error drawable.
            String uriText = uri != null ? uri.toString() : null;
            if (uriText != null) {
                // Replaces every occurrence of s96 with s480 in the URL text; a URL without s96 is
                // used unchanged.
                resizeUrl = uriText.replace("s96", "s480");
            }
            ActivitySocialMediaBinding binding2 = activity.binding;
            if (binding2 != null) {
                // The image view is shown before the request targets it.
                binding2.profileImage.setVisibility(View.VISIBLE);
                // The image is cropped to a circle, with ic_account shown while loading and when
                // the load fails.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                        .load(resizeUrl).transform(new CircleCrop())).placeholder(R.drawable.ic_account)).error(R.drawable.ic_account);
                ActivitySocialMediaBinding binding3 = activity.binding;
                if (binding3 != null) {
                    request.into(binding3.profileImage);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts target and the observed value to the types its screen expects; a
        // mismatched value type throws ClassCastException.
        switch (this.kind) {
            // Kind 4 hands the loading flag to the account fragment's static handler.
            case 4:
                AccountFragment.onLoadingChanged((AccountFragment) this.target, (Boolean) obj);
                return;
            case 5: {
                // Shows the progress overlay and disables interaction with the root layout while
                // the flag is true, and reverses both when it is false.
                AddDeliveryAddressActivity activity = (AddDeliveryAddressActivity) this.target;
                Boolean it = (Boolean) obj;
                int defaultInt = AddDeliveryAddressActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null flag throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    AddDeliveryAddressBinding binding = activity.binding;
                    if (binding != null) {
                        ((RelativeLayout) binding.progressLayout.progressView).setVisibility(View.VISIBLE);
                        AddDeliveryAddressBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            ConstraintLayout rootLay = binding2.rootLay;
                            Intrinsics.checkNotNullExpressionValue(rootLay, "binding.rootLay");
                            // Turning off the root layout stops taps while the progress view is
                            // shown.
                            CoroutineUtils.setInteractionEnabled(rootLay, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    AddDeliveryAddressBinding binding3 = activity.binding;
                    if (binding3 != null) {
                        ((RelativeLayout) binding3.progressLayout.progressView).setVisibility(View.INVISIBLE);
                        AddDeliveryAddressBinding binding4 = activity.binding;
                        if (binding4 != null) {
                            ConstraintLayout rootLay2 = binding4.rootLay;
                            Intrinsics.checkNotNullExpressionValue(rootLay2, "binding.rootLay");
                            // Interaction comes back only on a false value, so the root stays
                            // disabled until the flag returns to false.
                            CoroutineUtils.setInteractionEnabled(rootLay2, true);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 6: {
                // Kind 6 shows a non-null message through a callback bound to the change-password
                // screen; null is ignored.
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                String message = (String) obj;
                int defaultInt = ChangePasswordActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (message != null) {
                    CoroutineUtils.showMessage(activity, message, new ChangePasswordMessageCallback(activity));
                    return;
                }
                return;
            }
            // Kind 7 passes the observed list to the draft fragment.
            case 7:
                ((DraftFragment) this.target).updateDraftList((List) obj);
                return;
            // Kind 8 passes the loading flag to the home fragment.
            case 8:
                ((HomeFragment) this.target).onLoadingChanged((Boolean) obj);
                return;
            // Kinds 9 and 10 pass a message string to the static handlers of the image selector
            // and album screens.
            case 9:
                ImageSelectActivity.onMessageChanged((ImageSelectActivity) this.target, (String) obj);
                return;
            case 10:
                AlbumFragment.onMessageChanged((AlbumFragment) this.target, (String) obj);
                return;
            case 11: {
                // On true, opens the main screen and finishes this one, so the language screen
                // leaves the back stack; false does nothing.
                LanguageSelectActivity activity = (LanguageSelectActivity) this.target;
                Boolean it = (Boolean) obj;
                int startIndex = LanguageSelectActivity.startIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
                return;
            }
            case 12: {
                // The progress bar and the next button move in opposite ways: true makes the bar
                // visible and disables the button, false hides the bar and enables it.
                MainActivity activity = (MainActivity) this.target;
                Boolean loading = (Boolean) obj;
                int startIndex = MainActivity.startIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                ActivityMainBinding mainBinding;
                // The Boolean unboxes here, which is safe because the check above already threw on
                // null.
                if (loading) {
                    mainBinding = activity.mainActivityBinding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivityBinding");
                        throw null;
                    }
                    ((ProgressBar) mainBinding.progressBar).setVisibility(View.VISIBLE);
                } else {
                    mainBinding = activity.mainActivityBinding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainActivityBinding");
                        throw null;
                    }
                    ((ProgressBar) mainBinding.progressBar).setVisibility(View.INVISIBLE);
                }
                mainBinding = activity.mainActivityBinding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainActivityBinding");
                    throw null;
                }
                ((MaterialButton) mainBinding.btnMainNext).setEnabled(!loading);
                return;
            }
            case 13: {
                // While loading, the empty view and the order list are hidden, the progress
                // overlay is shown and the root layout is disabled.
                MyOrderActivity activity = (MyOrderActivity) this.target;
                Boolean loading = (Boolean) obj;
                int startIndex = MyOrderActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                ActivityMyOrderBinding binding;
                // The empty view and the list are set only when the flag is true; a false value
                // leaves them as they were.
                if (loading) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) ((CoverItemBinding) binding.emptyView).container).setVisibility(View.INVISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.orderList.setVisibility(View.INVISIBLE);
                }
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) ((FriendsCoverBinding) binding.progressLayout).progressView).setVisibility(loading.booleanValue() ? 0 : 4);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout rootLay = (ConstraintLayout) binding.rootLay;
                Intrinsics.checkNotNullExpressionValue(rootLay, "binding.rootLay");
                // Interaction is the inverse of the flag, as with the button in kind 12.
                CoroutineUtils.setInteractionEnabled(rootLay, !loading);
                return;
            }
            case 14: {
                // Shows a non-null error message, then sets the view model's errorMessage to null.
                PlaceOrderActivity activity = (PlaceOrderActivity) this.target;
                String message = (String) obj;
                int defaultInt = PlaceOrderActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (message != null) {
                    CoroutineUtils.showMessage(activity, message, PlaceOrderMessageCallback.INSTANCE);
                    // If this observer watches that same value, the null it then receives takes
                    // the early return below, so the message is not shown twice.
                    activity.getViewModel().errorMessage.setValue(null);
                    return;
                }
                return;
            }
            case 15: {
                // Fills the product variant screen from a ProductDetail; a null detail is ignored.
                ProductVariantActivity activity = (ProductVariantActivity) this.target;
                ProductDetail productDetail = (ProductDetail) obj;
                int initialIndex = ProductVariantActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (productDetail != null) {
                    // The detail is stored on the activity before any view is filled, so the
                    // activity's own code can read it once this runs.
                    activity.productDetail = productDetail;
                    // Writes the detail's toString at info level under the Data tag.
                    Log.i("Data", productDetail.toString());
                    // One request manager tied to the activity serves the single image load below.
                    RequestManager requestManager = Glide.with(activity);
                    Product product;
                    List<ProductVariant> variants;
                    ProductVariant variant;
                    ActivityProductVariantBinding binding;

                    product = productDetail.getProduct();
                    String imageUrl;
                    // Only the product, the list and the element are checked for null here. The
                    // list is read with get(0) without a size check, so an empty list throws
                    // IndexOutOfBoundsException. The get(1) and get(2) reads below check the size
                    // first, so a missing second or third variant leaves that row's texts null.
                    if (product != null && (variants = product.getVariantListJson()) != null && (variant = variants.get(0)) != null) {
                        imageUrl = variant.getImageUrl();
                    } else {
                        imageUrl = null;
                    }
                    // The first variant's image loads with the product placeholder while loading
                    // and on error; a null URL shows the error drawable.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.load(imageUrl)
                            .placeholder(R.drawable.ic_placeholder_product)).error(R.drawable.ic_placeholder_product);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(binding.productImage);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The result is discarded; the call throws if INSTANCE is null, and the text
                    // is then read from the static appContent field.
                    AppSession.INSTANCE.getClass();
                    AppContent appContent = AppSession.appContent;
                    String albumChooseText;
                    // Without app content the label gets null and shows empty; with app content
                    // but no albumChooseSelection it throws.
                    if (appContent != null) {
                        LanguageItem albumChooseSelection = appContent.albumChooseSelection;
                        if (albumChooseSelection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("albumChooseSelection");
                            throw null;
                        }
                        albumChooseText = albumChooseSelection.getLocalizedText();
                    } else {
                        albumChooseText = null;
                    }
                    binding.albumChooseText.setText(albumChooseText);

                    // First variant
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String firstType;
                    // Every field below reads the product and variant list again through
                    // getProduct and getVariantListJson instead of reusing the earlier reads.
                    if (product != null && (variants = product.getVariantListJson()) != null && (variant = variants.get(0)) != null) {
                        firstType = variant.getLocalizedTypeText();
                    } else {
                        firstType = null;
                    }
                    binding.firstTypeText.setText(firstType);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String firstSize;
                    if (product != null && (variants = product.getVariantListJson()) != null && (variant = variants.get(0)) != null) {
                        firstSize = variant.getSize();
                    } else {
                        firstSize = null;
                    }
                    binding.firstSizeText.setText(firstSize);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The price text is built as number plus a fixed suffix; a null price appends
                    // as the text null, giving null EGP.
                    StringBuilder firstPriceBuilder = new StringBuilder();
                    product = productDetail.getProduct();
                    Integer firstPrice;
                    if (product != null && (variants = product.getVariantListJson()) != null && (variant = variants.get(0)) != null) {
                        // The int cast drops any fractional part, so an offer price of 149.9 is
                        // shown as 149 EGP.
                        firstPrice = (int) variant.getOfferPrice();
                    } else {
                        firstPrice = null;
                    }
                    binding.firstPriceText.setText(firstPriceBuilder.append(firstPrice).append(" EGP").toString());

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String firstPriceLabel;
                    if (product != null && (variants = product.getVariantListJson()) != null && (variant = variants.get(0)) != null) {
                        firstPriceLabel = variant.getLocalizedPriceText();
                    } else {
                        firstPriceLabel = null;
                    }
                    binding.firstPriceLabel.setText(firstPriceLabel);

                    // Second variant
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String secondType;
                    // The size check comes before get(1), so with one variant the whole second row
                    // gets null texts and its price reads null EGP.
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 1 && (variant = variants.get(1)) != null) {
                        secondType = variant.getLocalizedTypeText();
                    } else {
                        secondType = null;
                    }
                    binding.secondTypeText.setText(secondType);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String secondSize;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 1 && (variant = variants.get(1)) != null) {
                        secondSize = variant.getSize();
                    } else {
                        secondSize = null;
                    }
                    binding.secondSizeText.setText(secondSize);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder secondPriceBuilder = new StringBuilder();
                    product = productDetail.getProduct();
                    Integer secondPrice;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 1 && (variant = variants.get(1)) != null) {
                        secondPrice = (int) variant.getOfferPrice();
                    } else {
                        secondPrice = null;
                    }
                    // Built the same way as the first row's price.
                    binding.secondPriceText.setText(secondPriceBuilder.append(secondPrice).append(" EGP").toString());

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String secondPriceLabel;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 1 && (variant = variants.get(1)) != null) {
                        secondPriceLabel = variant.getLocalizedPriceText();
                    } else {
                        secondPriceLabel = null;
                    }
                    binding.secondPriceLabel.setText(secondPriceLabel);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String secondDescription;
                    // Only the second and third rows set a description; the first row has none.
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 1 && (variant = variants.get(1)) != null) {
                        secondDescription = variant.getLocalizedDescription();
                    } else {
                        secondDescription = null;
                    }
                    binding.secondDescriptionText.setText(secondDescription);

                    // Third variant
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String thirdType;
                    // Requires at least three variants; with two, every third-row text is null.
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 2 && (variant = variants.get(2)) != null) {
                        thirdType = variant.getLocalizedTypeText();
                    } else {
                        thirdType = null;
                    }
                    binding.thirdTypeText.setText(thirdType);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String thirdSize;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 2 && (variant = variants.get(2)) != null) {
                        thirdSize = variant.getSize();
                    } else {
                        thirdSize = null;
                    }
                    binding.thirdSizeText.setText(thirdSize);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StringBuilder thirdPriceBuilder = new StringBuilder();
                    product = productDetail.getProduct();
                    Integer thirdPrice;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 2 && (variant = variants.get(2)) != null) {
                        thirdPrice = (int) variant.getOfferPrice();
                    } else {
                        thirdPrice = null;
                    }
                    binding.thirdPriceText.setText(thirdPriceBuilder.append(thirdPrice).append(" EGP").toString());

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String thirdPriceLabel;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 2 && (variant = variants.get(2)) != null) {
                        thirdPriceLabel = variant.getLocalizedPriceText();
                    } else {
                        thirdPriceLabel = null;
                    }
                    binding.thirdPriceLabel.setText(thirdPriceLabel);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    product = productDetail.getProduct();
                    String thirdDescription;
                    if (product != null && (variants = product.getVariantListJson()) != null && variants.size() > 2 && (variant = variants.get(2)) != null) {
                        thirdDescription = variant.getLocalizedDescription();
                    } else {
                        thirdDescription = null;
                    }
                    binding.thirdDescriptionText.setText(thirdDescription);

                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Read from the same static app content as the album label; it throws only
                    // when content exists but has no photoSelection.
                    AppContent appContent2 = AppSession.appContent;
                    String photoSelectionText = null;
                    if (appContent2 != null) {
                        LanguageItem photoSelection = appContent2.photoSelection;
                        if (photoSelection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoSelection");
                            throw null;
                        }
                        photoSelectionText = photoSelection.getLocalizedText();
                    }
                    binding.photoSelectionText.setText(photoSelectionText);
                }
                return;
            }
            case 16: {
                // On true, records the user id and a sign-up or login event, returns RESULT_OK and
                // closes; false does nothing.
                SignUpActivity activity = (SignUpActivity) this.target;
                Boolean bool = (Boolean) obj;
                int defaultZero = SignUpActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Bundle bundle = new Bundle();
                    AppSession.INSTANCE.getClass();
                    User user = AppSession.user;
                    // With no signed-in user, String.valueOf of the null Integer stores the text
                    // null as userID.
                    bundle.putString("userID", String.valueOf(user != null ? Integer.valueOf(user.getUserID()) : null));
                    FirebaseAnalytics firebaseAnalytics = activity.analytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    User user2 = AppSession.user;
                    // The analytics user id uses the same text as the bundle, so both read null
                    // when no user is set.
                    firebaseAnalytics.setUserId(String.valueOf(user2 != null ? Integer.valueOf(user2.getUserID()) : null));
                    // Sign-up mode logs sign_up to both the App Events logger and Firebase
                    // Analytics; login mode logs login to Firebase Analytics only.
                    if (activity.getViewModel().isSignUpMode) {
                        ((AppEventsLogger) activity.dialogHelper.getValue()).logEvent("sign_up", bundle);
                        FirebaseAnalytics firebaseAnalytics2 = activity.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("sign_up", bundle);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        FirebaseAnalytics firebaseAnalytics3 = activity.analytics;
                        if (firebaseAnalytics3 != null) {
                            firebaseAnalytics3.logEvent("login", bundle);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                    // -1 is Activity.RESULT_OK, set before finish so the caller receives it.
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
                return;
            }
            case 18: {
                // Clears errorMessage before showing the message, the reverse of the order in kind
                // 14.
                SplashActivity activity = (SplashActivity) this.target;
                String message = (String) obj;
                int defaultId = SplashActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (message != null) {
                    // A null value set here reaches this same branch only if this observer watches
                    // errorMessage, and it then takes the early return.
                    activity.getViewModel().errorMessage.setValue(null);
                    CoroutineUtils.showMessage(activity, message, new SplashMessageCallback(activity));
                    return;
                }
                return;
            }
            case 19: {
                // Replaces the adapter's items with the observed list and redraws every row; a
                // null adapter throws.
                SubCategoryActivity activity = (SubCategoryActivity) this.target;
                List it = (List) obj;
                int defaultId = SubCategoryActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CategoryAdapter categoryAdapter = activity.adapter;
                if (categoryAdapter != null) {
                    // A null list throws here, before the adapter's list is cleared, so the old
                    // items stay.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The adapter's own list is cleared and refilled in place, so it keeps the
                    // same list object and takes in every element of the new one.
                    ArrayList categoryModels = categoryAdapter.categoryModels;
                    categoryModels.clear();
                    categoryModels.addAll(it);
                    // Redraws the whole list, since the change is not described item by item.
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("subCategoryAdapter");
                throw null;
            }
            // Every kind without its own case, 17 included, runs this branch, so target must then
            // be the upload screen.
            default: {
                UploadActivity activity = (UploadActivity) this.target;
                Boolean it = (Boolean) obj;
                int startIndex = UploadActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (it.booleanValue()) {
                    FirebaseAnalytics firebaseAnalytics = activity.analytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    // The event uses the activity's bundle and is logged before the next screen
                    // starts.
                    firebaseAnalytics.logEvent("successful_upload", activity.getBundle());
                    Intent intent = new Intent(activity, AddDeliveryAddressActivity.class);
                    // The address_identifier extra is always an empty string here.
                    intent.putExtra("address_identifier", "");
                    activity.startActivity(intent);
                    // Finishing after the start removes the upload screen from the back stack, so
                    // back does not return to it.
                    activity.finish();
                    return;
                }
                return;
            }
        }
    }
}
