package app.imagepreview;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public interface ImageEditCallback {
    void onCancel();

    void onFrameColorSelected(View view);

    void onSizeChanged(Integer num, Integer num2);

    void onImageSelected(CartProductImage cartProductImage);

    void setFrameName(String str);

    int getPosition();

    /** A print was tapped: opens its editor. */
    void onPrintClick(CartProductImage cartProductImage);

    /** A print's title was tapped: asks for a new title. */
    void onPhotoClick(String title);

    /** The add-more row of the prints list was tapped. */
    void onAddMoreClick();
}
