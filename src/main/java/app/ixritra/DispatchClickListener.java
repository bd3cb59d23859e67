/*
 * Runs one of five click actions, chosen by the integer type given at construction, on two untyped
 * payload objects whose expected classes depend on that type. Each case casts first and second to
 * the classes it needs, so a wrong pairing fails with a ClassCastException only when the view is
 * clicked. The cases select a cart image in the preview adapter, pass an image click to the image
 * selector screen, switch the language and start a cart sync, clear a discount preference and
 * close its screen, or open a product preview.
 */
package app.ixritra;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.session.AppPreferences;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity;
import com.tormevan.instabook.ui.photobookdiscount.IxriTraDiscountActivity;
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity;

import java.util.List;
import app.cartui.CartSyncContinuation;
import app.cartui.CartSyncJob;
import app.cartui.CartViewModel2;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type outside 0 to 3 reaches the default product-preview branch, so an unexpected
        // value still runs that branch and never does nothing.
        switch (this.type) {
            case 0:
                {
                    IxritraPreviewAdapter adapter = (IxritraPreviewAdapter) this.first;
                    List list = (List) this.second;
                    // The image is read from index 1, so the list must hold at least two elements
                    // or get throws IndexOutOfBoundsException.
                    CartProductImage image = (CartProductImage) list.get(1);
                    adapter.listener.onCartProductSelected(image);
                    return;
                }
            case 1:
                ImageSelectActivity.handleImageClick((ImageSelectActivity) this.first, (AppCompatImageView) this.second);
                return;
            case 2:
                {
                    AppPreferences appManager = (AppPreferences) this.first;
                    LanguageSelectActivity activity = (LanguageSelectActivity) this.second;
                    // The language is stored before the coroutine is launched, so the sync job
                    // starts only after the preference already holds "en".
                    appManager.setLanguage("en");
                    CartViewModel2 viewModel = activity.getViewModel();
                    CartSyncContinuation continuation = new CartSyncContinuation(viewModel, null);
                    // The job runs in the view model's scope with default start, so it is
                    // scheduled at once and is cancelled when that view model is cleared.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CartSyncJob(viewModel, continuation, null));
                    return;
                }
            case 3:
                {
                    AppPreferences appManager = (AppPreferences) this.first;
                    Activity activity = (IxriTraDiscountActivity) this.second;
                    // The preference is written as false before finish(), so the stored value is
                    // already updated when the activity begins closing.
                    appManager.storage.putBoolean("pref_discount_key", false);
                    activity.finish();
                    return;
                }
            default:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) this.first;
                    ProductDetail detail = (ProductDetail) this.second;
                    activity.openPreview(detail.getProduct().getId());
                    return;
                }
        }
    }

    public DispatchClickListener(final int type, final Object obj, final Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }
}
