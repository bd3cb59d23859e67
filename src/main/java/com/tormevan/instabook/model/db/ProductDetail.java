/*
 * Groups a Product with its Category and tech specs, plus offers and productImages lists that
 * callers assign to the public fields after construction. The offer methods consider only the
 * first offer, and only when the category type matches exactly. They all go through getOffers,
 * which throws until offers is assigned. equals, hashCode and toString use only product, category
 * and productTechSpecs, so two details that differ only in offers or images are equal.
 */
package com.tormevan.instabook.model.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductDetail {
    private final Product product;
    private final Category category;
    private final List<ProductTechSpec> productTechSpecs;
    /**
     * The constructor leaves this null; getOffers throws until a caller assigns this public field.
     */
    public List<Offer> offers;
    public List<ProductImage> productImages;

    /**
     * productTechSpecs arrives as a raw ArrayList and is stored as given, without a null check or
     * copy.
     */
    public ProductDetail(Product product, Category category, ArrayList productTechSpecs) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(category, "category");
        this.product = product;
        this.category = category;
        this.productTechSpecs = productTechSpecs;
    }

    // Offers only apply to photobooks.
    public final Double getFirstOfferPrice() {
        // getOffers() runs before the category check, so an unassigned offers list throws even for
        // other categories. The "IXRITRA" match is exact and case-sensitive.
        if (!getOffers().isEmpty() && Intrinsics.areEqual(this.category.getCategoryType(), "IXRITRA")) {
            Offer offer = CollectionsKt.firstOrNull(getOffers());
            if (offer != null) {
                // The offer's price can itself be null, so a present offer may still yield null
                // and make isOfferAvailable false.
                return offer.getOfferPrice();
            }
        }
        return null;
    }

    public final boolean isOfferBelowProductPrice() {
        if (getOffers().isEmpty() || !Intrinsics.areEqual(this.category.getCategoryType(), "IXRITRA")) {
            return false;
        }
        Offer offer = CollectionsKt.firstOrNull(getOffers());
        Double offerPrice = offer != null ? offer.getOfferPrice() : null;
        // A missing offer price becomes Double.MAX_VALUE so the comparison fails. With a product
        // price of 100.0, an offer of 80.0 gives true and a null offer price gives false.
        return (offerPrice != null ? offerPrice : Double.MAX_VALUE) < this.product.getPrice();
    }

    public final List<Offer> getOffers() {
        List<Offer> list = this.offers;
        if (list != null) {
            return list;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the throw on the next
        // line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("offers");
        throw null;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final List<ProductImage> getProductImages() {
        List<ProductImage> list = this.productImages;
        if (list != null) {
            return list;
        }
        // Same guard as getOffers: reading images before productImages is assigned throws.
        Intrinsics.throwUninitializedPropertyAccessException("productImages");
        throw null;
    }

    public final List<ProductTechSpec> getProductTechSpecs() {
        return this.productTechSpecs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductDetail)) {
            return false;
        }
        ProductDetail detail = (ProductDetail) o;
        if (!Intrinsics.areEqual(product, detail.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, detail.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(productTechSpecs, detail.productTechSpecs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to (product.hashCode() * 31 + category.hashCode()) * 31 +
        // productTechSpecs.hashCode(), built from the same three fields as equals.
        return this.productTechSpecs.hashCode() + ((this.category.hashCode() + (this.product.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ProductDetail(product=" + this.product + ", category=" + this.category + ", productTechSpecs=" + this.productTechSpecs + ")";
    }

    /**
     * True when the product has an offer that applies, which only photobooks have (see
     * getFirstOfferPrice).
     */
    public final boolean isOfferAvailable() {
        return getFirstOfferPrice() != null;
    }
}
