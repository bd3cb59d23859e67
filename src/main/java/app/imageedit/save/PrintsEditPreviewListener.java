/*
 * Opens the add-text dialog for the prints edit screen, prefilled with the current product image's
 * title. Both codes run identical steps, so the code given at construction does not change the
 * outcome. The factory's second argument is always false here, whereas the image edit screen
 * passes its cover-photo flag.
 */
package app.imageedit.save;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity;

public final class PrintsEditPreviewListener implements View.OnClickListener {
    public final int kind;

    public PrintsEditPreviewListener(PrintsEditActivity printsEditActivity, int kind) {
        this.kind = kind;
        this.activity = printsEditActivity;
    }

    @Override
    public final void onClick(View view) {
        String title;
        // The empty-string default covers a null image or a null title, so the dialog always
        // receives non-null text.
        String text = "";
        int kind = this.kind;
        PrintsEditActivity printsEditActivity = this.activity;
        switch (kind) {
            case 0: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                int dialogStable = AddTextDialogFragment.$stable;
                CartProductImage cartProductImage = printsEditActivity.productImage;
                // title is assigned inside the condition. text becomes the title only when both
                // the image and its title are non-null.
                if (cartProductImage != null && (title = cartProductImage.getTitle()) != null) {
                    text = title;
                }
                // The dialog is shown on the activity's support fragment manager without a tag.
                AddTextDialogFragment.Factory.newInstance(text, false).show(printsEditActivity.getSupportFragmentManager(), null);
                return;
            }
            default: {
                int stable = PrintsEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(printsEditActivity, "this$0");
                int dialogStable = AddTextDialogFragment.$stable;
                CartProductImage cartProductImage = printsEditActivity.productImage;
                if (cartProductImage != null && (title = cartProductImage.getTitle()) != null) {
                    text = title;
                }
                AddTextDialogFragment.Factory.newInstance(text, false).show(printsEditActivity.getSupportFragmentManager(), null);
                return;
            }
        }
    }

    public final PrintsEditActivity activity;
}
