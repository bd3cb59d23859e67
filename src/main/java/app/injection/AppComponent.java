/*
 * Builds the app's object graph by hand, in the style of a Dagger component. The constructor turns
 * an Application and two modules into a web of providers, each made from providers created before
 * it, and exposes them as public fields. The ones wrapped in DoubleCheck (context, Gson, HTTP
 * client, API service, database and DAOs) give one shared instance per component; the rest are
 * stored as built. viewModelFactories() collects the view-model providers into a class-keyed map
 * for DaggerViewModelFactory, and small accessors hand out the session manager and preferences
 * store. ImageSelectComponent reads these fields, so it must be created only after this
 * constructor returns.
 */
package app.injection;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import app.cart.CartDao;
import app.cart.CartDao2;
import app.cart.CategoryDao;
import app.cart.DraftDao;
import app.cart.ProductDao;
import app.cart.ProductVariantDao;

import app.order.PlaceOrderViewModel;
import app.order.PlaceOrderViewModelFactory;

import app.datasource.ImageLibraryProviderSwitch;
import app.datasource.ProviderSwitch;
import app.datasource.SingleProviderSwitch;

import app.data.repo.UserRepoProvider;
import app.data.repo.ContextServiceProvider;
import app.data.repo.DualServiceProvider;
import app.data.repo.ImageSelectProvider;
import app.data.repo.ProductVariantProvider;
import app.data.repo.ServiceBundleProvider;

import app.auth.SignUpViewModel;
import app.auth.SignUpViewModelFactory;

import app.di.AppProvider;
import app.di.DaoProvider;
import app.di.GsonConverterProvider;
import app.di.GooglePhotosApiProvider;
import app.di.HttpClientProvider;
import app.di.InstaBookApiProvider;
import app.di.InstagramApiProvider;
import app.di.ResolverProvider;
import app.di.ViewModelDependencyProvider;

import app.di2.DaggerViewModelFactory;

import app.session.AppPreferences;
import app.session.ServiceProvider;

import app.prefs.SharedPrefsStore;
import app.prefs.PrefsStore;

import app.splash.SplashViewModel;

import app.network.ApiService;

import app.network2.GoogleApi;

import app.ui2.HomeViewModel2;
import app.ui2.HomeViewModelFactory;

import app.imagepreview.IxritraViewModel;

import app.productvariant.ProductVariantViewModel;

import app.myorder.OrderViewModel;

import addaddress.AddAddressViewModel;

import address.AddressViewModel;

import addresssignup.AddressSignupViewModel;
import addresssignup.AddressSignupViewModelFactory;

import upload.UploadViewModel;

import productui.ProductDetailViewModel;

import app.cartui.CartViewModel2;

import app.changepassword.ChangePasswordViewModel;

import app.catalog.CatalogViewModel;

import app.di.BasicViewModel;
import app.di.BasicViewModelFactory;

import dagger.internal.DaggerCollections;
import com.google.gson.Gson;
import com.tormevan.instabook.data.db.AppDatabase;
import com.tormevan.instabook.ui.account.AccountViewModel;
import com.tormevan.instabook.ui.account.AccountViewModel_Factory;
import com.tormevan.instabook.ui.cart.CartViewModel;
import com.tormevan.instabook.ui.cart.CartViewModel_Factory;
import com.tormevan.instabook.ui.draft.DraftViewModel;
import com.tormevan.instabook.ui.draft.DraftViewModel_Factory;
import com.tormevan.instabook.ui.home.HomeViewModel;
import com.tormevan.instabook.ui.home.HomeViewModel_Factory;

import java.util.Collections;
import java.util.Map;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import app.network.InstagramApi;

import retrofit2.Converter;

import app.di.AppModule;

import okhttp3.OkHttpClient;

import app.di.LocalModule;

/**
 * One instance is the root graph; every field is public so the image-selector component can reuse
 * these providers instead of building its own.
 */
public final class AppComponent implements AppInjector {

    public final AppComponent selfComponent ;


