/*
 * Holds providers rather than repository instances, so nothing is resolved when the factory is
 * built. Creation waits until get() asks for a PlaceOrderViewModel, and the providers' own scoping
 * decides whether repositories are shared between view models.
 */
package app.order;

import app.data.repo.AddressRepo;
import app.data.repo.CartRepo;
import app.data.repo.OrderRepo;
import app.data.repo.ProductVariantRepo;
import app.prefs.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads all five providers, in constructor order, and builds a new PlaceOrderViewModel.
 */
public final class PlaceOrderViewModelFactory implements Factory {
    /**
     * Typed fields over raw constructor parameters: the unchecked assignment below is where a
     * wrongly typed provider slips in unnoticed.
     */
    private final Provider<CartRepo> cartRepoProvider;
    private final Provider<OrderRepo> orderRepoProvider;
    private final Provider<ProductVariantRepo> productVariantRepoProvider;
    private final Provider<AddressRepo> addressRepoProvider;
    private final Provider<PrefsStore> storageProvider;

    /**
     * Raw provider types: each must supply the type its field declares, or get() fails with
     * ClassCastException.
     */
    public PlaceOrderViewModelFactory(Provider cartRepoProvider, Provider orderRepoProvider,
            Provider productVariantRepoProvider, Provider addressRepoProvider, Provider storageProvider) {
        this.cartRepoProvider = cartRepoProvider;
        this.orderRepoProvider = orderRepoProvider;
        this.productVariantRepoProvider = productVariantRepoProvider;
        this.addressRepoProvider = addressRepoProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Each provider may return a fresh or a shared object. Nothing here caches the result, so
        // two get() calls can produce view models over different repositories.
        CartRepo cartRepo = this.cartRepoProvider.get();
        OrderRepo orderRepo = this.orderRepoProvider.get();
        ProductVariantRepo productVariantRepo = this.productVariantRepoProvider.get();
        AddressRepo addressRepo = this.addressRepoProvider.get();
        PrefsStore storage = this.storageProvider.get();
        return new PlaceOrderViewModel(cartRepo, orderRepo, productVariantRepo, addressRepo, storage);
    }
}
