/*
 * Reacts to Boolean Observer updates for ImagePreviewActivity, with eventType choosing the
 * handler: 0 installs the image list adapter once loading reports true, and any other value shows
 * the duplicate-photos alert on true. A false value does nothing in either case. The value must
 * not be null, since the not-null check throws NullPointerException before it is read.
 */
package app.imagepreview;

import androidx.lifecycle.Observer;

import app.binding.DashboardBinding;
import app.util.CoroutineUtils;
import app.ixritra.CartImageAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.session.AppSession;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

public final class PreviewObserver implements Observer {
    /**
     * 0 selects the adapter handler; other values select the alert.
     */
    public final int eventType;
    public final ImagePreviewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        String str = null;
        switch (this.eventType) {
            case 0:
                Boolean bool = (Boolean) obj;
                ImagePreviewActivity imagePreviewActivity = this.activity;
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "");
                Intrinsics.checkNotNullExpressionValue(bool, "");
                // Each true value clears loadingImages and replaces the RecyclerView's adapter
                // with a new CartImageAdapter, dropping whatever selection the old one held.
                if (bool.booleanValue()) {
                    imagePreviewActivity.loadingImages = false;
                    DashboardBinding dashboardBinding = imagePreviewActivity.bindng;
                    if (dashboardBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // Fixed size lets RecyclerView skip re-measuring itself when items change.
                    dashboardBinding.recyclerView.setHasFixedSize(true);
                    // The adapter takes the view model's non-cover images together with the
                    // product's type and maximum page count.
                    CartImageAdapter cartImageAdapter = new CartImageAdapter(imagePreviewActivity.getViewModel().getNonCoverImages(), imagePreviewActivity, imagePreviewActivity.getViewModel().getProduct().getProductType(), imagePreviewActivity.getViewModel().getProduct().getMaxPageCount());
                    DashboardBinding dashboardBinding2 = imagePreviewActivity.bindng;
                    if (dashboardBinding2 != null) {
                        dashboardBinding2.recyclerView.setAdapter(cartImageAdapter);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                ImagePreviewActivity imagePreviewActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(imagePreviewActivity2, "");
                Intrinsics.checkNotNullExpressionValue(bool2, "");
                if (bool2.booleanValue()) {
                    AppSession.INSTANCE.getClass();
                    AppContent appContent = AppSession.appContent;
                    if (appContent != null) {
                        // If appContent exists but duplicatePhotos was never initialized, this
                        // throws instead of showing the alert.
                        LanguageItem languageItem = appContent.duplicatePhotos;
                        if (languageItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("duplicatePhotos");
                            throw null;
                        }
                        str = languageItem.getLocalizedText();
                    }
                    // With no appContent the alert gets a null message; NoOpAction.instance is
                    // passed as its action.
                    CoroutineUtils.showAlert(imagePreviewActivity2, str, NoOpAction.instance);
                    return;
                }
                return;
        }
    }

    public PreviewObserver(ImagePreviewActivity imagePreviewActivity, int i) {
        this.eventType = i;
        this.activity = imagePreviewActivity;
    }
}
