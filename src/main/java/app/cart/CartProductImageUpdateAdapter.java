package app.cart;

import com.tormevan.instabook.model.db.CartProductImage;

public final class CartProductImageUpdateAdapter extends j1.h_2 {
   public CartProductImageUpdateAdapter(j1.u_2 database) {
      super(database);
   }

   @Override
   public final String b() {
      // OR ABORT stops this statement on a constraint violation and backs out the changes it has
      // made.
      return "UPDATE OR ABORT `CartProductImage` SET `id` = ?,`title` = ?,`photoUrl` = ?,`type` = ?,`isDevicePhoto` = ?,`orderNumber` = ?,`fontFamily` = ?,`frameColor` = ?,`frameSize` = ?,`cartID` = ?,`productID` = ?,`categoryID` = ?,`draftID` = ?,`quantity` = ?,`isUploaded` = ?,`editedPhotoUrl` = ? WHERE `id` = ?";
   }

   @Override
   public final void d(n1.e_2 statement, Object entity) {
      CartProductImage image = (CartProductImage) entity;
      // Positions 1 and 17 both receive getId(), so id is set to its own value. An id with no
      // matching row updates nothing.
      statement.O(1, image.getId());
      if (image.getTitle() == null) {
         statement.w(2);
      } else {
         statement.Y(image.getTitle(), 2);
      }

      if (image.getPhotoUrl() == null) {
         statement.w(3);
      } else {
         statement.Y(image.getPhotoUrl(), 3);
      }

      if (image.getType() == null) {
         statement.w(4);
      } else {
         statement.Y(image.getType(), 4);
      }

      // Booleans are stored as 1 or 0, the same encoding the insert adapter uses.
      statement.O(5, (long)(image.isDevicePhoto() ? 1 : 0));
      statement.O(6, image.getOrderNumber());
      if (image.getFontFamily() == null) {
         statement.w(7);
      } else {
         statement.Y(image.getFontFamily(), 7);
      }

      if (image.getFrameColor() == null) {
         statement.w(8);
      } else {
         statement.Y(image.getFrameColor(), 8);
      }

      if (image.getFrameSize() == null) {
         statement.w(9);
      } else {
         statement.Y(image.getFrameSize(), 9);
      }

      statement.O(10, image.getCartID());
      statement.O(11, image.getProductID());
      statement.O(12, image.getCategoryID());
      statement.O(13, image.getDraftID());
      statement.O(14, image.getQuantity());
      statement.O(15, (long)(image.isUploaded() ? 1 : 0));
      if (image.getEditedPhotoUrl() == null) {
         statement.w(16);
      } else {
         statement.Y(image.getEditedPhotoUrl(), 16);
      }

      // WHERE `id` = ?
      statement.O(17, image.getId());
   }
}
