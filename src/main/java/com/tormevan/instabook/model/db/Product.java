/*
 * Holds one catalog product. The constructor fills it, and the @SerializedName annotations give
 * the JSON keys Gson uses wherever a key differs from the field name. The getLocalized* methods
 * choose between a default field and its _ar twin by reading the shared AppSession.language value
 * on every call, so one object returns different text once the language changes. equals, hashCode
 * and toString all cover the same 26 fields in declaration order, so adding or changing a field
 * means updating all three together. Every field is final except variantListJson, which nothing in
 * this class reassigns.
 */
package com.tormevan.instabook.model.db;


import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Product {
    /**
     * Primitive fields such as this one can't hold null; equals compares them with == and hashCode
     * adds their int value directly.
     */
    private final int id;
    private final String name;
    private final String name_ar;
    private final String description;
    private final String description_ar;
    private final double price;
    private final boolean isActive;
    private final int sortOrder;
    /**
     * Unlike name and description, size and size_ar are not null-checked by the constructor, and
     * equals and hashCode both accept null here.
     */
    private final String size;
    private final String size_ar;
    @SerializedName("type")
    private final String productType;
    @SerializedName("image")
    private final String thumbnailUrl;
    @SerializedName("secondary_image")
    private final String altThumbnailUrl;
    @SerializedName("category_id")
    private final int categoryId;
    /**
     * The page-count limits, extraPagePrice and deliveryCharge are boxed, so each may be null;
     * equals treats two nulls as equal and hashCode counts a null as 0.
     */
    @SerializedName("min_page_count")
    private final Integer minPageCount;
    @SerializedName("max_page_count")
    private final Integer maxPageCount;
    @SerializedName("extra_page_price")
    private final Double extraPagePrice;
    /**
     * The JSON key here is min_width rather than a key named after the field, and the class stores
     * whatever int arrives under it without any range check.
     */
    @SerializedName("min_width")
    private final int minimumResolution;
    @SerializedName("delivery_charge")
    private final Double deliveryCharge;
    @SerializedName("information_text")
    private final String informationText;
    @SerializedName("information_text_ar")
    private final String informationText_ar;
    @SerializedName("pricing_text")
    private final String pricingText;
    @SerializedName("pricing_text_ar")
    private final String pricingText_ar;
    @SerializedName("color_codes")
    private final String colorCodes;
    @SerializedName("upload_size")
    private final int uploadSize;
    /**
     * This is the only non-final field. equals and hashCode compare it by content through
     * List.equals and List.hashCode, so element order and each ProductVariant's own equals matter.
     */
    @SerializedName("variants")
    private List<ProductVariant> variantListJson;

    /**
     * Only name, name_ar, description, description_ar and productType are checked, and each throws
     * at once if null. Every other reference argument may be null and is stored as given, the list
     * included, without a copy.
     */
    public Product(int id, String name, String name_ar, String description, String description_ar, double price, boolean isActive, int sortOrder, String size, String size_ar, String productType, String thumbnailUrl, String altThumbnailUrl, int categoryId, Integer minPageCount, Integer maxPageCount, Double extraPagePrice, int minimumResolution, Double deliveryCharge, String informationText, String informationText_ar, String pricingText, String pricingText_ar, String colorCodes, int uploadSize, List<ProductVariant> variantListJson) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(name_ar, "name_ar");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(description_ar, "description_ar");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.id = id;
        this.name = name;
        this.name_ar = name_ar;
        this.description = description;
        this.description_ar = description_ar;
        this.price = price;
        this.isActive = isActive;
        this.sortOrder = sortOrder;
        this.size = size;
        this.size_ar = size_ar;
        this.productType = productType;
        this.thumbnailUrl = thumbnailUrl;
        this.altThumbnailUrl = altThumbnailUrl;
        this.categoryId = categoryId;
        this.minPageCount = minPageCount;
        this.maxPageCount = maxPageCount;
        this.extraPagePrice = extraPagePrice;
        this.minimumResolution = minimumResolution;
        this.deliveryCharge = deliveryCharge;
        this.informationText = informationText;
        this.informationText_ar = informationText_ar;
        this.pricingText = pricingText;
        this.pricingText_ar = pricingText_ar;
        this.colorCodes = colorCodes;
        this.uploadSize = uploadSize;
        this.variantListJson = variantListJson;
    }

    // Arabic text is used when the app language is Arabic, falling back to the default text when it is empty.
    public final String getLocalizedName() {
        // Intrinsics.areEqual is null-safe, so a null AppSession.language picks the default name.
        // Because the constructor null-checks name_ar, length() can run here without its own null
        // check.
        return Intrinsics.areEqual(AppSession.language, "ar") ? (this.name_ar.length() == 0) ? name : name_ar : name;
    }

    /**
     * Same rule as getLocalizedName: with language "ar", an empty description_ar yields
     * description and any other value yields description_ar; any other language yields
     * description.
     */
    public final String getLocalizedDescription() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? (this.description_ar.length() == 0) ? description : description_ar : description;
    }

    /**
     * There is no empty-string fallback here: with language "ar" this returns informationText_ar
     * as stored, which may be null or empty since the constructor doesn't check it.
     */
    public final String getLocalizedInformationText() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? informationText_ar : informationText;
    }

    /**
     * Like getLocalizedInformationText, the Arabic branch returns pricingText_ar unchanged, null
     * or empty included.
     */
    public final String getLocalizedPricingText() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? pricingText_ar : pricingText;
    }

    /**
     * Returns size_ar unchanged when the language is "ar", even if it is null or empty, and size
     * otherwise.
     */
    public final String getLocalizedSize() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? size_ar : size;
    }

    public final String getAltThumbnailUrl() {
        return this.altThumbnailUrl;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getColorCodes() {
        return this.colorCodes;
    }

    public final Double getDeliveryCharge() {
        return this.deliveryCharge;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDescriptionAr() {
        return this.description_ar;
    }

    public final Double getExtraPagePrice() {
        return this.extraPagePrice;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInformationText() {
        return this.informationText;
    }

    public final String getInformationTextAr() {
        return this.informationText_ar;
    }

    public final Integer getMaxPageCount() {
        return this.maxPageCount;
    }

    public final Integer getMinPageCount() {
        return this.minPageCount;
    }

    public final int getMinimumResolution() {
        return this.minimumResolution;
    }

    /**
     * Returns the default name whatever the language; getLocalizedName and getTitle apply the
     * language choice.
     */
    public final String getName() {
        return this.name;
    }

    public final String getNameAr() {
        return this.name_ar;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getPricingText() {
        return this.pricingText;
    }

    public final String getPricingTextAr() {
        return this.pricingText_ar;
    }

    public final String getProductType() {
        return this.productType;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getSizeAr() {
        return this.size_ar;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final int getUploadSize() {
        return this.uploadSize;
    }

    public final List<ProductVariant> getVariantListJson() {
        return this.variantListJson;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31, in the
        // same field order as equals. For example, with id 3 and a name whose hash is 65, this
        // line gives (3 * 31 + 65) * 31 = 4898. Int overflow simply wraps.
        int result = (this.id * 31 + this.name.hashCode()) * 31;
        result = (result + this.name_ar.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = (result + this.description_ar.hashCode()) * 31;
        // The double is folded to an int by XORing the high and low halves of its bit pattern.
        // This gives the same value as Double.hashCode, so it agrees with the bitwise comparison
        // equals uses for price.
        long priceBits = Double.doubleToLongBits(this.price);
        // isActive adds 1 or 0 and sortOrder adds its own value, each followed by another multiply
        // by 31.
        result = (((result + (int) (priceBits ^ (priceBits >>> 32))) * 31 + (this.isActive ? 1 : 0)) * 31 + this.sortOrder) * 31;
        // Nullable fields add 0 when null, so a null and an empty string (hash 0) contribute the
        // same here. equals still tells them apart.
        result = (result + (this.size == null ? 0 : this.size.hashCode())) * 31;
        result = (result + (this.size_ar == null ? 0 : this.size_ar.hashCode())) * 31;
        result = (result + this.productType.hashCode()) * 31;
        result = (result + (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode())) * 31;
        result = ((result + (this.altThumbnailUrl == null ? 0 : this.altThumbnailUrl.hashCode())) * 31 + this.categoryId) * 31;
        result = (result + (this.minPageCount == null ? 0 : this.minPageCount.hashCode())) * 31;
        result = (result + (this.maxPageCount == null ? 0 : this.maxPageCount.hashCode())) * 31;
        result = ((result + (this.extraPagePrice == null ? 0 : this.extraPagePrice.hashCode())) * 31 + this.minimumResolution) * 31;
        result = (result + (this.deliveryCharge == null ? 0 : this.deliveryCharge.hashCode())) * 31;
        result = (result + (this.informationText == null ? 0 : this.informationText.hashCode())) * 31;
        result = (result + (this.informationText_ar == null ? 0 : this.informationText_ar.hashCode())) * 31;
        result = (result + (this.pricingText == null ? 0 : this.pricingText.hashCode())) * 31;
        result = (result + (this.pricingText_ar == null ? 0 : this.pricingText_ar.hashCode())) * 31;
        result = ((result + (this.colorCodes == null ? 0 : this.colorCodes.hashCode())) * 31 + this.uploadSize) * 31;
        // The list's hash is added last, with no further multiply, and a null list counts as 0.
        List<ProductVariant> list = this.variantListJson;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof Product)) {
            return false;
        }
        Product product = (Product) o;
        if (id != product.id) {
            return false;
        }
        // areEqual compares with equals and treats two nulls as equal, which matters for the
        // nullable fields further down.
        if (!Intrinsics.areEqual(name, product.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(name_ar, product.name_ar)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, product.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(description_ar, product.description_ar)) {
            return false;
        }
        // Boxing price and comparing through Double.equals compares bit patterns. So NaN equals
        // NaN and 0.0 differs from -0.0, matching what hashCode computes.
        if (!Intrinsics.areEqual(Double.valueOf(price), product.price)) {
            return false;
        }
        if (isActive != product.isActive) {
            return false;
        }
        if (sortOrder != product.sortOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(size, product.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(size_ar, product.size_ar)) {
            return false;
        }
        if (!Intrinsics.areEqual(productType, product.productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailUrl, product.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(altThumbnailUrl, product.altThumbnailUrl)) {
            return false;
        }
        if (categoryId != product.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(minPageCount, product.minPageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(maxPageCount, product.maxPageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(extraPagePrice, product.extraPagePrice)) {
            return false;
        }
        if (minimumResolution != product.minimumResolution) {
            return false;
        }
        if (!Intrinsics.areEqual(deliveryCharge, product.deliveryCharge)) {
            return false;
        }
        if (!Intrinsics.areEqual(informationText, product.informationText)) {
            return false;
        }
        if (!Intrinsics.areEqual(informationText_ar, product.informationText_ar)) {
            return false;
        }
        if (!Intrinsics.areEqual(pricingText, product.pricingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(pricingText_ar, product.pricingText_ar)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorCodes, product.colorCodes)) {
            return false;
        }
        if (uploadSize != product.uploadSize) {
            return false;
        }
        // List.equals compares element by element, so the same variants in a different order make
        // two products unequal.
        if (!Intrinsics.areEqual(variantListJson, product.variantListJson)) {
            return false;
        }
        return true;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public final String toString() {
        // Prints every field, including all text and URLs, with a null field shown as the word
        // null.
        return "Product(id=" + id + ", name=" + name + ", name_ar=" + name_ar + ", description=" + description
                + ", description_ar=" + description_ar + ", price=" + price + ", isActive=" + isActive + ", sortOrder="
                + sortOrder + ", size=" + size + ", size_ar=" + size_ar + ", productType=" + productType
                + ", thumbnailUrl=" + thumbnailUrl + ", altThumbnailUrl=" + altThumbnailUrl + ", categoryId="
                + categoryId + ", minPageCount=" + minPageCount + ", maxPageCount=" + maxPageCount + ", extraPagePrice="
                + extraPagePrice + ", minimumResolution=" + minimumResolution + ", deliveryCharge=" + deliveryCharge
                + ", informationText=" + informationText + ", informationText_ar=" + informationText_ar
                + ", pricingText=" + pricingText + ", pricingText_ar=" + pricingText_ar + ", colorCodes=" + colorCodes
                + ", uploadSize=" + uploadSize + ", variantListJson=" + variantListJson + ")";
    }

    /** The title shown for the product, in the app's language. */
    public final String getTitle() {
        return getLocalizedName();
    }

    /**
     * The variant list stored in the variantListJson column, as the insert adapter reads it.
     */
    public final List<ProductVariant> getVariantList() {
        return this.variantListJson;
    }
}
