/*
 * Reacts to two boolean values from the preview's view model, chosen by kind. Kind 0, on true,
 * switches the screen from the page list to the single-image preview: it hides the list, picks the
 * frame drawable from the first non-cover image, calls showPreview and wires the five section
 * buttons to that image. Any other kind, on true, returns a result marked as a draft and closes
 * the activity. A false value does nothing in either branch.
 */
package app.imagepreview;

import android.view.View;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.cart.CartActionClickListener;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import app.binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImagePreviewStateObserver implements Observer {
    public final int kind;
    public final ImagePreviewActivity activity;

    public ImagePreviewStateObserver(ImagePreviewActivity imagePreviewActivity, int kind) {
        this.kind = kind;
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // A null value fails the check below with an exception, so the stream must emit
                // true or false.
                Boolean loaded = (Boolean) obj;
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loaded, "it");
                if (loaded.booleanValue()) {
                    // Cleared together with hiding the list, so a later back press takes the
                    // handler's other path instead of hiding the list again.
                    this.activity.isPageListVisible = false;
                    DashboardBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    binding.recyclerView.setVisibility(View.GONE);
                    // Framed pictures have their first button hidden; other product types leave it
                    // as it was.
                    if (Intrinsics.areEqual(this.activity.getViewModel().getProduct().getProductType(), "FRAMED_PICTURES")) {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        binding.firstButton.setVisibility(View.GONE);
                    }
                    // Null when the view model has no non-cover images; every listener below then
                    // gets a null image.
                    CartProductImage image = CollectionsKt.firstOrNull(this.activity.getViewModel().getNonCoverImages());
                    // Only an exact "black" frame color picks the black frame. Wood, any other
                    // value, or a null image gets the wood frame. Both are the portrait drawables,
                    // whatever isLandscape holds.
                    if (Intrinsics.areEqual(image != null ? image.getFrameColor() : null, "black")) {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        binding.rightImage.setImageResource(R.drawable.bg_black_transparent);
                    } else {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        binding.rightImage.setImageResource(R.drawable.bg_wood_transparent);
                    }
                    this.activity.showPreview();
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    binding.leftImage.setOnClickListener(new ImagePreviewClickListener(this.activity, image, 0));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // The argument order picks the toggle's behaviour: activity then image gives
                    // kind 0, which opens the editor like the left image does.
                    binding.sectionTwo.setOnClickListener(new ImagePreviewToggleListener(this.activity, image));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // Kind 0 of the placeholder listener does nothing when clicked.
                    binding.sectionThree.setOnClickListener(new PlaceholderClickListener(0));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    binding.sectionFour.setOnClickListener(new CartActionClickListener(5, image, this.activity));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    binding.sectionFive.setOnClickListener(new ImagePreviewClickListener(this.activity, image, 1));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // Image then activity gives kind 1, which switches the frame color between
                    // black and wood.
                    binding.sectionOne.setOnClickListener(new ImagePreviewToggleListener(image, this.activity));
                }
                return;
            }
            default: {
                // Same null rule as kind 0: a null value throws before the flag is read.
                Boolean saved = (Boolean) obj;
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(saved, "it");
                if (saved.booleanValue()) {
                    Intent intent = new Intent();
                    intent.putExtra("is_draft", true);
                    // -1 is Activity.RESULT_OK; the caller receives is_draft set to true in the
                    // result intent.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
                return;
            }
        }
    }
}
