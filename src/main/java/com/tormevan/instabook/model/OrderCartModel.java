/*
 * Holds one cart line and computes its price. getSubtotal sets the base amount, per page for print
 * products as isPrintProduct decides and per piece otherwise, taking prices from a ProductVariant
 * when one is passed and from the line's own productPrice and extraPagePrice when not.
 * getFinalPrice then subtracts getOfferDiscount, adds getExtraPageCost for products that are not
 * print products, and applies the first-time discount. The pricing methods take the variant as an
 * argument, while the analytics bundle and totalPrice use the variant stored by setProductVariant;
 * names follow AppSession.language.
 */
package com.tormevan.instabook.model;

import android.os.Bundle;

import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.ProductVariant;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.session.AppSession;

public final class OrderCartModel {
    private final int cartID;
    private final int quantity;
    private final int categoryID;
    private final String fontFamily;
    private final String productName;
    private final String productName_ar;
    private final double productPrice;
    private final int productPageCount;
    private final int productID;
    private final String productType;
    private final Double extraPagePrice;
    private final Integer minPageCount;
    private final String coverTitle;
    private final Double deliveryCharge;
    private final Integer offerID;
    private final boolean isFirstTimeDiscount;
    private final Offer offer;
    /**
     * The only non-final field. It is null after construction, changes only through
     * setProductVariant, and feeds equals, hashCode, the analytics price and totalPrice.
     */
    private ProductVariant productVariant;

    public OrderCartModel(int cartID, int quantity, int categoryID, String fontFamily,
                          String productName, String productName_ar, double productPrice,
                          int productPageCount, int productID, String productType,
                          Double extraPagePrice, Integer minPageCount, String coverTitle,
                          Double deliveryCharge, Integer offerID, boolean isFirstTimeDiscount,
                          Offer offer) {
        this.cartID = cartID;
        this.quantity = quantity;
        this.categoryID = categoryID;
        this.fontFamily = fontFamily;
        this.productName = productName;
        this.productName_ar = productName_ar;
        this.productPrice = productPrice;
        this.productPageCount = productPageCount;
        this.productID = productID;
        this.productType = productType;
        this.extraPagePrice = extraPagePrice;
        this.minPageCount = minPageCount;
        this.coverTitle = coverTitle;
        this.deliveryCharge = deliveryCharge;
        this.offerID = offerID;
        this.isFirstTimeDiscount = isFirstTimeDiscount;
        this.offer = offer;
        this.productVariant = null;
    }

