/*
 * Describes one cart line for an order request. It carries cart, product, variant, category and
 * offer ids, the photo and thumbnail upload paths, quantity, price, page count, font and cover
 * title, and a first-time-discount flag sent under the key is_first_time_discount. All thirteen
 * fields are final and set once by the constructor. equals and hashCode cover every field, so two
 * items are equal only when all of them match.
 */
package com.tormevan.instabook.model.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CartRequestItem {
    private final int cart_id;
    private final int product_id;
    private final Integer variant_id;
    private final int category_id;
    private final String aws_photos_upload_path;
    private final String aws_thumbnail_upload_path;
    private final int quantity;
    private final double product_price;
    private final int page_count;
    private final String font_family;
    private final String cover_title;
    private final Integer offer_id; @SerializedName("is_first_time_discount") private final boolean isFirstTimeDiscount;

    /**
     * variant_id and offer_id are boxed Integers and may be null, as may font_family and
     * cover_title; a null upload path throws from the checks below.
     */
    public CartRequestItem(int cart_id, int product_id, Integer variant_id, int category_id, String aws_photos_upload_path, String aws_thumbnail_upload_path, int quantity, double product_price, int page_count, String font_family, String cover_title, Integer offer_id, boolean isFirstTimeDiscount) {
        // Only the two upload paths go through Intrinsics.checkNotNullParameter, and both calls run
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(aws_photos_upload_path, "aws_photos_upload_path");
        Intrinsics.checkNotNullParameter(aws_thumbnail_upload_path, "aws_thumbnail_upload_path");
        this.cart_id = cart_id;
        this.product_id = product_id;
        this.variant_id = variant_id;
        this.category_id = category_id;
        this.aws_photos_upload_path = aws_photos_upload_path;
        this.aws_thumbnail_upload_path = aws_thumbnail_upload_path;
        this.quantity = quantity;
        this.product_price = product_price;
        this.page_count = page_count;
        this.font_family = font_family;
        this.cover_title = cover_title;
        this.offer_id = offer_id;
        this.isFirstTimeDiscount = isFirstTimeDiscount;
    }

    public int hashCode() {
        // Example: cart_id 1 and product_id 2 give 1 × 31 + 2 = 33 after two steps, and each later
        // field repeats multiply-by-31-then-add.
        int result = this.cart_id;
        result = result * 31 + this.product_id;
        result = result * 31 + (this.variant_id == null ? 0 : this.variant_id.hashCode());
        result = result * 31 + this.category_id;
        result = result * 31 + this.aws_photos_upload_path.hashCode();
        result = result * 31 + this.aws_thumbnail_upload_path.hashCode();
        result = result * 31 + this.quantity;
        // The price is folded as Double.hashCode does, XOR of the high and low 32 bits: for 1.0
        // the bits are 0x3FF0000000000000, giving 0x3FF00000, which is 1072693248.
        long bits = Double.doubleToLongBits(this.product_price);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        result = result * 31 + this.page_count;
        // variant_id, font_family, cover_title and offer_id may be null and
        // then add 0.
        result = result * 31 + (this.font_family == null ? 0 : this.font_family.hashCode());
        result = result * 31 + (this.cover_title == null ? 0 : this.cover_title.hashCode());
        result = result * 31 + (this.offer_id == null ? 0 : this.offer_id.hashCode());
        // The flag adds 1 when true and 0 when false, as the final step.
        result = result * 31 + (this.isFirstTimeDiscount ? 1 : 0);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartRequestItem)) return false;

        CartRequestItem that = (CartRequestItem) o;

        if (this.cart_id != that.cart_id) return false;
        if (this.product_id != that.product_id) return false;
        if (!Intrinsics.areEqual(this.variant_id, that.variant_id)) return false;
        if (this.category_id != that.category_id) return false;
        if (!Intrinsics.areEqual(this.aws_photos_upload_path, that.aws_photos_upload_path)) return false;
        if (!Intrinsics.areEqual(this.aws_thumbnail_upload_path, that.aws_thumbnail_upload_path)) return false;
        if (this.quantity != that.quantity) return false;
        // The cast picks the Object overload, so the prices are compared as boxed Doubles with
        // equals, by bit pattern, which agrees with the bit-based hash.
        if (!Intrinsics.areEqual((Object) this.product_price, that.product_price)) return false;
        if (this.page_count != that.page_count) return false;
        if (!Intrinsics.areEqual(this.font_family, that.font_family)) return false;
        if (!Intrinsics.areEqual(this.cover_title, that.cover_title)) return false;
        if (!Intrinsics.areEqual(this.offer_id, that.offer_id)) return false;

        // Reaching this line means every other field matched, so the flag alone decides the
        // result.
        return this.isFirstTimeDiscount == that.isFirstTimeDiscount;
    }

    public String toString() {
        return "CartRequestItem(cart_id=" + this.cart_id + ", product_id=" + this.product_id + ", variant_id=" + this.variant_id + ", category_id=" + this.category_id + ", aws_photos_upload_path=" + this.aws_photos_upload_path + ", aws_thumbnail_upload_path=" + this.aws_thumbnail_upload_path + ", quantity=" + this.quantity + ", product_price=" + this.product_price + ", page_count=" + this.page_count + ", font_family=" + this.font_family + ", cover_title=" + this.cover_title + ", offer_id=" + this.offer_id + ", isFirstTimeDiscount=" + this.isFirstTimeDiscount + ')';
    }
}
