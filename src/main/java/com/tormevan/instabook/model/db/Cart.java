/*
 * Cart row for one product. It has fixed identity fields (id, product, category, quantity) and
 * mutable editing state: page count, cover title, offer, first-time discount, thumbnail URL, font
 * and an uploaded flag. Only the eight constructor fields take part in equals, hashCode and
 * toString, so changing the thumbnail, font or uploaded flag leaves a Cart equal to its earlier
 * self. hasThumbnailScheme classifies the thumbnail URL. isDevicePhoto, getCartID and getPhotoUrl
 * present the cart with the same getter names that CartProductImage uses for an upload.
 */
package com.tormevan.instabook.model.db;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Cart {

    private final int id;

    private final int productID;

    private final int categoryID;

    private final int quantity;

    private int selectedPageCount;

    private String coverTitle;

    /**
     * Nullable: a cart may have no offer; null hashes as 0 and two nulls compare equal.
     */
    private Integer offerID;

    private boolean isFirstTimeDiscount;

    /**
     * This field, thumbnailUrl and fontFamily are not set by the constructor. They start as false
     * or null and are changed only through their setters.
     */
    private boolean isUploaded;

    private String thumbnailUrl;

    private String fontFamily;


    public Cart(
            int id,
            int productID,
            int categoryID,
            int quantity,
            int selectedPageCount,
            String coverTitle,
            Integer offerID,
            boolean isFirstTimeDiscount
    ) {
        super();

        this.id = id;
        this.productID = productID;
        this.categoryID = categoryID;
        this.quantity = quantity;
        this.selectedPageCount = selectedPageCount;
        this.coverTitle = coverTitle;
        this.offerID = offerID;
        this.isFirstTimeDiscount = isFirstTimeDiscount;
    }


    public final boolean hasThumbnailScheme() {
        if (this.thumbnailUrl == null) {
            return false;
        }
        String scheme = Uri.parse(this.thumbnailUrl).getScheme();
        return scheme != null;
    }

    public final int getCategoryID() {
        return categoryID;
    }

    public final String getCoverTitle() {
        return coverTitle;
    }

    public final String getFontFamily() {
        return fontFamily;
    }

    public final int getId() {
        return id;
    }

    public final Integer getOfferID() {
        return offerID;
    }

    public final int getProductID() {
        return productID;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final int getSelectedPageCount() {
        return selectedPageCount;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final boolean isFirstTimeDiscount() {
        return isFirstTimeDiscount;
    }

    public final boolean isUploaded() {
        return isUploaded;
    }

    public final void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public final void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public final void setOfferID(Integer offerID) {
        this.offerID = offerID;
    }

    public final void setSelectedPageCount(int selectedPageCount) {
        this.selectedPageCount = selectedPageCount;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }


    /**
     * Prints only the constructor fields; the thumbnail, font and upload state are left out.
     */
    @Override
    public String toString() {
        return "Cart(id=" + this.id + ", productID=" + this.productID + ", categoryID=" + this.categoryID + ", quantity=" + this.quantity + ", selectedPageCount=" + this.selectedPageCount + ", coverTitle=" + this.coverTitle + ", offerID=" + this.offerID + ", isFirstTimeDiscount=" + this.isFirstTimeDiscount + ")";
    }


    @Override
    public int hashCode() {
        // Folds the eight constructor fields as result * 31 + value. Null title or offer counts as
        // 0, and the discount flag counts as 1 or 0.
        int result = this.id;
        result = result * 31 + this.productID;
        result = result * 31 + this.categoryID;
        result = result * 31 + this.quantity;
        result = result * 31 + this.selectedPageCount;
        result = result * 31 + (this.coverTitle == null ? 0 : this.coverTitle.hashCode());
        result = result * 31 + (this.offerID == null ? 0 : this.offerID.hashCode());
        result = result * 31 + (this.isFirstTimeDiscount ? 1 : 0);
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Cart)) {
            return false;
        } else {
            Cart cart = (Cart)other;
            if (this.id != cart.id) {
                return false;
            } else if (this.productID != cart.productID) {
                return false;
            } else if (this.categoryID != cart.categoryID) {
                return false;
            } else if (this.quantity != cart.quantity) {
                return false;
            } else if (this.selectedPageCount != cart.selectedPageCount) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverTitle, cart.coverTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.offerID, cart.offerID)) {
                return false;
            } else {
                return this.isFirstTimeDiscount == cart.isFirstTimeDiscount;
            }
        }
    }

    /**
     * The cart as an upload: its id, its thumbnail as the photo, and whether that thumbnail is a
     * file on the device (a path without a scheme) rather than a link.
     */
    public final int getCartID() {
        return id;
    }

    public final String getPhotoUrl() {
        return thumbnailUrl;
    }

    /**
     * Inverts hasThumbnailScheme, so a null thumbnail counts as a device photo, as does any path
     * without a scheme.
     */
    public final boolean isDevicePhoto() {
        return !hasThumbnailScheme();
    }
}