    /**
     * Reports cartID as item_id and productType as item_name. The price is getSubtotal with the
     * stored variant, so it leaves out the offer discount, the separate extra page cost and the
     * first-time discount.
     */
    public Bundle getAnalyticsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", String.valueOf(this.cartID));
        bundle.putString("item_name", this.productType);
        bundle.putLong("quantity", quantity);
        bundle.putDouble("price", getSubtotal(productVariant));
        return bundle;
    }

    public String toJsonString() {
        try {
            JSONObject json = new JSONObject();
            json.put("cartID", cartID);
            json.put("quantity", quantity);
            json.put("productID", productID);
            User currentUser = AppSession.user;
            // With no session user the value is null, and org.json's put removes the key for a
            // null value, so the JSON then has no userID field.
            json.put("userID", currentUser != null ? Integer.valueOf(currentUser.getUserID()) : null);
            return json.toString();
        } catch (JSONException e) {
            // sneakyThrow never returns. Writing throw in front of it tells the compiler this
            // branch ends, and the JSONException escapes unwrapped even though the method declares
            // no checked exception.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the amount to take off so that the line costs the offer price. For print products
     * the offer price counts per page (offerPrice × productPageCount); for others it counts once.
     * Returns null when there is no offer or offer price, or when the offer price is not below
     * subtotal. Example: a print line with 25 pages and offer price 0.3 gives 7.5, so a subtotal
     * of 24 yields a discount of 16.5.
     */
    public Double getOfferDiscount(double subtotal) {
        Double offerPrice;
        if (isPrintProduct()) {
            offerPrice = this.offer != null && this.offer.getOfferPrice() != null ? this.offer.getOfferPrice() * this.productPageCount : null;
        } else {
            offerPrice = offer != null ? offer.getOfferPrice() : null;
        }
        if (offerPrice != null && offerPrice < subtotal) {
            return subtotal - offerPrice;
        }
        return null;
    }

    /**
     * Cost of the pages beyond minPageCount for products that are not print products, which price
     * their extra pages here instead of in getSubtotal. A passed variant supplies the per-page
     * price; without one, the line's extraPagePrice is used and must be non-null. A null
     * minPageCount counts as 0, and a page count exactly at the minimum returns null. Example: 24
     * pages, a minimum of 20 and 1.5 per page give 6.0.
     */
    public Double getExtraPageCost(ProductVariant productVariant) {
        if (productVariant != null) {
            if (!isPrintProduct()) {
                int extraPageCount = this.productPageCount - (minPageCount != null ? minPageCount : 0);
                if (extraPageCount == 0) {
                    return null;
                }
                return productVariant.getExtraPagePrice() * extraPageCount;
            }
            return null;
        } else {
            if (extraPagePrice != null && !isPrintProduct()) {
                int extraPageCount = this.productPageCount - (this.minPageCount != null ? this.minPageCount : 0);
                if (extraPageCount == 0) {
                    return null;
                }
                return this.extraPagePrice * extraPageCount;
            }
            return null;
        }
    }

    public String getLocalizedProductName() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? productName_ar : productName;
    }

    /**
     * Print products are priced per page: minPageCount pages at the base price plus the rest at
     * the extra page price, all times quantity. Other products, and print lines with neither a
     * variant nor an extraPagePrice, cost the base price times quantity. The base price is the
     * variant's offer price when a variant is passed, and productPrice otherwise. Example: 25
     * pages, a minimum of 20, a 0.5 base, 0.4 per extra page and quantity 2 give (10 + 2) × 2 =
     * 24.
     */
    public double getSubtotal(ProductVariant productVariant) {
        if (productVariant != null) {
            if (isPrintProduct()) {
                // A null minPageCount counts as 0, which bills every page at the extra page price.
                int extraPagesCount = this.productPageCount - (this.minPageCount != null ? this.minPageCount : 0);
                double basePrice = productVariant.getOfferPrice() * (this.minPageCount != null ? this.minPageCount : 0);
                double extraPagesCost = extraPagesCount * productVariant.getExtraPagePrice();
                return (basePrice + extraPagesCost) * this.quantity;
            } else {
                return productVariant.getOfferPrice() * this.quantity;
            }
        } else {
            if (extraPagePrice != null && isPrintProduct()) {
                int extraPagesCount = this.productPageCount - (this.minPageCount != null ? this.minPageCount : 0);
                double basePrice = this.productPrice * (this.minPageCount != null ? this.minPageCount : 0);
                double extraPagesCost = extraPagesCount * this.extraPagePrice;
                return (basePrice + extraPagesCost) * this.quantity;
            } else {
                return this.productPrice * this.quantity;
            }
        }
    }

    // A first-time discount takes 10% off the final price.
    public double getFinalPrice(ProductVariant productVariant) {
        // Subtracts the offer discount from the subtotal, adds the extra page cost once (not per
        // quantity) for products that are not print products, then applies the first-time
        // discount. Both branches run the same steps and differ only in passing the variant or
        // null. Example: with no variant, productPrice 30 and quantity 2 give 60; an offer price
        // of 50 leaves 50; 24 pages over a minimum of 20 at 1.5 adds 6; the first-time discount
        // then gives 50.4.
        if (productVariant != null) {
            double subtotal = getSubtotal(productVariant);
            Double offerDiscount = getOfferDiscount(subtotal);
            double finalPrice = subtotal - (offerDiscount != null ? offerDiscount : 0);
            if (!isPrintProduct()) {
                Double extraPageCost = getExtraPageCost(productVariant);
                // The extra page cost is added after the offer discount, so the offer never
                // reduces it.
                finalPrice = finalPrice + (extraPageCost != null ? extraPageCost : 0.0);
            }
            return isFirstTimeDiscount ? (finalPrice - (0.1 * finalPrice)) : finalPrice;
        } else {
            double subtotal = getSubtotal(null);
            Double offerDiscount = getOfferDiscount(subtotal);
            double finalPrice = subtotal - (offerDiscount != null ? offerDiscount : 0);
            if (!isPrintProduct()) {
                Double extraPageCost = getExtraPageCost(null);
                finalPrice = finalPrice + (extraPageCost != null ? extraPageCost : 0.0);
            }
            return isFirstTimeDiscount ? (finalPrice - (0.1 * finalPrice)) : finalPrice;
        }
    }

    /**
     * This decides per-page pricing in the subtotal and the offer, and it excludes the separate
     * extra page cost. Three types match exactly, and the fourth uses the StringsKt.contains check
     * with "INSTABOX".
     */
    public boolean isPrintProduct() {
        return Intrinsics.areEqual(productType, "VINTAGE_PRINTS") ||
                Intrinsics.areEqual(productType, "CLASSIC_PRINTS") ||
                Intrinsics.areEqual(productType, "STICK_ON_WALL_TILES") ||
                StringsKt.contains(productType, "INSTABOX", false);
    }

    public int getCartID() {
        return cartID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public Integer getOfferID() {
        return offerID;
    }

    public int getProductID() {
        return productID;
    }

    public int getProductPageCount() {
        return productPageCount;
    }

    public ProductVariant getProductVariant() {
        return productVariant;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isFirstTimeDiscount() {
        return isFirstTimeDiscount;
    }

    public void setProductVariant(ProductVariant productVariant) {
        this.productVariant = productVariant;
    }

    @Override
    public String toString() {
        return "OrderCartModel(cartID=" + cartID +
                ", quantity=" + quantity +
                ", categoryID=" + categoryID +
                ", fontFamily=" + fontFamily +
                ", productName=" + productName +
                ", productName_ar=" + productName_ar +
                ", productPrice=" + productPrice +
                ", productPageCount=" + productPageCount +
                ", productID=" + productID +
                ", productType=" + productType +
                ", extraPagePrice=" + extraPagePrice +
                ", minPageCount=" + minPageCount +
                ", coverTitle=" + coverTitle +
                ", deliveryCharge=" + deliveryCharge +
                ", offerID=" + offerID +
                ", isFirstTimeDiscount=" + isFirstTimeDiscount +
                ", offer=" + offer +
                ", productVariant=" + productVariant +
                ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals compares them. productName,
        // productName_ar and productType are dereferenced directly and must be non-null, while the
        // rest add 0 when null. productVariant is included, so setProductVariant changes the hash
        // of an instance that is already stored in a hash-based collection.
        int result = 31 * cartID + quantity;
        result = 31 * result + categoryID;
        result = 31 * result + (fontFamily != null ? fontFamily.hashCode() : 0);
        result = 31 * result + productName.hashCode();
        result = 31 * result + productName_ar.hashCode();
        long temp = Double.doubleToLongBits(productPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + productPageCount;
        result = 31 * result + productID;
        result = 31 * result + productType.hashCode();
        result = 31 * result + (extraPagePrice != null ? extraPagePrice.hashCode() : 0);
        result = 31 * result + (minPageCount != null ? minPageCount.hashCode() : 0);
        result = 31 * result + (coverTitle != null ? coverTitle.hashCode() : 0);
        result = 31 * result + (deliveryCharge != null ? deliveryCharge.hashCode() : 0);
        result = 31 * result + (offerID != null ? offerID.hashCode() : 0);
        result = 31 * result + (isFirstTimeDiscount ? 1 : 0);
        result = 31 * result + (offer != null ? offer.hashCode() : 0);
        result = 31 * result + (productVariant != null ? productVariant.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderCartModel)) return false;
        OrderCartModel that = (OrderCartModel) o;
        if (cartID != that.cartID) return false;
        if (quantity != that.quantity) return false;
        if (categoryID != that.categoryID) return false;
        if (!Intrinsics.areEqual(fontFamily, that.fontFamily))
            return false;
        if (!Intrinsics.areEqual(productName, that.productName))
            return false;
        if (!Intrinsics.areEqual(productName_ar,
                that.productName_ar))
            return false;
        // Boxing makes areEqual use Double.equals, so prices compare by bit pattern: NaN equals
        // NaN and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual((Object) productPrice, (Object) that.productPrice))
            return false;
        if (productPageCount != that.productPageCount) return false;
        if (productID != that.productID) return false;
        if (!Intrinsics.areEqual(productType, that.productType))
            return false;
        if (!Intrinsics.areEqual(extraPagePrice, that.extraPagePrice))
            return false;
        if (!Intrinsics.areEqual(minPageCount, that.minPageCount))
            return false;
        if (!Intrinsics.areEqual(coverTitle, that.coverTitle))
            return false;
        if (!Intrinsics.areEqual(deliveryCharge, that.deliveryCharge))
            return false;
        if (!Intrinsics.areEqual(offerID, that.offerID)) return false;
        if (isFirstTimeDiscount != that.isFirstTimeDiscount) return false;
        if (!Intrinsics.areEqual(offer, that.offer)) return false;
        return Intrinsics.areEqual(productVariant, that.productVariant);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased at run time, so the original
        // exception object is thrown as is. The RuntimeException return type exists only so that
        // callers can write throw before the call.
        throw (T) thrown;
    }

    /**
     * The product name in the app language, as the order screen shows it.
     */
    public String getProductName() {
        return getLocalizedProductName();
    }


    /**
     * The price of quantity pieces of this line, at the line's final price per piece.
     */
    public double totalPrice(int quantity) {
        // Divides the final price by the line's own quantity to get a per-piece price, then
        // multiplies by the argument. A line quantity of zero returns 0.0 instead of dividing by
        // zero. Example: a final price of 50.4 for 2 pieces gives 25.2 each, so totalPrice(3) is
        // 75.6.
        return this.quantity == 0 ? 0.0 : getFinalPrice(productVariant) / this.quantity * quantity;
    }

    public int getProductId() {
        return productID;
    }

    /**
     * The line as an analytics item (id, name, quantity, price).
     */
    public Bundle toAnalyticsBundle() {
        // Builds a new Bundle on each call through getAnalyticsBundle.
        return getAnalyticsBundle();
    }
}
