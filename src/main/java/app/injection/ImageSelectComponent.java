/*
 * Builds the image selector's part of the object graph on top of an AppComponent. The constructor
 * takes the parent's public providers, adds a memoized photo repository and a memoized
 * ImageSelectViewModel, and wraps them in album and photo view-model factories.
 * viewModelFactories() merges the parent's 20 view-model bindings with these three, and each
 * inject method stores a newly built factory on one screen. The parent must already be fully
 * constructed, because this constructor reads its fields, including the resolver and API providers
 * the parent sets last.
 */
package app.injection;

import app.datasource.ImageLibraryProviderSwitch;
import app.datasource.PhotoRepository;
import app.datasource.ProviderSwitch;
import app.datasource.SingleProviderSwitch;

import app.data.repo.ImageSelectProvider;

import app.di.AppProvider;
import app.di.ViewModelDependencyProvider;

import app.di2.DaggerViewModelFactory;

import app.session.ServiceProvider;

import app.splash.SplashViewModel;

import app.imagepreview.IxritraViewModel;

import app.auth.SignUpViewModel;

import app.productvariant.ProductVariantViewModel;

import addaddress.AddAddressViewModel;

import address.AddressViewModel;

import upload.UploadViewModel;

import app.order.PlaceOrderViewModel;

import app.myorder.OrderViewModel;

import app.changepassword.ChangePasswordViewModel;

import app.cartui.CartViewModel2;

import addresssignup.AddressSignupViewModel;

import app.ui2.HomeViewModel2;

import dagger.internal.DaggerCollections;
import com.tormevan.instabook.ui.account.AccountViewModel;
import com.tormevan.instabook.ui.cart.CartViewModel;
import com.tormevan.instabook.ui.draft.DraftViewModel;
import com.tormevan.instabook.ui.home.HomeViewModel;
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;
import com.tormevan.instabook.ui.imageSelector.ImageSelectViewModel;
import com.tormevan.instabook.ui.imageSelector.ImageSelectViewModel_Factory;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.AlbumViewModel;
import com.tormevan.instabook.ui.imageSelector.album.AlbumViewModel_Factory;
import com.tormevan.instabook.ui.imageSelector.album.DropboxAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.FBAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment;
import com.tormevan.instabook.ui.imageSelector.photo.PhotoViewModel;
import com.tormevan.instabook.ui.imageSelector.photo.PhotoViewModel_Factory;

import productui.ProductDetailViewModel;

import app.di.BasicViewModel;
import app.di.BasicViewModelFactory;

import app.catalog.CatalogViewModel;

import java.util.Collections;
import java.util.Map;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.injection.ImageSelectModule;

/**
 * One instance serves the image-selector screens; its own fields hold the three bindings it adds
 * to the parent graph.
 */
public final class ImageSelectComponent implements ImageSelectInjector {

    /**
     * One repository per component; the album, image-select and photo factories all take this same
     * memoized provider.
     */
    public Provider<PhotoRepository> albumViewModelProvider;
    public AlbumViewModel_Factory albumViewModelFactory;
    /**
     * Memoized, so every get() from this component, including through the map entry, returns the
     * same ImageSelectViewModel object.
     */
    public Provider<ImageSelectViewModel> imageSelectViewModelProvider;
    public PhotoViewModel_Factory photoViewModelFactory;

    public ImageSelectComponent(AppComponent appComponent, ImageSelectModule module){

      // Stored first because viewModelFactories() reads it on every call; the field is declared at
      // the end of the class.
      this.appComponent = appComponent;

      // The repository's sources come from the parent's content resolver, its two web-API
      // providers and its context, each wrapped in a small provider here.
      ServiceProvider refer = new ServiceProvider(1,appComponent.contentResolverProvider);
      ProviderSwitch googleRefer =  new ProviderSwitch(appComponent.googleApiProvider,
              appComponent.contextSwitch,1);
      AppProvider insRefer =  new AppProvider(appComponent.contextSwitch,
              appComponent.instagramApiProvider);
      ProviderSwitch dropRefer = new ProviderSwitch(appComponent.contextProvider,
              appComponent.contextSwitch,0);
      // These are the parent's own objects, passed by reference, so the repository shares them
      // with the parent's user and cart repositories.
      SingleProviderSwitch gsonRefer = appComponent.gsonSwitch;
      ServiceProvider cartRefer = appComponent.serviceProvider;

      // The same ImageLibraryProviderSwitch class as the parent's field, built here from other
      // inputs and a different trailing number, and used as a PhotoRepository provider.
      ImageLibraryProviderSwitch albumViewModelSwitch = new ImageLibraryProviderSwitch(refer,googleRefer,gsonRefer,
              insRefer,dropRefer,cartRefer,0);


      this.albumViewModelProvider = DoubleCheck.provider(albumViewModelSwitch);

      this.albumViewModelFactory = new AlbumViewModel_Factory(albumViewModelProvider,appComponent.contextSwitch);

      // Combines the photo repository with three parent providers; it is wrapped in DoubleCheck
      // below.
      ImageSelectViewModel_Factory imageSelectFactory = new ImageSelectViewModel_Factory(albumViewModelProvider,
              appComponent.imageSelectProvider, appComponent.cartRepositoryProvider,
              appComponent.contextServiceProvider);

      this.imageSelectViewModelProvider = DoubleCheck.provider(imageSelectFactory);

      // Both this and dependencyRefer receive the memoized view-model provider, so they see the
      // same ImageSelectViewModel as the map entry.
      ImageSelectProvider photoImageSelect = new ImageSelectProvider(module,imageSelectViewModelProvider);

      ViewModelDependencyProvider dependencyRefer = new ViewModelDependencyProvider(
              module,
              imageSelectViewModelProvider,2
      );


      PhotoViewModel_Factory photoViewModelFactory = new PhotoViewModel_Factory(albumViewModelProvider,
              appComponent.imageLibraryProviderSwitch,appComponent.contextSwitch,photoImageSelect,dependencyRefer);

      this.photoViewModelFactory = photoViewModelFactory;

    }