    public Provider<Context> contextProvider;
    /**
     * The context provider wrapped once more; many repositories and view-model providers take this
     * switch rather than contextProvider itself.
     */
    public SingleProviderSwitch contextSwitch;
    public Provider<AppPreferences> sessionManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Converter.Factory> callFactoryProvider;
    public Provider<OkHttpClient> httpClientProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<AppDatabase> databaseProvider;
    public Provider<CartDao2> cartDao2Provider;
    public Provider<CartDao> cartDaoProvider;
    public ImageLibraryProviderSwitch imageLibraryProviderSwitch;
    public Provider<CategoryDao> categoryDaoProvider;
    public Provider<ProductDao> productDaoProvider;
    public ContextServiceProvider contextServiceProvider;
    public ImageSelectProvider imageSelectProvider;
    public ServiceBundleProvider serviceBundleProvider;
    public HomeViewModelFactory homeViewModel2Factory;
    public ProviderSwitch providerSwitch;
    public AccountViewModel_Factory accountViewModelFactory;
    /**
     * The Gson provider wrapped in a switch; it is passed to the user repository and reused by
     * ImageSelectComponent.
     */
    public SingleProviderSwitch gsonSwitch;
    public UserRepoProvider appRepoProvider;
    public SignUpViewModelFactory signUpViewModelFactory;
    public Provider<DraftDao> draftDaoProvider;
    /**
     * Built from the context. Here it feeds the cart repository, and ImageSelectComponent passes
     * this same object to its photo repository.
     */
    public ServiceProvider serviceProvider;
    /**
     * The cart repository provider, not memoized here; it feeds the home, cart, draft,
     * IxritraViewModel, upload and place-order bindings, and ImageSelectComponent reads it.
     */
    public DualServiceProvider cartRepositoryProvider;
    public HomeViewModel_Factory homeViewModelFactory;
    public ProviderSwitch extraViewModelSwitch;
    public ProductVariantProvider photoViewModelFactory;
    public Provider<ProductVariantDao> productVariantDaoProvider;
    public ProviderSwitch productVariantViewModelSwitch;
    public CartViewModel_Factory cartViewModelFactory;
    public DualServiceProvider ixritraProvider;
    public DaoProvider addAddressViewModelProvider;
    public HttpClientProvider addressViewModelProvider;
    public ContextServiceProvider uploadViewModelProvider;
    public PlaceOrderViewModelFactory placeOrderViewModelFactory;
    public ImageSelectProvider orderViewModelProvider;
    public ProviderSwitch changePasswordViewModelSwitch;
    public DraftViewModel_Factory draftViewModelFactory;
    public ProviderSwitch cartViewModel2Switch;
    public AddressSignupViewModelFactory addressSignupViewModelFactory;

