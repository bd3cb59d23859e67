/*
 * ViewModel keeping the product repository, an observable ProductDetail that starts empty, and a
 * selected product that stays null until a caller sets it.
 */
package productui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repo.ProductRepo;

import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailViewModel extends ViewModel {
    public final ProductRepo productRepo;

    public final MutableLiveData<ProductDetail> productDetail;

    public Product selectedProduct;

    public ProductDetailViewModel(ProductRepo productRepo) {
        // Fails fast on a null repository.
        Intrinsics.checkNotNullParameter(productRepo, "productRepo");
        this.productRepo = productRepo;
        productDetail = new MutableLiveData<>();
    }
}
