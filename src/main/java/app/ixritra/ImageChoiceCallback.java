/*
 * Callback that receives the cart product image the user chose.
 */
package app.ixritra;

import com.tormevan.instabook.model.db.CartProductImage;

public interface ImageChoiceCallback {
    void onImageChosen(CartProductImage cartProductImage);
}
