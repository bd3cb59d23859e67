/*
 * One image inside a cart product: an original photo URL, an optional edited URL that overrides
 * it, a title, a type, frame and font styling, and its order and quantity. It implements
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same sixteen fields in
 * the same order. applyEditedPhotoUrl, discardEditedPhotoUrl and updatePhotoUrl keep
 * isDevicePhoto, isUploaded and editedPhotoUrl consistent. Each of the three resets isUploaded to
 * false, so the image counts as not uploaded after any photo change. getUri and
 * getEffectivePhotoUrl prefer the edited URL, and toFieldMap turns the descriptive fields into a
 * string map. equals and hashCode cover only the nine constructor fields.
 */
package com.tormevan.instabook.model.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;

import org.apache.commons.text.StringEscapeUtils;

import org.apache.commons.text.translate.CharSequenceTranslator;

import kotlin.text.StringsKt;

import kotlin.Pair;


public final class CartProductImage implements Parcelable {
    /**
     * Android finds the parcel factory through a public static field named CREATOR, so this name
     * and modifier must stay.
     */
    public static final CartProductImage.CREATOR CREATOR = new CartProductImage.CREATOR();


    private final int id;

    private String title;

    private String photoUrl;

    private final String type;

    /**
     * True when the current photo is a content: URI, which getUri parses as-is. False means getUri
     * treats the photo as a file path.
     */
    private boolean isDevicePhoto;

    private int orderNumber;

    private String fontFamily;

    private String frameColor;

    private String frameSize;

    private int cartID;

    private int productID;

    private int categoryID;

    private int draftID;


    /**
     * Set to 1 by the constructor, not by Java's default of 0. The parcel constructor restores
     * whatever value was written.
     */
    private int quantity;


    private boolean isUploaded;

    /**
     * When non-null, this replaces photoUrl in getEffectivePhotoUrl and getUri, while photoUrl is
     * kept so the edit can be discarded.
     */
    private String editedPhotoUrl;


    public CartProductImage(
            int id,
            int orderNumber,
            String title,
            String photoUrl,
            String type,
            String fontFamily,
            String frameColor,
            String frameSize,
            boolean isDevicePhoto
    ) {
        super();

        this.id = id;
        this.title = title;
        this.photoUrl = photoUrl;
        this.type = type;
        this.isDevicePhoto = isDevicePhoto;
        this.orderNumber = orderNumber;
        this.fontFamily = fontFamily;
        this.frameColor = frameColor;
        this.frameSize = frameSize;

        // cartID, productID, categoryID and draftID stay 0 and isUploaded stays false until their
        // setters run.
        this.quantity = 1;
    }

    /**
     * id and orderNumber start at 0, and font and frame fields start as null.
     */
    public CartProductImage(String title, String photoUrl, String type, boolean isDevicePhoto) {
        this(
                0,
                0,
                title,
                photoUrl,
                type,
                null,
                null,
                null,
                isDevicePhoto
        );
    }


    public final int getCartID() {
        return this.cartID;
    }

    public final int getCategoryID() {
        return this.categoryID;
    }

    public final int getDraftID() {
        return this.draftID;
    }

    public final String getEditedPhotoUrl() {
        return this.editedPhotoUrl;
    }

    public final String getFontFamily() {
        return this.fontFamily;
    }

    public final String getFrameColor() {
        return this.frameColor;
    }

