/*
 * Holds one image entry for a product, filled by the constructor or by Gson under the JSON keys in
 * the annotations. equals, hashCode and toString use all four fields.
 */
package com.tormevan.instabook.model.db;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductImage {
    private final int id;
    @SerializedName("image")
    private final String imageUrl;
    @SerializedName("product_id")
    private final int productId;
    @SerializedName("is_primary_image")
    private final int isPrimary;

    /**
     * The parameter order puts imageUrl last, unlike the field order, and only imageUrl is
     * null-checked.
     */
    public ProductImage(int id, int productId, int isPrimary, String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.id = id;
        this.imageUrl = imageUrl;
        this.productId = productId;
        this.isPrimary = isPrimary;
    }

    @Override
    public final int hashCode() {
        // For id 1, an imageUrl hash of 10, productId 2 and isPrimary 1, this gives ((1 * 31 + 10)
        // * 31 + 2) * 31 + 1 = 39464.
        return ((this.id * 31 + this.imageUrl.hashCode()) * 31 + this.productId) * 31 + this.isPrimary;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getProductId() {
        return this.productId;
    }

    /**
     * Returns the stored int as is; nothing here turns it into a boolean, so callers compare the
     * number themselves.
     */
    public final int isPrimary() {
        return this.isPrimary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductImage)) {
            return false;
        }
        ProductImage image = (ProductImage) o;
        if (id != image.id) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, image.imageUrl)) {
            return false;
        }
        if (productId != image.productId) {
            return false;
        }
        return isPrimary == image.isPrimary;
    }

    @Override
    public final String toString() {
        return "ProductImage(id=" + this.id + ", imageUrl=" + this.imageUrl + ", productId=" + this.productId + ", isPrimary=" + this.isPrimary + ")";
    }

    /**
     * The isPrimary column under the getter name the insert adapter binds from.
     */
    public final int getIsPrimary() {
        return this.isPrimary;
    }
}
