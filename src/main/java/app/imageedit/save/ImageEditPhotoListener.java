/*
 * Two click actions on the image currently shown in the edit screen, selected by the code given at
 * construction. Code 0 opens the add-text dialog, prefilled with that image's title and the
 * screen's cover-photo flag. Any other code discards the image's edited photo URL and redraws its
 * row if something was discarded. Both actions index cartProductImages with the activity's
 * currentPosition, so that position must lie within the list or get throws
 * IndexOutOfBoundsException.
 */
package app.imageedit.save;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;

import app.binding.MainScreenBinding;

import java.util.ArrayList;

public final class ImageEditPhotoListener implements View.OnClickListener {
    public final int kind;

    public ImageEditPhotoListener(ImageEditActivity imageEditActivity, int kind) {
        this.kind = kind;
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ImageEditActivity imageEditActivity = this.activity;
        switch (kind) {
            case 0: {
                int stable = ImageEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                int dialogStable = AddTextDialogFragment.$stable;
                ArrayList<CartProductImage> images = imageEditActivity.cartProductImages;
                if (images != null) {
                    // The dialog is shown on the activity's support fragment manager with a null
                    // tag.
                    AddTextDialogFragment.Factory.newInstance(images.get(imageEditActivity.currentPosition).getTitle(), imageEditActivity.isCoverPhoto).show(imageEditActivity.getSupportFragmentManager(), null);
                    return;
                } else {
                    // An unset image list throws UninitializedPropertyAccessException instead of
                    // opening an empty dialog.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                    throw null;
                }
            }
            default: {
                int stable = ImageEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                ArrayList<CartProductImage> images = imageEditActivity.cartProductImages;
                if (images == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                    throw null;
                }
                // imagesEdited takes the returned value directly: true leads to a redraw of the
                // current row, and false leaves the list untouched.
                boolean discardEditedPhotoUrl = images.get(imageEditActivity.currentPosition).discardEditedPhotoUrl();
                imageEditActivity.imagesEdited = discardEditedPhotoUrl;
                if (discardEditedPhotoUrl) {
                    MainScreenBinding mainScreenBinding = imageEditActivity.binding;
                    if (mainScreenBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) mainScreenBinding.recyclerView).getAdapter();
                    // If the RecyclerView has no adapter, the redraw is skipped with no error.
                    if (adapter != null) {
                        adapter.notifyItemChanged(imageEditActivity.currentPosition);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Activity whose list, position and flags the listener uses.
     */
    public final ImageEditActivity activity;
}
