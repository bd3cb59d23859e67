/*
 * Two click actions for the prints edit screen. Code 0 starts the crop flow. Any other code
 * discards the product image's edited photo URL. imageEdited then takes the result of that
 * discard, or false when there is no product image. The preview is reloaded only when the discard
 * returned true.
 */
package app.imageedit.save;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity;

public final class PrintsEditToggleListener implements View.OnClickListener {
    public final int kind;

    public PrintsEditToggleListener(PrintsEditActivity printsEditActivity, int kind) {
        this.kind = kind;
        this.activity = printsEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PrintsEditActivity printsEditActivity = this.activity;
        switch (kind) {
            case 0: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                printsEditActivity.startCrop();
                return;
            }
            default: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                CartProductImage cartProductImage = printsEditActivity.productImage;
                boolean edited = false;
                // A null product image leaves edited false, so imageEdited is reset and nothing
                // reloads.
                if (cartProductImage != null) {
                    edited = cartProductImage.discardEditedPhotoUrl() ? true : false;
                }
                printsEditActivity.imageEdited = edited;
                // Only a successful discard changes the shown image, so only then is the preview
                // reloaded.
                if (edited) {
                    printsEditActivity.loadPreviewImage();
                    return;
                }
                return;
            }
        }
    }

    public final PrintsEditActivity activity;
}
