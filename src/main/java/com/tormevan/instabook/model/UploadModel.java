/*
 * Describes one photo upload tied to a cart: which cart, product and category it belongs to, where
 * the photo is, and whether it is the cart's thumbnail or one cart product image. getStoragePath
 * combines these with the signed-in user and device from AppSession to build a storage path, so
 * AppSession.user must be set before it is called. Progress and completion start at 0 and false,
 * and equals and hashCode include them along with every other field.
 */
package com.tormevan.instabook.model;


import com.tormevan.instabook.model.db.CartWithProduct;

import kotlin.jvm.internal.Intrinsics;

import app.session.AppSession;

public final class UploadModel {
    private final int CategoryID;
    private final int ProductID;
    private final Integer cartProductID;
    private final int cartID;
    private final boolean isDevicePhoto;
    private boolean isCartItem;
    private boolean isCompleted;
    private final String photoUrl;
    private float progress;
    private final int uploadSize;

    /**
     * Builds a thumbnail upload for a cart: cartProductID is null and isCartItem is passed as
     * true. The mask 512 is 0x200, and 512 & 256 is 0, so the defaulting rule in the main
     * constructor keeps isCartItem true.
     */
    public UploadModel(CartWithProduct cartWithProduct) {
        this(null,
                cartWithProduct.getCart().getPhotoUrl(),
                cartWithProduct.getCart().getCartID(),
                cartWithProduct.getCart().getProductID(),
                cartWithProduct.getCart().getCategoryID(),
                cartWithProduct.getCart().isDevicePhoto(),
                cartWithProduct.getProduct().getUploadSize(),
                true,
                512);
        Intrinsics.checkNotNullParameter(cartWithProduct, "cartWithProduct");
    }

    public final int getCartID() {
        return this.cartID;
    }

    public final Integer getCartProductID() {
        return this.cartProductID;
    }

