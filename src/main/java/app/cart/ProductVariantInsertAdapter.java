package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;
import j1.h_2;
import j1.u_2;
import n1.e_2;

/**
 * Binds a ProductVariant to the INSERT in b(). Positions 1–22 follow the column list there one for
 * one, so adding a column means adding a placeholder and a bind at the matching position.
 */
public final class ProductVariantInsertAdapter extends h_2 {
    public ProductVariantInsertAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // OR ABORT: a row that breaks a constraint raises instead of being skipped, unlike the OR
        // IGNORE used for drafts. There are 22 columns and 22 placeholders.
        return "INSERT OR ABORT INTO `ProductVariant` (`product_variants_id`,`product_id`,`type`,`type_text`,`type_text_ar`,`size`,`image_url`,`description`,`description_ar`,`price`,`offer_price`,`extra_page_price`,`price_text`,`price_text_ar`,`minimum_width`,`minimum_height`,`information_text`,`information_text_ar`,`status`,`created_at`,`updated_at`,`cart_item_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(e_2 supportSQLiteStatement, Object entity) {
        ProductVariant productVariant = (ProductVariant) entity;
        // There is no nullif here, so product_variants_id is stored exactly as given, including 0.
        supportSQLiteStatement.O(1, (long) productVariant.getProductVariantsId());
        supportSQLiteStatement.O(2, (long) productVariant.getProductId());
        // Text fields take the w path when null. Each getter is called twice, once for the check
        // and once for the value.
        if (productVariant.getType() == null) {
            supportSQLiteStatement.w(3);
        } else {
            supportSQLiteStatement.Y(productVariant.getType(), 3);
        }
        if (productVariant.getTypeText() == null) {
            supportSQLiteStatement.w(4);
        } else {
            supportSQLiteStatement.Y(productVariant.getTypeText(), 4);
        }
        if (productVariant.getTypeTextAr() == null) {
            supportSQLiteStatement.w(5);
        } else {
            supportSQLiteStatement.Y(productVariant.getTypeTextAr(), 5);
        }
        if (productVariant.getSize() == null) {
            supportSQLiteStatement.w(6);
        } else {
            supportSQLiteStatement.Y(productVariant.getSize(), 6);
        }
        if (productVariant.getImageUrl() == null) {
            supportSQLiteStatement.w(7);
        } else {
            supportSQLiteStatement.Y(productVariant.getImageUrl(), 7);
        }
        if (productVariant.getDescription() == null) {
            supportSQLiteStatement.w(8);
        } else {
            supportSQLiteStatement.Y(productVariant.getDescription(), 8);
        }
        if (productVariant.getDescriptionAr() == null) {
            supportSQLiteStatement.w(9);
        } else {
            supportSQLiteStatement.Y(productVariant.getDescriptionAr(), 9);
        }
        // The prices at positions 10–12 are doubles and are always bound. There is no null path
        // for them.
        supportSQLiteStatement.t(productVariant.getPrice(), 10);
        supportSQLiteStatement.t(productVariant.getOfferPrice(), 11);
        supportSQLiteStatement.t(productVariant.getExtraPagePrice(), 12);
        if (productVariant.getPriceText() == null) {
            supportSQLiteStatement.w(13);
        } else {
            supportSQLiteStatement.Y(productVariant.getPriceText(), 13);
        }
        if (productVariant.getPriceTextAr() == null) {
            supportSQLiteStatement.w(14);
        } else {
            supportSQLiteStatement.Y(productVariant.getPriceTextAr(), 14);
        }
        if (productVariant.getMinimumWidth() == null) {
            supportSQLiteStatement.w(15);
        } else {
            supportSQLiteStatement.Y(productVariant.getMinimumWidth(), 15);
        }
        if (productVariant.getMinimumHeight() == null) {
            supportSQLiteStatement.w(16);
        } else {
            supportSQLiteStatement.Y(productVariant.getMinimumHeight(), 16);
        }
        if (productVariant.getInformationText() == null) {
            supportSQLiteStatement.w(17);
        } else {
            supportSQLiteStatement.Y(productVariant.getInformationText(), 17);
        }
        if (productVariant.getInformationTextAr() == null) {
            supportSQLiteStatement.w(18);
        } else {
            supportSQLiteStatement.Y(productVariant.getInformationTextAr(), 18);
        }
        // status at position 19 is a plain int and is always bound.
        supportSQLiteStatement.O(19, (long) productVariant.getStatus());
        if (productVariant.getCreatedAt() == null) {
            supportSQLiteStatement.w(20);
        } else {
            supportSQLiteStatement.Y(productVariant.getCreatedAt(), 20);
        }
        if (productVariant.getUpdatedAt() == null) {
            supportSQLiteStatement.w(21);
        } else {
            supportSQLiteStatement.Y(productVariant.getUpdatedAt(), 21);
        }
        // cart_item_id at position 22 is the key that getVariantByCartItemId and the delete
        // statement match on.
        supportSQLiteStatement.O(22, (long) productVariant.getCartItemId());
    }
}
