/*
 * Holds one product variant row with paired default and Arabic texts, three prices and the id of a
 * cart item. The getLocalized* methods choose between each pair by checking whether
 * AppSession.language equals "ar"; that check is null-safe, so a null language gives the default
 * text. The equals, hashCode and toString methods cover all 22 fields in declaration order,
 * including the mutable cart_item_id. Changing that id through setCartItemId therefore changes
 * both equality and hash.
 */
package com.tormevan.instabook.model.db;


import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class ProductVariant {

    private final int product_variants_id;

    private final int product_id;

    private final String type;

    private final String type_text;

    private final String type_text_ar;

    private final String size;

    private final String image_url;

    private final String description;

    private final String description_ar;

    /**
     * The three prices are primitive doubles. equals compares them as boxed Double values and
     * hashCode uses their bit patterns, so the two methods agree even for NaN and signed zero.
     */
    private final double price;

    private final double offer_price;

    private final double extra_page_price;

    private final String price_text;

    private final String price_text_ar;

    /**
     * The minimum dimensions are kept as strings, not numbers, and are compared as text in equals.
     */
    private final String minimum_width;

    private final String minimum_height;

    private final String information_text;

    private final String information_text_ar;

    private final int status;

    private final String created_at;

    private final String updated_at;

    /**
     * The only non-final field. Because equals and hashCode include it, an instance must not have
     * it changed while it sits in a HashSet or serves as a HashMap key, or later lookups will miss
     * it.
     */
    private int cart_item_id;

    public ProductVariant(int product_variants_id, int product_id, String type, String type_text, String type_text_ar, String size, String image_url, String description, String description_ar, double price, double offer_price, double extra_page_price, String price_text, String price_text_ar, String minimum_width, String minimum_height, String information_text, String information_text_ar, int status, String created_at, String updated_at, int cart_item_id) {
        // Only these nine strings go through Intrinsics.checkNotNullParameter. The other six
        // strings (description, description_ar, information_text, information_text_ar, created_at,
        // updated_at) do not, and equals and hashCode treat those six as possibly null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(type_text, "type_text");
        Intrinsics.checkNotNullParameter(type_text_ar, "type_text_ar");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(image_url, "image_url");
        Intrinsics.checkNotNullParameter(price_text, "price_text");
        Intrinsics.checkNotNullParameter(price_text_ar, "price_text_ar");
        Intrinsics.checkNotNullParameter(minimum_width, "minimum_width");
        Intrinsics.checkNotNullParameter(minimum_height, "minimum_height");
        this.product_variants_id = product_variants_id;
        this.product_id = product_id;
        this.type = type;
        this.type_text = type_text;
        this.type_text_ar = type_text_ar;
        this.size = size;
        this.image_url = image_url;
        this.description = description;
        this.description_ar = description_ar;
        this.price = price;
        this.offer_price = offer_price;
        this.extra_page_price = extra_page_price;
        this.price_text = price_text;
        this.price_text_ar = price_text_ar;
        this.minimum_width = minimum_width;
        this.minimum_height = minimum_height;
        this.information_text = information_text;
        this.information_text_ar = information_text_ar;
        this.status = status;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.cart_item_id = cart_item_id;
    }

    // Falls back to the default description when the Arabic one is null or empty.
    public final String getLocalizedDescription() {
        // Outside Arabic the default description is returned as is, and it may be null, since the
        // constructor does not check it.
        return Intrinsics.areEqual(AppSession.language, "ar") ? (this.description_ar == null || this.description_ar.length() == 0) ? this.description : this.description_ar : this.description;
    }

    public final String getLocalizedInformationText() {
        // Unlike the description and type text, there is no fallback here: in Arabic a null or
        // empty information_text_ar is returned unchanged.
        return Intrinsics.areEqual(AppSession.language, "ar") ? this.information_text_ar : this.information_text;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in the same field order as equals. For example, ids
        // 5 and 7 give (5 * 31 + 7) * 31 = 5022 before type is added.
        int idsHash = ((this.product_variants_id * 31) + this.product_id) * 31;
        int typeHash = (idsHash + this.type.hashCode()) * 31;
        int typeTextHash = (typeHash + this.type_text.hashCode()) * 31;
        int typeTextArHash = (typeTextHash + this.type_text_ar.hashCode()) * 31;
        int sizeHash = (typeTextArHash + this.size.hashCode()) * 31;
        int imageUrlHash = (sizeHash + this.image_url.hashCode()) * 31;
        String description = this.description;
        // The six fields not passed to Intrinsics.checkNotNullParameter in the constructor are
        // hashed inline with a null guard and add 0 when null.
        int descriptionHash = (imageUrlHash + (description == null ? 0 : description.hashCode())) * 31;
        String description_ar = this.description_ar;
        int descriptionArHash = (descriptionHash + (description_ar == null ? 0 : description_ar.hashCode())) * 31;
        long priceBits = Double.doubleToLongBits(this.price);
        long offerPriceBits = Double.doubleToLongBits(this.offer_price);
        long extraPagePriceBits = Double.doubleToLongBits(this.extra_page_price);
        // Each double's 64 bits are folded to an int by XORing the high and low halves, the same
        // as Double.hashCode. Equal Double values therefore hash equally.
        int pricesHash = (((((descriptionArHash + ((int) ((priceBits >>> 32) ^ priceBits))) * 31) + ((int) ((offerPriceBits >>> 32) ^ offerPriceBits))) * 31) + ((int) ((extraPagePriceBits >>> 32) ^ extraPagePriceBits))) * 31;
        int priceTextHash = (pricesHash + this.price_text.hashCode()) * 31;
        int priceTextArHash = (priceTextHash + this.price_text_ar.hashCode()) * 31;
        int minimumWidthHash = (priceTextArHash + this.minimum_width.hashCode()) * 31;
        int minimumHeightHash = (minimumWidthHash + this.minimum_height.hashCode()) * 31;
        String information_text = this.information_text;
        int informationTextHash = (minimumHeightHash + (information_text == null ? 0 : information_text.hashCode())) * 31;
        String information_text_ar = this.information_text_ar;
        // The primitive status is added directly in the same step that folds in
        // information_text_ar.
        int statusHash = (((informationTextHash + (information_text_ar == null ? 0 : information_text_ar.hashCode())) * 31) + this.status) * 31;
        String created_at = this.created_at;
        int createdAtHash = (statusHash + (created_at == null ? 0 : created_at.hashCode())) * 31;
        String updated_at = this.updated_at;
        // cart_item_id is the last term and is added without a further multiply.
        return ((createdAtHash + (updated_at != null ? updated_at.hashCode() : 0)) * 31) + this.cart_item_id;
    }

    public final String getLocalizedPriceText() {
        // No fallback: in Arabic an empty price_text_ar is returned as the empty string.
        return Intrinsics.areEqual(AppSession.language, "ar") ? this.price_text_ar : this.price_text;
    }

    public final String getLocalizedTypeText() {
        // Falls back to type_text only when type_text_ar is empty. No null test is needed because
        // the constructor rejects a null type_text_ar. Example: with language "ar" and
        // type_text_ar "", the result is type_text.
        return Intrinsics.areEqual(AppSession.language, "ar") ? (this.type_text_ar.length() == 0) ? this.type_text : this.type_text_ar : this.type_text;
    }

    /**
     * The only mutator. It alters the result of equals and hashCode for this instance.
     */
    public final void setCartItemId(int cartItemId) {
        this.cart_item_id = cartItemId;
    }

    public final int getCartItemId() {
        return this.cart_item_id;
    }

    public final String getCreatedAt() {
        return this.created_at;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionAr() {
        return this.description_ar;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The identity shortcut skips the field-by-field comparison when both references are the
        // same object.
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(obj instanceof ProductVariant)) {
            return false;
        }
        ProductVariant productVariant = (ProductVariant) obj;
        // The int ids are compared first, so most unequal variants exit before any string
        // comparison.
        if (this.product_variants_id != productVariant.product_variants_id) {
            return false;
        }
        if (this.product_id != productVariant.product_id) {
            return false;
        }
        String type = this.type;
        String otherType = productVariant.type;
        if (!Intrinsics.areEqual(type, otherType)) {
            return false;
        }
        String type_text = this.type_text;
        String otherTypeText = productVariant.type_text;
        if (!Intrinsics.areEqual(type_text, otherTypeText)) {
            return false;
        }
        String type_text_ar = this.type_text_ar;
        String otherTypeTextAr = productVariant.type_text_ar;
        if (!Intrinsics.areEqual(type_text_ar, otherTypeTextAr)) {
            return false;
        }
        String size = this.size;
        String otherSize = productVariant.size;
        if (!Intrinsics.areEqual(size, otherSize)) {
            return false;
        }
        String image_url = this.image_url;
        String otherImageUrl = productVariant.image_url;
        if (!Intrinsics.areEqual(image_url, otherImageUrl)) {
            return false;
        }
        String description = this.description;
        String otherDescription = productVariant.description;
        if (!Intrinsics.areEqual(description, otherDescription)) {
            return false;
        }
        String description_ar = this.description_ar;
        String otherDescriptionAr = productVariant.description_ar;
        if (!Intrinsics.areEqual(description_ar, otherDescriptionAr)) {
            return false;
        }
        // Boxing makes areEqual use Double.equals rather than ==. NaN then equals NaN, and 0.0
        // differs from -0.0, which matches the bit-based hash.
        Double price = Double.valueOf(this.price);
        Double otherPrice = Double.valueOf(productVariant.price);
        if (!Intrinsics.areEqual(price, otherPrice)) {
            return false;
        }
        Double offerPrice = Double.valueOf(this.offer_price);
        Double otherOfferPrice = Double.valueOf(productVariant.offer_price);
        if (!Intrinsics.areEqual(offerPrice, otherOfferPrice)) {
            return false;
        }
        Double extraPagePrice = Double.valueOf(this.extra_page_price);
        Double otherExtraPagePrice = Double.valueOf(productVariant.extra_page_price);
        if (!Intrinsics.areEqual(extraPagePrice, otherExtraPagePrice)) {
            return false;
        }
        String price_text = this.price_text;
        String otherPriceText = productVariant.price_text;
        if (!Intrinsics.areEqual(price_text, otherPriceText)) {
            return false;
        }
        String price_text_ar = this.price_text_ar;
        String otherPriceTextAr = productVariant.price_text_ar;
        if (!Intrinsics.areEqual(price_text_ar, otherPriceTextAr)) {
            return false;
        }
        String minimum_width = this.minimum_width;
        String otherMinimumWidth = productVariant.minimum_width;
        if (!Intrinsics.areEqual(minimum_width, otherMinimumWidth)) {
            return false;
        }
        String minimum_height = this.minimum_height;
        String otherMinimumHeight = productVariant.minimum_height;
        if (!Intrinsics.areEqual(minimum_height, otherMinimumHeight)) {
            return false;
        }
        String information_text = this.information_text;
        String otherInformationText = productVariant.information_text;
        if (!Intrinsics.areEqual(information_text, otherInformationText)) {
            return false;
        }
        String information_text_ar = this.information_text_ar;
        String otherInformationTextAr = productVariant.information_text_ar;
        if (!Intrinsics.areEqual(information_text_ar, otherInformationTextAr)) {
            return false;
        }
        if (this.status != productVariant.status) {
            return false;
        }
        String created_at = this.created_at;
        String otherCreatedAt = productVariant.created_at;
        if (!Intrinsics.areEqual(created_at, otherCreatedAt)) {
            return false;
        }
        String updated_at = this.updated_at;
        String otherUpdatedAt = productVariant.updated_at;
        if (!Intrinsics.areEqual(updated_at, otherUpdatedAt)) {
            return false;
        }
        // cart_item_id takes part in equality, so two otherwise identical variants in different
        // cart items are unequal.
        return this.cart_item_id == productVariant.cart_item_id;
    }

    public final double getExtraPagePrice() {
        return this.extra_page_price;
    }

    public final String getImageUrl() {
        return this.image_url;
    }

    public final String getInformationText() {
        return this.information_text;
    }

    public final String getInformationTextAr() {
        return this.information_text_ar;
    }

    public final String getMinimumHeight() {
        return this.minimum_height;
    }

    public final String getMinimumWidth() {
        return this.minimum_width;
    }

    public final double getOfferPrice() {
        return this.offer_price;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getPriceText() {
        return this.price_text;
    }

    public final String getPriceTextAr() {
        return this.price_text_ar;
    }

    public final int getProductId() {
        return this.product_id;
    }

    public final int getProductVariantsId() {
        return this.product_variants_id;
    }

    public final String getSize() {
        return this.size;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every field is printed in declaration order, and null strings print as "null".
        StringBuilder builder = new StringBuilder("ProductVariant(product_variants_id=");
        builder.append(this.product_variants_id);
        builder.append(", product_id=");
        builder.append(this.product_id);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", type_text=");
        builder.append(this.type_text);
        builder.append(", type_text_ar=");
        builder.append(this.type_text_ar);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", image_url=");
        builder.append(this.image_url);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", description_ar=");
        builder.append(this.description_ar);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", offer_price=");
        builder.append(this.offer_price);
        builder.append(", extra_page_price=");
        builder.append(this.extra_page_price);
        builder.append(", price_text=");
        builder.append(this.price_text);
        builder.append(", price_text_ar=");
        builder.append(this.price_text_ar);
        builder.append(", minimum_width=");
        builder.append(this.minimum_width);
        builder.append(", minimum_height=");
        builder.append(this.minimum_height);
        builder.append(", information_text=");
        builder.append(this.information_text);
        builder.append(", information_text_ar=");
        builder.append(this.information_text_ar);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", created_at=");
        builder.append(this.created_at);
        builder.append(", updated_at=");
        builder.append(this.updated_at);
        builder.append(", cart_item_id=");
        builder.append(this.cart_item_id);
        builder.append(")");
        return builder.toString();
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTypeText() {
        return this.type_text;
    }

    public final String getTypeTextAr() {
        return this.type_text_ar;
    }

    public final String getUpdatedAt() {
        return this.updated_at;
    }
}
