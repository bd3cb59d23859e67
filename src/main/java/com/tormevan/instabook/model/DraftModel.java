/*
 * Describes one saved draft for display: its id, page count, English and Arabic names, an optional
 * thumbnail and a preview flag, all fixed at construction. getLocalizedName picks the Arabic name
 * when the session language is "ar", and equals and hashCode compare all six fields.
 */
package com.tormevan.instabook.model;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class DraftModel {

    private final int draftID;
    private final String productName;
    private final String thumbnailImage;
    private final int productPageCount;
    private final boolean isPreview;
    private final String productName_ar;

    /**
     * Parameter order differs from field order: the page count comes second and the Arabic name
     * fifth, so positional callers must follow this signature. Both names fail fast on null,
     * reported under the field names, while the thumbnail may be null.
     */
    public DraftModel(int id, int pageCount, String name, String thumbnail, String name_ar, boolean isPreview) {
        Intrinsics.checkNotNullParameter(name, "productName");
        Intrinsics.checkNotNullParameter(name_ar, "productName_ar");
        this.draftID = id;
        this.productName = name;
        this.thumbnailImage = thumbnail;
        this.productPageCount = pageCount;
        this.isPreview = isPreview;
        this.productName_ar = name_ar;
    }

    /**
     * Any other language value, null included, falls back to the English name.
     */
    public final String getLocalizedName() {
        if (Intrinsics.areEqual(AppSession.language, "ar")) {
            return this.productName_ar;
        }
        return this.productName;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31. A null thumbnail adds
        // 0, and isPreview adds 1 or 0. Example: a draftID of 2 starts the result at 62 before
        // productName's hash is added.
        int result = this.draftID * 31;
        result = (this.productName.hashCode() + result) * 31;
        result = ((result + (this.thumbnailImage == null ? 0 : this.thumbnailImage.hashCode())) * 31 + this.productPageCount) * 31;
        result = (result + (this.isPreview ? 1 : 0)) * 31;
        return this.productName_ar.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DraftModel(draftID=");
        sb.append(this.draftID);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", thumbnailImage=");
        sb.append(this.thumbnailImage);
        sb.append(", productPageCount=");
        sb.append(this.productPageCount);
        sb.append(", isPreview=");
        sb.append(this.isPreview);
        sb.append(", productName_ar=");
        sb.append(this.productName_ar);
        sb.append(')');
        return sb.toString();
    }

    public final int getDraftID() {
        return this.draftID;
    }

    public final int getProductPageCount() {
        return this.productPageCount;
    }

    public final String getThumbnailImage() {
        return this.thumbnailImage;
    }

    public final boolean isPreview() {
        return this.isPreview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftModel)) {
            return false;
        }
        DraftModel draftModel = (DraftModel) obj;
        if (this.draftID != draftModel.draftID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, draftModel.productName)) {
            return false;
        }
        // areEqual treats two null thumbnails as equal, matching the 0 that hashCode adds for
        // null.
        if (!Intrinsics.areEqual(this.thumbnailImage, draftModel.thumbnailImage)) {
            return false;
        }
        if (this.productPageCount != draftModel.productPageCount) {
            return false;
        }
        if (this.isPreview != draftModel.isPreview) {
            return false;
        }
        if (Intrinsics.areEqual(this.productName_ar, draftModel.productName_ar)) {
            return true;
        }
        return false;
    }
}
