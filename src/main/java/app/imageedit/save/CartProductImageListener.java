/*
 * Callback interface whose single method receives a chosen CartProductImage.
 */
package app.imageedit.save;

import com.tormevan.instabook.model.db.CartProductImage;

public interface CartProductImageListener {
    void onImageChosen(CartProductImage cartProductImage);
}
