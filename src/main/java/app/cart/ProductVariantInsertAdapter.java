/*
 * Supplies the ProductVariant INSERT and binds all 22 fields of a variant to it.
 * ProductVariantDaoImpl.insertVariant acquires the statement, calls bind, executes the insert and
 * releases the statement inside its own transaction.
 */
package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a ProductVariant to the INSERT in createQuery(). Positions 1–22 follow the column list
 * there one for one, so adding a column means adding a placeholder and a bind at the matching
 * position.
 */
public final class ProductVariantInsertAdapter extends EntityInsertionAdapter {
    public ProductVariantInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a row that breaks a constraint the table declares makes executeInsert()
        // throw, and this statement writes nothing.
        return "INSERT OR ABORT INTO `ProductVariant` (`product_variants_id`,`product_id`,`type`,`type_text`,`type_text_ar`,`size`,`image_url`,`description`,`description_ar`,`price`,`offer_price`,`extra_page_price`,`price_text`,`price_text_ar`,`minimum_width`,`minimum_height`,`information_text`,`information_text_ar`,`status`,`created_at`,`updated_at`,`cart_item_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        ProductVariant productVariant = (ProductVariant) entity;
        // The id is bound as it is, with no nullif. Unlike the draft insert, an id of 0 is stored
        // as 0.
        supportSQLiteStatement.bindLong(1, (long) productVariant.getProductVariantsId());
        // The int fields bind directly. Each String field below checks for null and binds NULL, so
        // it reads back as null.
        supportSQLiteStatement.bindLong(2, (long) productVariant.getProductId());
        if (productVariant.getType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, productVariant.getType());
        }
        if (productVariant.getTypeText() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, productVariant.getTypeText());
        }
        if (productVariant.getTypeTextAr() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, productVariant.getTypeTextAr());
        }
        if (productVariant.getSize() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, productVariant.getSize());
        }
        if (productVariant.getImageUrl() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, productVariant.getImageUrl());
        }
        if (productVariant.getDescription() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, productVariant.getDescription());
        }
        if (productVariant.getDescriptionAr() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, productVariant.getDescriptionAr());
        }
        // Placeholders 10–12 take the three prices as doubles, with no null branch: a price of
        // 12.5 binds 12.5.
        supportSQLiteStatement.bindDouble(10, productVariant.getPrice());
        supportSQLiteStatement.bindDouble(11, productVariant.getOfferPrice());
        supportSQLiteStatement.bindDouble(12, productVariant.getExtraPagePrice());
        if (productVariant.getPriceText() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, productVariant.getPriceText());
        }
        if (productVariant.getPriceTextAr() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, productVariant.getPriceTextAr());
        }
        if (productVariant.getMinimumWidth() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, productVariant.getMinimumWidth());
        }
        if (productVariant.getMinimumHeight() == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, productVariant.getMinimumHeight());
        }
        if (productVariant.getInformationText() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, productVariant.getInformationText());
        }
        if (productVariant.getInformationTextAr() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, productVariant.getInformationTextAr());
        }
        // status is bound as an integer at 19, between the information texts and the timestamps.
        supportSQLiteStatement.bindLong(19, (long) productVariant.getStatus());
        // created_at and updated_at are bound as strings, exactly as the variant holds them, not
        // as numeric times.
        if (productVariant.getCreatedAt() == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, productVariant.getCreatedAt());
        }
        if (productVariant.getUpdatedAt() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, productVariant.getUpdatedAt());
        }
        // This last placeholder is the cart_item_id that getVariantByCartItemId and
        // deleteByCartItemId match on.
        supportSQLiteStatement.bindLong(22, (long) productVariant.getCartItemId());
    }
}
