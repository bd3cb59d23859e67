/*
 * Immutable request that asks whether an upload succeeded, carrying the thumbnail path and the
 * product, category, user and cart ids. The constructor fixes platform to "Android" and takes the
 * device id from AppSession at that moment, so callers supply only the upload details. equals,
 * hashCode and toString cover all seven fields in one order.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import app.session.AppSession;

public final class VerifyUploadsRequest  {

    private final String aws_thumbnail_upload_path;

    /**
     * Boxed, so a request may carry no product; hashCode counts null as 0.
     */
    private final Integer product_id;

    private final int category_id;

    private final int user_id;

    private final int cart_id;

    private final String platform;

    private final String device_id;


    /**
     * The device id is read once here, so a request built before AppSession holds an id keeps the
     * value returned at that time.
     */
    public VerifyUploadsRequest(String aws_thumbnail_upload_path,
                                Integer product_id,
                                int category_id,
                                int user_id,
                                int cart_id
    ) {
        super();

        String device_id = AppSession.getDeviceId();

        this.aws_thumbnail_upload_path = aws_thumbnail_upload_path;

        this.product_id = product_id;
        this.category_id = category_id;
        this.user_id = user_id;
        this.cart_id = cart_id;
        // Every request built by this constructor reports the same platform string, so platform
        // never affects equality between two of them.
        this.platform = "Android";
        this.device_id = device_id;
    }


    @Override
    public String toString() {
        return "VerifyUploadsRequest(aws_thumbnail_upload_path=" + this.aws_thumbnail_upload_path + ", product_id=" + this.product_id + ", category_id=" + this.category_id + ", user_id=" + this.user_id + ", cart_id=" + this.cart_id + ", platform=" + this.platform + ", device_id=" + this.device_id + ")";
    }


    @Override
    public int hashCode() {
        // Begins from the path's hash, so aws_thumbnail_upload_path must be non-null. device_id is
        // also dereferenced below, so AppSession must have returned a non-null id.
        int result = this.aws_thumbnail_upload_path.hashCode();
        result = result * 31 + (this.product_id == null ? 0 : this.product_id.hashCode());
        result = result * 31 + this.category_id;
        result = result * 31 + this.user_id;
        result = result * 31 + this.cart_id;
        result = result * 31 + this.platform.hashCode();
        result = result * 31 + this.device_id.hashCode();
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerifyUploadsRequest)) {
            return false;
        } else {
            VerifyUploadsRequest request = (VerifyUploadsRequest)other;
            if (!Intrinsics.areEqual(this.aws_thumbnail_upload_path, request.aws_thumbnail_upload_path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.product_id, request.product_id)) {
                return false;
            } else if (this.category_id != request.category_id) {
                return false;
            } else if (this.user_id != request.user_id) {
                return false;
            } else if (this.cart_id != request.cart_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.platform, request.platform)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.device_id, request.device_id);
            }
        }
    }

}