    /**
     * All wiring is done here, and the order matters: Java passes a field's current value, so a
     * provider handed a field before that field is assigned would keep null. The constructor calls
     * get() on none of the providers, so nothing is fetched from them during construction.
     */
    public AppComponent(LocalModule module, AppModule appModule, Application application){

        this.selfComponent = this;

        // Fails fast on a missing Application, before any provider captures it.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }



        // Wraps the existing Application as a Provider that returns that same object on every
        // get().
        Provider<Application> contextProxy = InstanceFactory.create(application);
        AppProvider contextRefer = new AppProvider(module,contextProxy,1);


        // DoubleCheck memoizes: the first get() builds the Context, and every later call, from any
        // thread, returns that one instance.
        this.contextProvider = DoubleCheck.provider(contextRefer);
        this.contextSwitch = new SingleProviderSwitch(contextProvider, 1);

        // Needs contextSwitch, so it must come after the two lines above.
        ServiceProvider session = new ServiceProvider(0,contextSwitch);
        this.sessionManagerProvider = DoubleCheck.provider(session);

        // Gson comes first, then the converter factory built on the memoized Gson, then the HTTP
        // client. The API service below takes the converter and client providers, as do the two
        // API providers at the end of the constructor, so all of them receive the same memoized
        // pair.
        ServiceProvider gsonRefer = new ServiceProvider(3,appModule);
        this.gsonProvider = DoubleCheck.provider(gsonRefer);
        GsonConverterProvider factoryRefer = new GsonConverterProvider(appModule,gsonProvider);
        this.callFactoryProvider = DoubleCheck.provider(factoryRefer);
        HttpClientProvider httpClient = new HttpClientProvider(0,appModule);
        this.httpClientProvider = DoubleCheck.provider(httpClient);

        InstaBookApiProvider apiRefer = new InstaBookApiProvider(appModule,callFactoryProvider,httpClientProvider);

        this.apiServiceProvider = DoubleCheck.provider(apiRefer);

       // The database is built from the memoized context; AppProvider is used here with a
       // different trailing number than for the context.
       AppProvider databaseRefer = new AppProvider(module,contextProvider,0);

        this.databaseProvider = DoubleCheck.provider(databaseRefer);

        ResolverProvider resolverRefer = new ResolverProvider(module,databaseProvider,1);

        // Each DAO is memoized on top of the memoized database, so every consumer gets the same
        // DAO object.
        this.cartDao2Provider = DoubleCheck.provider(resolverRefer);

        DaoProvider cartDaoRefer = new DaoProvider(module,databaseProvider,0);

        this.cartDaoProvider = DoubleCheck.provider(cartDaoRefer);


        // Takes the context, API, Gson, both cart DAOs and contextSwitch. It is stored unmemoized
        // and is one of the most widely passed providers below, going to the account, sign-up,
        // cart, address, order, change-password and cart-2 bindings.
        this.imageLibraryProviderSwitch =new ImageLibraryProviderSwitch(
                contextProvider,apiServiceProvider,gsonProvider,
                cartDao2Provider,cartDaoProvider,
                contextSwitch,1
        );

        ViewModelDependencyProvider categoryRefer = new ViewModelDependencyProvider(module,databaseProvider,0);
        this.categoryDaoProvider = DoubleCheck.provider(categoryRefer);

        ViewModelDependencyProvider productRefer = new ViewModelDependencyProvider(module,databaseProvider,1);
        this.productDaoProvider = DoubleCheck.provider(productRefer);

        // Not wrapped in DoubleCheck, so this class adds no caching; whether each get() builds a
        // new object is up to ContextServiceProvider.
        ContextServiceProvider contextRepoRef = new ContextServiceProvider
                (categoryDaoProvider,productDaoProvider,apiServiceProvider,0);
        this.contextServiceProvider = contextRepoRef;

        ImageSelectProvider imageSelectRef = new ImageSelectProvider(productDaoProvider,apiServiceProvider,0);
        this.imageSelectProvider = imageSelectRef;

        // Registered for SplashViewModel; it draws on the image-library switch, both repository
        // providers, the context and the session manager, so all of them must exist by this point.
        ServiceBundleProvider serviceBundle = new ServiceBundleProvider(imageLibraryProviderSwitch,
                contextServiceProvider,imageSelectProvider,contextSwitch,sessionManagerProvider,1);
        this.serviceBundleProvider = serviceBundle;

        HomeViewModelFactory homeViewModel2Factory = new HomeViewModelFactory(
                imageSelectProvider,contextServiceProvider,contextSwitch);

        this.homeViewModel2Factory = homeViewModel2Factory;

        // Kept in the field providerSwitch and passed on to the account, cart, add-address,
        // address, upload and place-order bindings.
        ProviderSwitch accountSwitch = new ProviderSwitch(apiServiceProvider,imageLibraryProviderSwitch,2);
        this.providerSwitch = accountSwitch;

        AccountViewModel_Factory accountViewModelFactory =
                new AccountViewModel_Factory(imageLibraryProviderSwitch,providerSwitch,sessionManagerProvider);
        this.accountViewModelFactory = accountViewModelFactory;

        SingleProviderSwitch gsonSwitch = new SingleProviderSwitch(gsonProvider,0);
        this.gsonSwitch = gsonSwitch;

        UserRepoProvider appRepoProvider = new UserRepoProvider(apiServiceProvider,gsonProvider,contextSwitch,gsonSwitch);
        this.appRepoProvider = appRepoProvider;

        SignUpViewModelFactory signUpViewModelFactory = new SignUpViewModelFactory(
                imageLibraryProviderSwitch,appRepoProvider,sessionManagerProvider);
        this.signUpViewModelFactory = signUpViewModelFactory;

        // The draft DAO is created only here, just before the cart repository that needs it.
        DaoProvider draftRefer = new DaoProvider(module,databaseProvider,1);
        this.draftDaoProvider = DoubleCheck.provider(draftRefer);

        ServiceProvider cartServiceRefer = new ServiceProvider(2,contextProvider);
        this.serviceProvider = cartServiceRefer;

        // The same DualServiceProvider class as ixritraProvider below; the two differ in their
        // inputs and trailing number.
        DualServiceProvider cartRepoRefer =
                new DualServiceProvider
                        (cartDaoProvider,draftDaoProvider,
                                cartDao2Provider,serviceProvider,0);
        this.cartRepositoryProvider = cartRepoRefer;


        HomeViewModel_Factory homeViewModelFactory =
                new HomeViewModel_Factory(contextServiceProvider,cartRepoRefer,contextProvider);
        this.homeViewModelFactory = homeViewModelFactory;

        // Registered for CatalogViewModel in the map.
        ProviderSwitch extraViewModelSwitch = new ProviderSwitch(imageSelectProvider,contextServiceProvider,5);
        this.extraViewModelSwitch = extraViewModelSwitch;


        // Registered for ProductDetailViewModel; ProductVariantProvider is used again just below,
        // with a DAO and another trailing number.
        ProductVariantProvider photoViewModelFactory =
                new ProductVariantProvider(imageSelectProvider,1);
        this.photoViewModelFactory = photoViewModelFactory;

        AppProvider productVariantRefer = new AppProvider(module,databaseProvider,2);
        this.productVariantDaoProvider = DoubleCheck.provider(productVariantRefer);

        // Kept only as a local: it feeds the variant switch, the cart factory and the place-order
        // factory, but has no field and no map entry of its own.
        ProductVariantProvider productVariantFactory = new ProductVariantProvider(
                productVariantDaoProvider,0);

        ProviderSwitch productVariantInjectSwitch =
                new ProviderSwitch(imageSelectProvider,productVariantFactory,6);
        this.productVariantViewModelSwitch = productVariantInjectSwitch;


        CartViewModel_Factory cartInjectFactory =
                new CartViewModel_Factory(cartRepoRefer,imageLibraryProviderSwitch,productVariantFactory,
                        providerSwitch,contextSwitch);

        this.cartViewModelFactory = cartInjectFactory;

        DualServiceProvider ixritraRefer = new DualServiceProvider(contextServiceProvider,
                imageSelectProvider,cartRepoRefer,sessionManagerProvider,1);
        this.ixritraProvider = ixritraRefer;

        // Uses DaoProvider's two-argument constructor, unlike the DAO providers above, which take
        // the module and the database.
        DaoProvider addAddressRefer = new DaoProvider(providerSwitch,imageLibraryProviderSwitch);
        this.addAddressViewModelProvider = addAddressRefer;

        HttpClientProvider addressViewModelRefer = new HttpClientProvider(1,providerSwitch);
        this.addressViewModelProvider = addressViewModelRefer;

        ContextServiceProvider uploadRefer = new ContextServiceProvider(
                cartRepoRefer,providerSwitch,contextProvider,1
        );

        this.uploadViewModelProvider = uploadRefer;

        // A local, unmemoized provider shared by the place-order factory and the OrderViewModel
        // provider; it is not kept in a field.
        ServiceBundleProvider addressBundleRefer =
                new ServiceBundleProvider(apiServiceProvider,cartDaoProvider,
                        cartDao2Provider,sessionManagerProvider,imageLibraryProviderSwitch,0);

        PlaceOrderViewModelFactory placeOrderRefer = new PlaceOrderViewModelFactory(cartRepoRefer,
                addressBundleRefer,productVariantFactory,providerSwitch,contextSwitch);

        this.placeOrderViewModelFactory = placeOrderRefer;

        ImageSelectProvider orderRefer = new ImageSelectProvider(addressBundleRefer,imageLibraryProviderSwitch,1);

        this.orderViewModelProvider = orderRefer;

        ProviderSwitch changePasswordViewModelSwitch = new ProviderSwitch(imageLibraryProviderSwitch,appRepoProvider,3);
        this.changePasswordViewModelSwitch = changePasswordViewModelSwitch;

        DraftViewModel_Factory draftViewModelFactory = new DraftViewModel_Factory(cartRepoRefer);
        this.draftViewModelFactory = draftViewModelFactory;

        ProviderSwitch cartViewModel2Switch = new ProviderSwitch(imageLibraryProviderSwitch,sessionManagerProvider,4);

        this.cartViewModel2Switch = cartViewModel2Switch;

        AddressSignupViewModelFactory addressSignupInjectFactory =
                new AddressSignupViewModelFactory(
                imageLibraryProviderSwitch,appRepoProvider,sessionManagerProvider
        );

        this.addressSignupViewModelFactory = addressSignupInjectFactory;

        // These three fields are declared further down but set last here; ImageSelectComponent's
        // constructor reads them to build its photo repository.
        ResolverProvider contentResolverRefer = new ResolverProvider(module,contextProvider,0);

        this.contentResolverProvider = DoubleCheck.provider(contentResolverRefer);

        GooglePhotosApiProvider googleApiRefer = new GooglePhotosApiProvider(appModule,callFactoryProvider,httpClientProvider);

        this.googleApiProvider = DoubleCheck.provider(googleApiRefer);

        InstagramApiProvider instagramApiRefer = new InstagramApiProvider(appModule,callFactoryProvider,httpClientProvider);

        this.instagramApiProvider = DoubleCheck.provider(instagramApiRefer);

    }