    public final int getCategoryID() {
        return this.CategoryID;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadModel)) {
            return false;
        }
        UploadModel uploadModel = (UploadModel) obj;
        // Compares fields in the same order hashCode folds them; the nullable cartProductID and
        // photoUrl go through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.cartProductID, uploadModel.cartProductID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, uploadModel.photoUrl)) {
            return false;
        }
        if (this.isCompleted != uploadModel.isCompleted) {
            return false;
        }
        if (this.cartID != uploadModel.cartID) {
            return false;
        }
        if (this.ProductID != uploadModel.ProductID) {
            return false;
        }
        if (this.CategoryID != uploadModel.CategoryID) {
            return false;
        }
        if (this.isDevicePhoto != uploadModel.isDevicePhoto) {
            return false;
        }
        if (this.uploadSize != uploadModel.uploadSize) {
            return false;
        }
        if (this.isCartItem != uploadModel.isCartItem) {
            return false;
        }
        // The float is boxed, so Float.equals decides by bit pattern: NaN equals NaN while 0.0f
        // and -0.0f differ, matching Float.floatToIntBits in hashCode.
        if (!Intrinsics.areEqual((Object) this.progress, uploadModel.progress)) {
            return false;
        }
        return true;
    }

    public final int getProductID() {
        return this.ProductID;
    }

    // Upload path for either the cart thumbnail or a single cart product image.
    public final String getStoragePath() {
        // Requires a signed-in user: checkNotNull throws NullPointerException when AppSession.user
        // is null. For user ID 7 and device ID abc the prefix below is
        // Android/UserID-7/DeviceID-abc.
        AppSession.INSTANCE.getClass();
        User user = AppSession.user;
        Intrinsics.checkNotNull(user);
        String path = "Android/UserID-" + user.getUserID() + "/DeviceID-" + AppSession.getDeviceId();
        // With cartID 3, a thumbnail gives the prefix plus /CartID-3/CartThumbnail, while a
        // product image with cartProductID 9 gives the prefix plus /CartID-3/CartProductImageID-9.
        if (this.isCartItem) {
            path = new StringBuilder().append(path).append("/CartID-").append(this.cartID).append("/CartThumbnail").toString();
        } else {
            StringBuilder builder = new StringBuilder().append(path).append("/CartID-");
            builder.append(this.cartID);
            builder.append("/CartProductImageID-");
            Integer cartProductID = this.cartProductID;
            // Image uploads must carry a cartProductID, or checkNotNull throws; the thumbnail
            // constructor leaves it null but sets isCartItem, so it takes the other branch and
            // never reaches this check.
            Intrinsics.checkNotNull(cartProductID);
            builder.append(cartProductID.intValue());
            path = builder.toString();
        }
        return path;
    }

    public final int getUploadSize() {
        return this.uploadSize;
    }

    public final boolean isCartItem() {
        return this.isCartItem;
    }

    @Override
    public final int hashCode() {
        Integer cartProductID = this.cartProductID;
        int cartProductHash = cartProductID == null ? 0 : cartProductID.hashCode();
        String photoUrl = this.photoUrl;
        int photoUrlHash = 0;
        if (photoUrl != null) {
            photoUrlHash = photoUrl.hashCode();
        }
        // Folds the fields in equals' order with the usual multiply-by-31 step, each boolean
        // counting as 1 or 0; int overflow wraps silently.
        int partial = (((((((cartProductHash * 31 + photoUrlHash) * 31 + (this.isCompleted ? 1 : 0)) * 31 + this.cartID) * 31 + this.ProductID) * 31 + this.CategoryID) * 31 + (this.isDevicePhoto ? 1 : 0)) * 31 + this.uploadSize) * 31;
        int cartItemHash = this.isCartItem ? 1 : 0;
        // progress enters through Float.floatToIntBits so the hash agrees with the Float.equals
        // test in equals.
        return Float.floatToIntBits(this.progress) + ((partial + cartItemHash) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order as equals; a null cartProductID or photoUrl prints as
        // null.
        StringBuilder sb = new StringBuilder("UploadModel(cartProductID=");
        sb.append(this.cartProductID);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", isCompleted=");
        sb.append(this.isCompleted);
        sb.append(", cartID=");
        sb.append(this.cartID);
        sb.append(", ProductID=");
        sb.append(this.ProductID);
        sb.append(", CategoryID=");
        sb.append(this.CategoryID);
        sb.append(", isDevicePhoto=");
        sb.append(this.isDevicePhoto);
        sb.append(", uploadSize=");
        sb.append(this.uploadSize);
        sb.append(", isCartItem=");
        sb.append(this.isCartItem);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Every other parameter is stored as given, while isCompleted and progress always start at
     * false and 0.0f whatever the caller passes.
     */
    public UploadModel(Integer cartProductID, String photoUrl, int cartID, int productID, int categoryID,
            boolean isDevicePhoto, int uploadSize, boolean isCartItem, int defaultsMask) {
        // Bit 0x100 of the mask means isCartItem was omitted and defaults to false.
        isCartItem = (defaultsMask & 256) != 0 ? false : isCartItem;
        this.cartProductID = cartProductID;
        this.photoUrl = photoUrl;
        this.isCompleted = false;
        this.cartID = cartID;
        this.ProductID = productID;
        this.CategoryID = categoryID;
        this.isDevicePhoto = isDevicePhoto;
        this.uploadSize = uploadSize;
        this.isCartItem = isCartItem;
        this.progress = 0.0f;
    }

    /**
     * Full constructor with every value given.
     */
    public UploadModel(Integer cartProductID, String photoUrl, int cartID, int productID, int categoryID,
            boolean isDevicePhoto, int uploadSize, boolean isCartItem) {
        // Passes mask 0, so isCartItem keeps the value given.
        this(cartProductID, photoUrl, cartID, productID, categoryID, isDevicePhoto, uploadSize, isCartItem, 0);
    }
}
