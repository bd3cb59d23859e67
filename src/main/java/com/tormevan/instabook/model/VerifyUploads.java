/*
 * Holds the result of checking an upload: the user, cart, product and category it belongs to, the
 * platform and device, the thumbnail path and a nullable success flag. Only the thumbnail path and
 * the success flag have getters; no constructor or setter is shown, so every field starts at Java
 * defaults until something outside this class fills it. equals compares all eight fields, hashCode
 * folds the same eight in the same order, and toString prints them.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyUploads {

    private int user_id;

    private String platform;

    private String device_id;

    private int cart_id;
    private int product_id;
    private int category_id;

    private String aws_thumbnail_upload_path;

    /**
     * Boxed so it can be null when no outcome is known; hashCode counts null as 0, and equals
     * treats two nulls as equal.
     */
    private Boolean upload_success;


    public final String getAwsThumbnailUploadPath() {
        return this.aws_thumbnail_upload_path;
    }

    public final Boolean getUploadSuccess() {
        return this.upload_success;
    }


    @Override
    public String toString() {
        return "VerifyUploads(user_id=" + this.user_id + ", platform=" + this.platform + ", device_id=" + this.device_id + ", cart_id=" + this.cart_id + ", product_id=" + this.product_id + ", category_id=" + this.category_id + ", aws_thumbnail_upload_path=" + this.aws_thumbnail_upload_path + ", upload_success=" + this.upload_success + ")";
    }


    @Override
    public int hashCode() {
        // Starts from user_id and folds each field in declaration order as result * 31 + hash,
        // wrapping silently on int overflow. platform, device_id and the thumbnail path are
        // dereferenced directly, so they must be non-null here; only upload_success has a null
        // guard.
        int result = this.user_id;
        result = result * 31 + this.platform.hashCode();
        result = result * 31 + this.device_id.hashCode();
        result = result * 31 + this.cart_id;
        result = result * 31 + this.product_id;
        result = result * 31 + this.category_id;
        result = result * 31 + this.aws_thumbnail_upload_path.hashCode();
        result = result * 31 + (this.upload_success == null ? 0 : this.upload_success.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object other) {
        // Returns at the first differing field; Intrinsics.areEqual treats two nulls as equal and
        // otherwise uses equals.
        if (this == other) {
            return true;
        } else if (!(other instanceof VerifyUploads)) {
            return false;
        } else {
            VerifyUploads uploads = (VerifyUploads)other;
            if (this.user_id != uploads.user_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, uploads.platform)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device_id, uploads.device_id)) {
                return false;
            } else if (this.cart_id != uploads.cart_id) {
                return false;
            } else if (this.product_id != uploads.product_id) {
                return false;
            } else if (this.category_id != uploads.category_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.aws_thumbnail_upload_path, uploads.aws_thumbnail_upload_path)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.upload_success, uploads.upload_success);
            }
        }
    }

}