    public final String getFrameSize() {
        return this.frameSize;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final int getProductID() {
        return this.productID;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isDevicePhoto() {
        return this.isDevicePhoto;
    }

    public final boolean isUploaded() {
        return this.isUploaded;
    }

    public final void setCartID(int cartID) {
        this.cartID = cartID;
    }

    public final void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public final void setDraftID(int draftID) {
        this.draftID = draftID;
    }

    public final void setEditedPhotoUrl(String editedPhotoUrl) {
        this.editedPhotoUrl = editedPhotoUrl;
    }

    public final void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public final void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public final void setProductID(int productID) {
        this.productID = productID;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUploaded(boolean uploaded) {
        this.isUploaded = uploaded;
    }


    @Override
    public String toString() {
        return "CartProductImage(id=" + this.id + ", title=" + this.title + ", photoUrl=" + this.photoUrl + ", type=" + this.type + ", isDevicePhoto=" + this.isDevicePhoto + ", orderNumber=" + this.orderNumber + ", fontFamily=" + this.fontFamily + ", frameColor=" + this.frameColor + ", frameSize=" + this.frameSize + ")";
    }


    /**
     * The edited image is treated as a file path (not a content URI) and must be uploaded again.
     * photoUrl is left untouched so discardEditedPhotoUrl can go back to it.
     */
    public final void applyEditedPhotoUrl(String editedPhotoUrl) {
        isDevicePhoto = false;
        isUploaded = false;
        this.editedPhotoUrl = editedPhotoUrl;
    }

    public final boolean discardEditedPhotoUrl() {
        if(editedPhotoUrl == null)
            return false;

        String mPhotoUrl = photoUrl;
        if(mPhotoUrl == null)
            mPhotoUrl = "";

        Uri uri = Uri.parse(mPhotoUrl);

        isDevicePhoto = Intrinsics.areEqual(uri.getScheme(), "content");
        isUploaded = false;
        editedPhotoUrl = null;

        return true;
    }

    public final String getEffectivePhotoUrl() {
        return (editedPhotoUrl == null) ? photoUrl : editedPhotoUrl;
    }

    public final int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Replaces the original photo and drops any edit, using the same content-scheme rule as
     * discardEditedPhotoUrl. A null URL is stored as null, but isDevicePhoto becomes false.
     */
    public final void updatePhotoUrl(String photoUrl) {
        String uriStr = photoUrl;
        if (uriStr == null) {
            uriStr = "";
        }
        Uri uri = Uri.parse(uriStr);

        isDevicePhoto = Intrinsics.areEqual(uri.getScheme(), "content");
        isUploaded = false;
        this.photoUrl = photoUrl;
        editedPhotoUrl = null;
    }

    public final Uri getUri() {
        Uri uri;

        String photo = (editedPhotoUrl == null) ? photoUrl : editedPhotoUrl;

        if (isDevicePhoto) {
            uri = Uri.parse(photo);
        } else {
            if (photo == null)
                photo = "";

            uri = Uri.fromFile(new File(photo));
        }
        return uri;
    }

    /**
     * Always puts type, orderNumber and quantity as strings, in that order. It adds title only
     * when the title is not blank, Java-escaped so that a title of Say "hi" becomes Say \"hi\".
     * Font and frame fields are added only when non-null, and insertion order is kept.
     */
    public final LinkedHashMap<String, String> toFieldMap() {
        Pair[] fields = new Pair[3];
        fields[0] = new Pair("type", type);
        fields[1] = new Pair("orderNumber", String.valueOf(orderNumber));
        fields[2] = new Pair("quantity", String.valueOf(quantity));

        // Sizes the backing table so the three fixed entries fit without rehashing.
        int mapCapacity = MapsKt.mapCapacity(3);
        LinkedHashMap map = new LinkedHashMap<>(mapCapacity);

        MapsKt.putAll(map, fields);

        if (!StringsKt.isBlank(title)) {
            String title = this.title;
            CharSequenceTranslator translator = StringEscapeUtils.ESCAPE_JAVA;
            String value;
            if (title == null) {
                value = null;
            } else {
                // Java-escape the title
                try {
                    // Starts the buffer at twice the title length to leave room for escape
                    // sequences; the checked IOException is rethrown unchecked.
                    StringWriter writer = new StringWriter(title.length() * 2);
                    translator.translate(title, writer);
                    value = writer.toString();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            map.put("title", value);
        }

        String valueStr = this.fontFamily;
        if (valueStr != null) {
            map.put("fontFamily", valueStr);
        }

        valueStr = this.frameColor;
        if (valueStr != null) {
            map.put("frameColor", valueStr);
        }

        valueStr = this.frameSize;
        if (valueStr != null) {
            map.put("frameSize", valueStr);
        }

        return map;
    }


    @Override
    public int hashCode() {
        // Dereferences title and type, so both must be non-null here. The parcel constructor
        // replaces null values for them, so restored instances meet this.
        int result = this.id;
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.isDevicePhoto ? 1 : 0);
        result = result * 31 + this.orderNumber;
        result = result * 31 + (this.fontFamily == null ? 0 : this.fontFamily.hashCode());
        result = result * 31 + (this.frameColor == null ? 0 : this.frameColor.hashCode());
        result = result * 31 + (this.frameSize == null ? 0 : this.frameSize.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CartProductImage)) {
            return false;
        } else {
            CartProductImage image = (CartProductImage)other;
            if (this.id != image.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, image.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photoUrl, image.photoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, image.type)) {
                return false;
            } else if (this.isDevicePhoto != image.isDevicePhoto) {
                return false;
            } else if (this.orderNumber != image.orderNumber) {
                return false;
            } else if (!Intrinsics.areEqual(this.fontFamily, image.fontFamily)) {
                return false;
            } else if (!Intrinsics.areEqual(this.frameColor, image.frameColor)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.frameSize, image.frameSize);
            }
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order written here is the order the Parcel constructor reads back, so any field
        // added or moved must change both. Booleans travel as a byte of 1 or 0.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.photoUrl);
        parcel.writeString(this.type);
        parcel.writeByte((byte) ((this.isDevicePhoto) ? 1 : 0));
        parcel.writeInt(this.orderNumber);
        parcel.writeString(this.fontFamily);
        parcel.writeString(this.frameColor);
        parcel.writeString(this.frameSize);
        parcel.writeInt(this.cartID);
        parcel.writeInt(this.productID);
        parcel.writeInt(this.categoryID);
        parcel.writeInt(this.draftID);
        parcel.writeInt(this.quantity);
        parcel.writeByte((byte) ((this.isUploaded) ? 1 : 0));
        parcel.writeString(this.editedPhotoUrl);
    }

    /**
     * A null title becomes "" and a null type becomes the PHOTO type string. photoUrl, styling and
     * editedPhotoUrl stay nullable.
     */
    public CartProductImage(Parcel parcel) {
        super();

        int itemId = parcel.readInt();

        String itemTitle = parcel.readString();
        if(itemTitle == null)
            itemTitle = "";

        String itemPhotoUrl = parcel.readString();

        String itemType = parcel.readString();
        if(itemType == null)
            itemType = CartProductImageType.PHOTO.getType();

        this.id = itemId;
        this.title = itemTitle;
        this.photoUrl = itemPhotoUrl;
        this.type = itemType;
        this.isDevicePhoto = parcel.readByte() != 0;
        this.orderNumber = parcel.readInt();
        this.fontFamily = parcel.readString();
        this.frameColor = parcel.readString();
        this.frameSize = parcel.readString();
        this.cartID = parcel.readInt();
        this.productID = parcel.readInt();
        this.categoryID = parcel.readInt();
        this.draftID = parcel.readInt();
        this.quantity = parcel.readInt();
        this.isUploaded = parcel.readByte() != 0;
        this.editedPhotoUrl = parcel.readString();
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns a typed
     * CartProductImage array of the requested size.
     */
    public static final class CREATOR implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CartProductImage(parcel);
        }


        @Override
        public final Object[] newArray(int size) {
            return new CartProductImage[size];
        }
    }
}
