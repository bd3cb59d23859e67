/*
 * Supplies one of three results by classId: 0 builds a ProductRepo and 1 an OrderViewModel, each
 * from two providers, while any other id returns the product held by an ImageSelectViewModel.
 * secondProvider is a Provider for ids 0 and 1 but an ImageSelectOwner for the last case, which
 * the two-argument constructor sets up with id 2.
 */
package app.data.repo;

import app.cart.ProductDao;
import app.imageselect.ImageSelectOwner;
import app.myorder.OrderViewModel;
import app.network.ApiService;
import com.tormevan.instabook.ui.imageSelector.ImageSelectViewModel;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageSelectProvider implements Factory {
    public final int classId;
    public final Object secondProvider;
    public final Provider firstProvider;

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new ProductRepo((ProductDao) this.firstProvider.get(), (ApiService) ((Provider) this.secondProvider).get());
            case 1:
                return new OrderViewModel((OrderRepo) this.firstProvider.get(), (AppRepo) ((Provider) this.secondProvider).get());
            default:
                // This cast needs the two-argument constructor; a Provider stored here by the
                // three-argument one fails with ClassCastException.
                ImageSelectOwner imageSelectOwner = (ImageSelectOwner) this.secondProvider;
                ImageSelectViewModel imageSelectViewModel = (ImageSelectViewModel) this.firstProvider.get();
                // Only checks that the owner is non-null; a null owner throws
                // NullPointerException.
                imageSelectOwner.getClass();
                Intrinsics.checkNotNullParameter(imageSelectViewModel, "imageSelectViewModel");
                return imageSelectViewModel.getProduct();
        }
    }

    public ImageSelectProvider(Provider provider, Provider provider2, int i) {
        this.classId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public ImageSelectProvider(ImageSelectOwner imageSelectOwner, Provider provider) {
        this.classId = 2;
        this.secondProvider = imageSelectOwner;
        this.firstProvider = provider;
    }
}
