/*
 * Immutable snapshot of a featured item: the constructor copies the id, text, thumbnail and the
 * product and category ids out of a FeaturedItem, stores the two flags the caller supplies, and
 * takes the type and name from an optional Category. Nothing changes after construction. equals,
 * hashCode and toString all cover the same ten fields, so two instances built from equal inputs
 * compare equal and hash equal.
 */
package com.tormevan.instabook.model;

import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.FeaturedItem;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureItemModel {
    private final int id;
    private final String thumbnailUrl;
    private final String title;
    private final String description;
    private final boolean isSingleProduct;
    private final Integer categoryID;
    private final Integer productID;
    private final boolean hasSubCategories;
    private final String categoryType;
    private final String categoryName;

    /**
     * featuredItem must be non-null because its getters are called unconditionally, while category
     * may be null. The two flags are not derived from the item, so the caller decides whether it
     * counts as a single product or has subcategories.
     */
    public FeatureItemModel(FeaturedItem featuredItem,
                            boolean isSingleProduct,
                            boolean hasSubCategories,
                            Category category) {
        this.id = featuredItem.getId();
        this.title = featuredItem.getTitle();
        this.description = featuredItem.getDescription();
        this.thumbnailUrl = featuredItem.getThumbnailUrl();
        this.productID = featuredItem.getProductID();
        this.categoryID = featuredItem.getCategoryID();
        this.isSingleProduct = isSingleProduct;
        this.hasSubCategories = hasSubCategories;
        // A null category leaves both categoryType and categoryName null rather than empty, so
        // callers of those two getters must expect null.
        this.categoryType = category != null ? category.getCategoryType() : null;
        this.categoryName = category != null ? category.getCategoryName() : null;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public boolean hasSubCategories() {
        return hasSubCategories;
    }

    public Integer getProductID() {
        return productID;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public boolean isSingleProduct() {
        return isSingleProduct;
    }

    @Override
    public String toString() {
        return "FeatureItemModel(" +
                "id=" + id +
                ", title=" + title +
                ", description=" + description +
                ", thumbnailUrl=" + thumbnailUrl +
                ", productID=" + productID +
                ", categoryID=" + categoryID +
                ", isSingleProduct=" + isSingleProduct +
                ", hasSubCategories=" + hasSubCategories +
                ", categoryType=" + categoryType +
                ", categoryName=" + categoryName +
                ')';
    }

    @Override
    public int hashCode() {
        // Folds each field into the running value with multiplier 31, in the same order that
        // equals compares them. A null reference adds 0 and each boolean adds 1 or 0, so id 7 with
        // every later field null or false gives 7 multiplied by 31 nine times, wrapping on int
        // overflow.
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0);
        result = 31 * result + (productID != null ? productID.hashCode() : 0);
        result = 31 * result + (categoryID != null ? categoryID.hashCode() : 0);
        result = 31 * result + (isSingleProduct ? 1 : 0);
        result = 31 * result + (hasSubCategories ? 1 : 0);
        result = 31 * result + (categoryType != null ? categoryType.hashCode() : 0);
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureItemModel)) return false;
        FeatureItemModel that = (FeatureItemModel) o;
        if (id != that.id) return false;
        // Intrinsics.areEqual is Kotlin's null-safe equality: two nulls match, and otherwise the
        // first argument's equals decides.
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(description, that.description))
            return false;
        if (!Intrinsics.areEqual(thumbnailUrl, that.thumbnailUrl))
            return false;
        if (!Intrinsics.areEqual(productID, that.productID))
            return false;
        if (!Intrinsics.areEqual(categoryID, that.categoryID))
            return false;
        if (isSingleProduct != that.isSingleProduct) return false;
        if (hasSubCategories != that.hasSubCategories) return false;
        if (!Intrinsics.areEqual(categoryType, that.categoryType))
            return false;
        return Intrinsics.areEqual(categoryName, that.categoryName);
    }
}
