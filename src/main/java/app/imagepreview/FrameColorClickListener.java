/*
 * Applies the color at position in colors to the image selected in the activity's
 * CartImageAdapter, then closes the activity's balloon popup. colors and position are fixed at
 * construction.
 */
package app.imagepreview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardBinding;
import app.ixritra.CartImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.List;

public final class FrameColorClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;
    public final List<String> colors;
    public final int position;

    public FrameColorClickListener(ImagePreviewActivity imagePreviewActivity, List list, int i) {
        this.activity = imagePreviewActivity;
        this.colors = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImagePreviewActivity imagePreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(imagePreviewActivity, "");
        List list = this.colors;
        Intrinsics.checkNotNullParameter(list, "$colors");
        DashboardBinding dashboardBinding = imagePreviewActivity.bindng;
        CartImageAdapter cartImageAdapter = null;
        if (dashboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindng");
            throw null;
        }
        // If the RecyclerView holds no adapter or one of another type, the color change is skipped
        // but the balloon is still dismissed.
        RecyclerView.Adapter adapter = dashboardBinding.recyclerView.getAdapter();
        if (adapter instanceof CartImageAdapter) {
            cartImageAdapter = (CartImageAdapter) adapter;
        }
        if (cartImageAdapter != null) {
            String str = (String) list.get(this.position);
            Intrinsics.checkNotNullParameter(str, "frameColor");
            // Halving selectedPosition gives the index into cartProductImages, e.g. 5 gives 2,
            // while notifyItemChanged below still receives the unhalved adapter position; an index
            // outside the list is ignored.
            int i2 = cartImageAdapter.selectedPosition / 2;
            if (i2 >= 0) {
                ArrayList<CartProductImage> arrayList = cartImageAdapter.cartProductImages;
                // An unchanged color returns early, so the image keeps its uploaded flag and no
                // redraw is requested; a new color clears the flag.
                if (i2 < arrayList.size() && !Intrinsics.areEqual(arrayList.get(i2).getFrameColor(), str)) {
                    arrayList.get(i2).setFrameColor(str);
                    arrayList.get(i2).setUploaded(false);
                    cartImageAdapter.notifyItemChanged(cartImageAdapter.selectedPosition);
                }
            }
        }
        Balloon balloon = imagePreviewActivity.balloon;
        if (balloon != null) {
            balloon.dismiss();
        }
    }
}
