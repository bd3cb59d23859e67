package productui;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.z0_2;

import app.data.repo.ProductRepo;

import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductDetail;

import ic.Intrinsics;

public final class ProductDetailViewModel extends z0_2 {
    public final ProductRepo productRepo;

    /**
     * Created in the constructor. selectedProduct starts null and stays so until it is assigned.
     */
    public final i0_2<ProductDetail> productDetail;

    public Product selectedProduct;

    public ProductDetailViewModel(ProductRepo productRepo) {
        Intrinsics.f(productRepo, "productRepo");
        this.productRepo = productRepo;
        productDetail = new i0_2<>();
    }
}