    /**
     * Each call builds a fresh map and factory, but the values are this component's provider
     * fields, so memoized bindings stay shared across calls. The map is sized for exactly its 20
     * entries, and being a LinkedHashMap it keeps them in insertion order.
     */
    public final DaggerViewModelFactory viewModelFactories() {
        // Maps each ViewModel class to the provider that creates it
        Map mapBuilder = DaggerCollections.newLinkedHashMapWithExpectedSize(20);
        Map factories = mapBuilder;
        factories.put(SplashViewModel.class, serviceBundleProvider);
        factories.put(HomeViewModel2.class, homeViewModel2Factory);
        factories.put(AccountViewModel.class, accountViewModelFactory);
        factories.put(SignUpViewModel.class, signUpViewModelFactory);
        // BasicViewModel needs nothing from this graph, so its factory is a static instance.
        factories.put(BasicViewModel.class, BasicViewModelFactory.InstanceHolder.INSTANCE);
        factories.put(HomeViewModel.class, homeViewModelFactory);
        factories.put(CatalogViewModel.class, extraViewModelSwitch);
        factories.put(ProductDetailViewModel.class, photoViewModelFactory);
        factories.put(ProductVariantViewModel.class, productVariantViewModelSwitch);
        factories.put(CartViewModel.class,cartViewModelFactory);
        factories.put(IxritraViewModel.class,ixritraProvider);
        factories.put(AddAddressViewModel.class,addAddressViewModelProvider);
        factories.put(AddressViewModel.class,addressViewModelProvider);
        factories.put(UploadViewModel.class,uploadViewModelProvider);
        factories.put(PlaceOrderViewModel.class,placeOrderViewModelFactory);
        factories.put(OrderViewModel.class,orderViewModelProvider);
        factories.put(ChangePasswordViewModel.class,changePasswordViewModelSwitch);
        factories.put(DraftViewModel.class,draftViewModelFactory);
        factories.put(CartViewModel2.class,cartViewModel2Switch);
        factories.put(AddressSignupViewModel.class,addressSignupViewModelFactory);
        // The unmodifiable view stops DaggerViewModelFactory and its callers from adding or
        // replacing entries.
        Map map = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
        return new DaggerViewModelFactory(map);
    }

    /**
     * Returns the memoized AppPreferences, so every call yields the same object.
     */
    public final AppPreferences sessionManager(){
        return this.sessionManagerProvider.get();
    }

    /**
     * Not cached: each call creates a new SharedPrefsStore over the single memoized Context.
     */
    public final SharedPrefsStore fileStorage(){
        return new SharedPrefsStore(contextProvider.get());
    }

    /**
     * Set at the end of the constructor and read by ImageSelectComponent.
     */
    public Provider<ContentResolver> contentResolverProvider;
    public Provider<GoogleApi> googleApiProvider;
    public Provider<InstagramApi> instagramApiProvider;

    /**
     * The view-model factory under the other name screens read it by; each call builds a new one
     * through viewModelFactories().
     */
    public final DaggerViewModelFactory viewModelFactory() {
        return viewModelFactories();
    }

    /**
     * The preferences store under the names screens read it by; like fileStorage(), a new
     * SharedPrefsStore over the shared "pref_name" file on each call.
     */
    public final PrefsStore storage() {
        return fileStorage();
    }

    /**
     * The same as storage(): a fresh store from fileStorage() on each call.
     */
    public final PrefsStore prefsStore() {
        return fileStorage();
    }

}
