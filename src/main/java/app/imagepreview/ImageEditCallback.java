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
}
