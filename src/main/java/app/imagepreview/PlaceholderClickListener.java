/*
 * Handles clicks chosen by kind: kind 0 does nothing, and any other kind hides the soft keyboard
 * for the clicked view. That branch checks the view for null first, so a null view throws instead
 * of reaching hideKeyboard.
 */
package app.imagepreview;

import android.view.View;

import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import addresssignup.AddressFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderClickListener implements View.OnClickListener {
    public final int kind;

    public PlaceholderClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int companion = ImagePreviewActivity.COMPANION;
                return;
            }
            default: {
                int companion = AddressFragment.COMPANION;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                app.extensions.ExtensionsKt.hideKeyboard(view);
                return;
            }
        }
    }
}
