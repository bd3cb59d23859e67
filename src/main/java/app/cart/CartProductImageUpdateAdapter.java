/*
 * Binds one CartProductImage onto a Room UPDATE that rewrites all sixteen columns of the row whose
 * id equals the entity's id. EntityDeletionOrUpdateAdapter compiles createQuery's SQL and calls
 * bind for each entity before executing it.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.CartProductImage;

public final class CartProductImageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public CartProductImageUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint violation fail this statement and undo its own change while
      // earlier statements in the transaction stand. There are seventeen placeholders: sixteen SET
      // values, then the WHERE id.
      return "UPDATE OR ABORT `CartProductImage` SET `id` = ?,`title` = ?,`photoUrl` = ?,`type` = ?,`isDevicePhoto` = ?,`orderNumber` = ?,`fontFamily` = ?,`frameColor` = ?,`frameSize` = ?,`cartID` = ?,`productID` = ?,`categoryID` = ?,`draftID` = ?,`quantity` = ?,`isUploaded` = ?,`editedPhotoUrl` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // The cast throws ClassCastException for any other entity type.
      CartProductImage image = (CartProductImage) entity;
      // Bind positions follow the SET column order above. Reordering a column in the SQL means
      // renumbering every bind after it.
      statement.bindLong(1, image.getId());
      // Absent text is bound as SQL NULL, so the column is cleared rather than left with its old
      // value.
      if (image.getTitle() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, image.getTitle());
      }

      if (image.getPhotoUrl() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, image.getPhotoUrl());
      }

      if (image.getType() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, image.getType());
      }

      // Booleans are stored as 1 or 0, and the DAO's readers turn them back with != 0.
      statement.bindLong(5, (long)(image.isDevicePhoto() ? 1 : 0));
      statement.bindLong(6, image.getOrderNumber());
      if (image.getFontFamily() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, image.getFontFamily());
      }

      if (image.getFrameColor() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, image.getFrameColor());
      }

      if (image.getFrameSize() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, image.getFrameSize());
      }

      statement.bindLong(10, image.getCartID());
      statement.bindLong(11, image.getProductID());
      statement.bindLong(12, image.getCategoryID());
      statement.bindLong(13, image.getDraftID());
      statement.bindLong(14, image.getQuantity());
      statement.bindLong(15, (long)(image.isUploaded() ? 1 : 0));
      if (image.getEditedPhotoUrl() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, image.getEditedPhotoUrl());
      }

      // WHERE `id` = ?
      statement.bindLong(17, image.getId());
   }
}