    /**
     * Each inject method assigns a newly built factory, so screens never hold the same factory
     * object, though the providers inside it are shared.
     */
    @Override
    public final void injectDropboxAlbum(DropboxAlbumFragment fragment) {
        fragment.viewModelProvider = viewModelFactories();
    }

    @Override
    public final void injectFbAlbum(FBAlbumFragment fragment) {
        fragment.viewModelProvider = viewModelFactories();
    }

    @Override
    public final void injectBasePhoto(BasePhotoFragment fragment) {
        fragment.viewModelProvider = viewModelFactories();
    }


    @Override
    public final void injectImageSelect(ImageSelectActivity activity) {
        activity.viewModelProvider = viewModelFactories();

    }


    @Override
    public final void injectAlbum(AlbumFragment fragment) {
        fragment.viewModelProvider = viewModelFactories();
    }

    /**
     * Rebuilt on every call: the 20 parent entries in the same order as
     * AppComponent.viewModelFactories(), then this component's three, for 23 in all, which matches
     * the expected size.
     */
    public final DaggerViewModelFactory viewModelFactories() {
        // App-wide ViewModel providers plus the image selector's own ones
        Map mapBuilder = DaggerCollections.newLinkedHashMapWithExpectedSize(23);
        AppComponent component = appComponent;
        Map factories = mapBuilder;
        factories.put(SplashViewModel.class, component.serviceBundleProvider);
        factories.put(HomeViewModel2.class, component.homeViewModel2Factory);
        factories.put(AccountViewModel.class, component.accountViewModelFactory);
        factories.put(SignUpViewModel.class, component.signUpViewModelFactory);
        factories.put(BasicViewModel.class, BasicViewModelFactory.InstanceHolder.INSTANCE);
        factories.put(HomeViewModel.class, component.homeViewModelFactory);
        factories.put(CatalogViewModel.class, component.extraViewModelSwitch);
        factories.put(ProductDetailViewModel.class, component.photoViewModelFactory);
        factories.put(ProductVariantViewModel.class, component.productVariantViewModelSwitch);
        factories.put(CartViewModel.class,component.cartViewModelFactory);
        factories.put(IxritraViewModel.class,component.ixritraProvider);
        factories.put(AddAddressViewModel.class,component.addAddressViewModelProvider);
        factories.put(AddressViewModel.class,component.addressViewModelProvider);
        factories.put(UploadViewModel.class,component.uploadViewModelProvider);
        factories.put(PlaceOrderViewModel.class,component.placeOrderViewModelFactory);
        factories.put(OrderViewModel.class,component.orderViewModelProvider);
        factories.put(ChangePasswordViewModel.class,component.changePasswordViewModelSwitch);
        factories.put(DraftViewModel.class,component.draftViewModelFactory);
        factories.put(CartViewModel2.class,component.cartViewModel2Switch);
        factories.put(AddressSignupViewModel.class,component.addressSignupViewModelFactory);
        // A key already put above would be overwritten, so these three keys must stay distinct
        // from the parent's.
        factories.put(AlbumViewModel.class,albumViewModelFactory);
        factories.put(PhotoViewModel.class,photoViewModelFactory);
        factories.put(ImageSelectViewModel.class,imageSelectViewModelProvider);
        Map map = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
        return new DaggerViewModelFactory(map);
    }

    /**
     * Set first in the constructor and read by every viewModelFactories() call.
     */
    public final AppComponent appComponent;
}
