/*
 * Holds one cart line and derives its prices, either from its own stored prices and offer or, when
 * a ProductVariant is passed, from that variant's prices. getTotalPrice gives the gross line
 * price; getSubtotal subtracts getDiscount from it and adds getExtraPageCharge; getFinalPrice then
 * subtracts getFirstTimeDiscount, which is ten percent of that subtotal. Product types that
 * isSpecialPrint recognises are priced per page rather than per unit, and that changes each step.
 * All fields are final and set once in the constructor.
 */
package com.tormevan.instabook.model;

import android.os.Bundle;

import app.session.AppSession;

import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.ProductVariant;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CartModel {

    private final int cartID;
    private final String productName;
    private final String productName_ar;
    private final int quantity;
    private final double productPrice;
    private final String cartThumbnailImage;
    private final int productPageCount;
    private final int productID;
    private final String productType;
    /**
     * Price per page beyond minPageCount, read only when no ProductVariant is passed; when null,
     * special prints fall back to per-unit pricing and no extra page charge is made.
     */
    private final Double extraPagePrice;
    /**
     * Pages covered by the base price; every calculation here treats null as 0.
     */
    private final Integer minPageCount;
    private final Double deliveryCharge;
    /**
     * When true, getFirstTimeDiscount and getFinalPrice take ten percent off the subtotal.
     */
    private final boolean isFirstTimeDiscount;
    private final Integer offerID;
    /**
     * Source of the offer price when no ProductVariant is passed; a null offer means no discount
     * in that case.
     */
    private final Offer offer;

    /**
     * Fails fast on a null productName, productName_ar, cartThumbnailImage or productType; the
     * boxed fields and offer may be null.
     */
    public CartModel(int cartID, String productName, String productName_ar, int quantity, double productPrice, String cartThumbnailImage, int productPageCount, int productID, String productType, Double extraPagePrice, Integer minPageCount, Double deliveryCharge, boolean isFirstTimeDiscount, Integer offerID, Offer offer) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(productName_ar, "productName_ar");
        Intrinsics.checkNotNullParameter(cartThumbnailImage, "cartThumbnailImage");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.cartID = cartID;
        this.productName = productName;
        this.productName_ar = productName_ar;
        this.quantity = quantity;
        this.productPrice = productPrice;
        this.cartThumbnailImage = cartThumbnailImage;
        this.productPageCount = productPageCount;
        this.productID = productID;
        this.productType = productType;
        this.extraPagePrice = extraPagePrice;
        this.minPageCount = minPageCount;
        this.deliveryCharge = deliveryCharge;
        this.isFirstTimeDiscount = isFirstTimeDiscount;
        this.offerID = offerID;
        this.offer = offer;
    }

    /**
     * The price is the gross line total from the stored prices (getTotalPrice with null), before
     * any discount, extra page charge or first-time discount, and item_name carries the product
     * type rather than the display name.
     */
    public final Bundle toAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(this.cartID));
        bundle.putString("item_name", this.productType);
        bundle.putLong("quantity", (long) this.quantity);
        bundle.putDouble("price", getTotalPrice(null));
        return bundle;
    }

    /**
     * Compares the offer price with the gross total and returns the difference only when the offer
     * is strictly cheaper, otherwise null. For special prints the offer is a per-page price
     * multiplied by productPageCount, not by quantity. Example: a non-special line with a total of
     * 30 and an offer price of 25 gives 5.0, and an offer of 30 or more gives null.
     */
    public final Double getDiscount(ProductVariant productVariant) {
        double totalPrice = getTotalPrice(productVariant);
        double d;
        if (productVariant != null) {
            if (isSpecialPrint()) {
                d = productVariant.getOfferPrice() * this.productPageCount;
            } else {
                d = productVariant.getOfferPrice();
            }
        } else {
            Double offerPrice;
            if (isSpecialPrint()) {
                Offer offer = this.offer;
                Double unitOfferPrice = offer == null ? null : offer.getOfferPrice();
                offerPrice = unitOfferPrice == null ? null : unitOfferPrice.doubleValue() * this.productPageCount;
            } else {
                Offer offer2 = this.offer;
                offerPrice = offer2 == null ? null : offer2.getOfferPrice();
            }
            // A missing offer, or an offer without a price, means no discount.
            if (offerPrice == null) {
                return null;
            }
            d = offerPrice;
        }
        if (d < totalPrice) {
            return Double.valueOf(totalPrice - d);
        }
        return null;
    }

    /**
     * Gross total minus the discount, plus the extra page charge for non-special products, with a
     * null discount or charge counted as 0. Special prints skip the charge because getTotalPrice
     * already priced their extra pages. Example: total 30, discount 5 and 4 extra pages at 1.5
     * give 30 - 5 + 6 = 31.0.
     */
    public final double getSubtotal(ProductVariant productVariant) {
        double totalPrice;
        double subtotal;
        if (productVariant != null) {
            totalPrice = getTotalPrice(productVariant);
            Double discount = getDiscount(productVariant);
            if (discount == null) {
                discount = Double.valueOf(0.0d);
            }
            subtotal = totalPrice - discount.doubleValue();
            if (!isSpecialPrint()) {
                Double extraPageCharge = getExtraPageCharge(productVariant);
                if (extraPageCharge == null) {
                    extraPageCharge = Double.valueOf(0.0d);
                }
                subtotal += extraPageCharge.doubleValue();
            }
            return subtotal;
        }
        // Same steps as the branch above, but reading the stored prices and offer instead of a
        // variant.
        totalPrice = getTotalPrice(null);
        Double discount = getDiscount(null);
        if (discount == null) {
            discount = Double.valueOf(0.0d);
        }
        subtotal = totalPrice - discount.doubleValue();
        if (!isSpecialPrint()) {
            Double extraPageCharge = getExtraPageCharge(null);
            if (extraPageCharge == null) {
                extraPageCharge = Double.valueOf(0.0d);
            }
            subtotal += extraPageCharge.doubleValue();
        }
        return subtotal;
    }

    /**
     * Charges for pages beyond minPageCount (null counted as 0), at the variant's extra page price
     * if a variant is given or at the stored extraPagePrice otherwise. It returns null for special
     * prints, when the page count equals the minimum, and, without a variant, when extraPagePrice
     * is null. The charge is per line and is not multiplied by quantity. Example: 24 pages, a
     * minimum of 20 and a price of 1.5 give 4 * 1.5 = 6.0.
     */
    public final Double getExtraPageCharge(ProductVariant productVariant) {
        int minPages;
        int minPages2;
        if (productVariant != null) {
            if (isSpecialPrint()) {
                return null;
            }
            int pageCount = this.productPageCount;
            Integer minPageCount = this.minPageCount;
            if (minPageCount != null) {
                minPages2 = minPageCount.intValue();
            } else {
                minPages2 = 0;
            }
            int extraPages = pageCount - minPages2;
            if (extraPages == 0) {
                return null;
            }
            return productVariant.getExtraPagePrice() * Double.valueOf(extraPages);
        }
        Double extraPrice = this.extraPagePrice;
        if (extraPrice != null && !isSpecialPrint()) {
            int pageCount2 = this.productPageCount;
            Integer minPageCount2 = this.minPageCount;
            if (minPageCount2 != null) {
                minPages = minPageCount2.intValue();
            } else {
                minPages = 0;
            }
            int extraPages2 = pageCount2 - minPages;
            if (extraPages2 != 0) {
                return Double.valueOf(extraPrice.doubleValue() * Double.valueOf((double) extraPages2).doubleValue());
            }
            return null;
        }
        return null;
    }

    /**
     * Ten percent of the subtotal from the same price source, or null when the flag is off.
     * Example: a subtotal of 80.0 gives 8.0.
     */
    public final Double getFirstTimeDiscount(ProductVariant productVariant) {
        if (!this.isFirstTimeDiscount) {
            return null;
        }
        if (productVariant != null) {
            double subtotal = getSubtotal(productVariant);
            return Double.valueOf(subtotal * 0.1d);
        }
        double subtotal2 = getSubtotal(null);
        return Double.valueOf(subtotal2 * 0.1d);
    }

    /**
     * Picks the Arabic name only when the session language is exactly "ar"; any other value, null
     * included, gives the English name.
     */
    public final String getLocalizedName() {
        if (Intrinsics.areEqual(AppSession.language, "ar")) {
            return this.productName_ar;
        }
        return this.productName;
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31. Nullable fields add 0 when
     * null, and the price adds its bit pattern folded to an int, the value Double.hashCode gives,
     * so the hash agrees with the Double.compare check in equals.
     */
    @Override
    public final int hashCode() {
        int result = this.cartID * 31;
        result = (this.productName.hashCode() + result) * 31;
        result = ((this.productName_ar.hashCode() + result) * 31 + this.quantity) * 31;
        long priceBits = Double.doubleToLongBits(this.productPrice);
        result = ((this.cartThumbnailImage.hashCode() + (result + (int) (priceBits ^ (priceBits >>> 32))) * 31) * 31
                + this.productPageCount) * 31;
        result = (result + this.productID) * 31;
        result = (this.productType.hashCode() + result) * 31;
        Double extraPagePrice = this.extraPagePrice;
        result = (result + (extraPagePrice == null ? 0 : extraPagePrice.hashCode())) * 31;
        Integer minPageCount = this.minPageCount;
        result = (result + (minPageCount == null ? 0 : minPageCount.hashCode())) * 31;
        Double deliveryCharge = this.deliveryCharge;
        result = (result + (deliveryCharge == null ? 0 : deliveryCharge.hashCode())) * 31;
        result = (result + (this.isFirstTimeDiscount ? 1 : 0)) * 31;
        Integer offerID = this.offerID;
        result = (result + (offerID == null ? 0 : offerID.hashCode())) * 31;
        Offer offer = this.offer;
        return result + (offer != null ? offer.hashCode() : 0);
    }

    public final int getCartID() {
        return this.cartID;
    }

    /**
     * Gross line price before any discount. Non-special products cost the unit price times
     * quantity, using the variant's price if a variant is given and productPrice otherwise.
     * Special prints cost productPrice for each included page plus the extra page price for each
     * page beyond it, all times quantity; even with a variant the base per-page price is this
     * productPrice. Example: productPrice 2, minPageCount 10, 14 pages, an extra page price of 1.5
     * and quantity 2 give (20 + 6) * 2 = 52.0.
     */
    public final double getTotalPrice(ProductVariant productVariant) {
        double price;
        int quantity;
        if (productVariant != null) {
            if (isSpecialPrint()) {
                int pageCount = this.productPageCount;
                Integer minPageCount = this.minPageCount;
                int extraPages = pageCount - (minPageCount != null ? minPageCount.intValue() : 0);
                Integer minPageCount2 = this.minPageCount;
                double basePrice = this.productPrice * (minPageCount2 != null ? minPageCount2.intValue() : 0);
                double extraPrice = productVariant.getExtraPagePrice() * extraPages;
                return (extraPrice + basePrice) * this.quantity;
            }
            price = productVariant.getPrice();
            quantity = this.quantity;
        } else if (this.extraPagePrice != null && isSpecialPrint()) {
            int pageCount2 = this.productPageCount;
            Integer minPageCount3 = this.minPageCount;
            int extraPages2 = pageCount2 - (minPageCount3 != null ? minPageCount3.intValue() : 0);
            Integer minPageCount4 = this.minPageCount;
            double basePrice2 = this.productPrice * (minPageCount4 != null ? minPageCount4.intValue() : 0);
            double extraPrice2 = this.extraPagePrice.doubleValue() * extraPages2;
            return (extraPrice2 + basePrice2) * this.quantity;
        } else {
            price = this.productPrice;
            quantity = this.quantity;
        }
        return price * quantity;
    }

    public final String getCartThumbnailImage() {
        return this.cartThumbnailImage;
    }

    /**
     * Three product types match exactly; any type containing INSTABOX also matches, compared
     * case-sensitively because ignoreCase is false.
     */
    public final boolean isSpecialPrint() {
        return Intrinsics.areEqual(this.productType, "VINTAGE_PRINTS") || Intrinsics.areEqual(this.productType, "CLASSIC_PRINTS") || Intrinsics.areEqual(this.productType, "STICK_ON_WALL_TILES") || StringsKt.contains(this.productType, "INSTABOX", false);
    }

    public final int getProductPageCount() {
        return this.productPageCount;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    /**
     * Subtotal minus the first-time discount; with the flag off the subtotal is returned
     * unchanged. Example: a subtotal of 80.0 with the flag set gives 80 - 8 = 72.0.
     */
    public final double getFinalPrice(ProductVariant productVariant) {
        double sub;
        if (productVariant != null) {
            sub = getSubtotal(productVariant);
            if (!this.isFirstTimeDiscount) {
                return sub;
            }
            Double firstTimeDiscount = getFirstTimeDiscount(productVariant);
            if (firstTimeDiscount == null) {
                firstTimeDiscount = Double.valueOf(0.0d);
            }
            return sub - firstTimeDiscount.doubleValue();
        }
        sub = getSubtotal(null);
        if (!this.isFirstTimeDiscount) {
            return sub;
        }
        Double firstTimeDiscount2 = getFirstTimeDiscount(null);
        if (firstTimeDiscount2 == null) {
            firstTimeDiscount2 = Double.valueOf(0.0d);
        }
        return sub - firstTimeDiscount2.doubleValue();
    }

    /**
     * Compares every field. The price uses Double.compare, so NaN equals NaN and 0.0 differs from
     * -0.0, which matches the bit pattern used in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartModel)) {
            return false;
        }
        CartModel cartModel = (CartModel) obj;
        if (this.cartID != cartModel.cartID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, cartModel.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName_ar, cartModel.productName_ar)) {
            return false;
        }
        if (this.quantity != cartModel.quantity) {
            return false;
        }
        if (Double.compare(this.productPrice, cartModel.productPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cartThumbnailImage, cartModel.cartThumbnailImage)) {
            return false;
        }
        if (this.productPageCount != cartModel.productPageCount) {
            return false;
        }
        if (this.productID != cartModel.productID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, cartModel.productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraPagePrice, cartModel.extraPagePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minPageCount, cartModel.minPageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryCharge, cartModel.deliveryCharge)) {
            return false;
        }
        if (this.isFirstTimeDiscount != cartModel.isFirstTimeDiscount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerID, cartModel.offerID)) {
            return false;
        }
        if (Intrinsics.areEqual(this.offer, cartModel.offer)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CartModel(cartID=");
        sb.append(this.cartID);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", productName_ar=");
        sb.append(this.productName_ar);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", productPrice=");
        sb.append(this.productPrice);
        sb.append(", cartThumbnailImage=");
        sb.append(this.cartThumbnailImage);
        sb.append(", productPageCount=");
        sb.append(this.productPageCount);
        sb.append(", productID=");
        sb.append(this.productID);
        sb.append(", productType=");
        sb.append(this.productType);
        sb.append(", extraPagePrice=");
        sb.append(this.extraPagePrice);
        sb.append(", minPageCount=");
        sb.append(this.minPageCount);
        sb.append(", deliveryCharge=");
        sb.append(this.deliveryCharge);
        sb.append(", isFirstTimeDiscount=");
        sb.append(this.isFirstTimeDiscount);
        sb.append(", offerID=");
        sb.append(this.offerID);
        sb.append(", offer=");
        sb.append(this.offer);
        sb.append(')');
        return sb.toString();
    }
}
