/*
 * Builds an immutable ProductModel by copying fields out of a database Product. It pairs them with
 * a category id that the caller supplies rather than reading it from the Product. The constructor
 * reads every value first and checks that title and productType are non-null, and only then
 * assigns the fields. The stored price is an Integer derived by an int cast of the product's
 * price. equals and hashCode cover all nine fields, so the same product paired with two different
 * category ids gives two unequal models.
 */
package com.tormevan.instabook.model;


import com.tormevan.instabook.model.db.Product;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of a Product plus the category id it was built for. title and productType are
 * passed to Intrinsics.checkNotNullParameter. thumbnailUrl, altThumbnailUrl, size and minPageCount
 * may be null.
 */
public final class ProductModel {
    private final String altThumbnailUrl;
    /**
     * categoryID comes from the constructor argument, not from product, and takes part in equality
     * and hashing.
     */
    private final int categoryID;
    private final int id;
     private final Integer minPageCount;
     /**
      * price holds whole units only, because of the (int) cast in the constructor.
      */
     private final Integer price;
     private final String productType;
     private final String size;
     private final String thumbnailUrl;
     private final String title;

    public ProductModel( Product product,  int categoryID) {
        // A null product throws before any getter is called.
        Intrinsics.checkNotNullParameter(product, "product");
        int productId = product.getId();
        String title = product.getTitle();
        String thumbnailUrl = product.getThumbnailUrl();
        String altThumbnailUrl = product.getAltThumbnailUrl();
        String size = product.getSize();
        // If getPrice returns a fractional value, the (int) cast truncates toward zero, so 12.99
        // becomes 12. Integer.valueOf then boxes the result.
        Integer price = Integer.valueOf((int)product.getPrice());
        String productType = product.getProductType();
        Integer minPageCount =  product.getMinPageCount();
        // These checks run after all reads but before any assignment, so a null title or
        // productType throws and no ProductModel is produced. hashCode depends on both fields
        // being non-null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.id = productId;
        this.categoryID = categoryID;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.altThumbnailUrl = altThumbnailUrl;
        this.size = size;
        this.price = price;
        this.productType = productType;
        this.minPageCount = minPageCount;
    }
    public final String getAltThumbnailUrl() {
        return this.altThumbnailUrl;
    }
    public final int getCategoryId() {
        return this.categoryID;
    }
    public final int getId() {
        return this.id;
    }
    public final Integer getMinPageCount() {
        return this.minPageCount;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductModel)) {
            return false;
        }
        ProductModel productModel = (ProductModel) obj;
        // Returns false at the first differing field. price and minPageCount are Integers, and
        // areEqual compares them by value, not by reference.
        if (this.id != productModel.id || this.categoryID != productModel.categoryID || !Intrinsics.areEqual(
                this.title,
                productModel.title
            ) || !Intrinsics.areEqual(this.thumbnailUrl, productModel.thumbnailUrl) || !Intrinsics.areEqual(
                this.altThumbnailUrl,
                productModel.altThumbnailUrl
            ) || !Intrinsics.areEqual(this.size, productModel.size) || !Intrinsics.areEqual(this.price, productModel.price) || !Intrinsics.areEqual(
                this.productType,
                productModel.productType
            ) || !Intrinsics.areEqual(this.minPageCount, productModel.minPageCount)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Example: id 2 and categoryID 3 give (2*31+3)*31 = 2015 before title is folded in.
        int idHash = ((this.id * 31) + this.categoryID) * 31;
        // title is folded in as (hash + title.hashCode()) * 31. Each nullable field after it adds
        // 0 when null and is then multiplied by 31.
        int titleHash = (idHash + this.title.hashCode()) * 31;
        String thumbnail = this.thumbnailUrl;
        // i holds the minPageCount hash and stays 0 when minPageCount is null.
        int i = 0;
        int hashCode = (titleHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String altThumbnail = this.altThumbnailUrl;
        int hashCode2 = (hashCode + (altThumbnail == null ? 0 : altThumbnail.hashCode())) * 31;
        String sizeValue = this.size;
        int hashCode3 = (hashCode2 + (sizeValue == null ? 0 : sizeValue.hashCode())) * 31;
        Integer priceValue = this.price;
        int hashCode4 = (hashCode3 + (priceValue == null ? 0 : priceValue.hashCode())) * 31;
        // productType is folded in as (hash + productType.hashCode()) * 31, the same way as title.
        int productTypeHash = (hashCode4 + this.productType.hashCode()) * 31;
        Integer minPages = this.minPageCount;
        if (minPages != null) {
            i = minPages.hashCode();
        }
        // minPageCount is added last, with no trailing multiply by 31.
        return productTypeHash + i;
    }



    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductModel(id=");
        sb.append(this.id);
        sb.append(", categoryID=");
        sb.append(this.categoryID);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", altThumbnailUrl=");
        sb.append(this.altThumbnailUrl);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", minPageCount=");
        sb.append(this.minPageCount);
        sb.append(')');
        return sb.toString();
    }
}
