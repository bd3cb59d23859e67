/*
 * Runs one of three click actions, chosen by type, on three untyped payload objects whose classes
 * depend on that type. Type 0 marks a vintage print as selected in the cart image adapter and
 * sends its title to the listener. Type 1 logs a photo_selection analytics event and then opens
 * photo selection on the product detail screen, either directly or through an offers dialog. Any
 * other type passes a tapped offer's id to the offer adapter's callback.
 */
package app.ixritra;

import android.os.Bundle;
import android.view.View;

import app.offers.OfferAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;
import productui.OfferSelectionCallback;
import productui.OffersDialogFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    // A wrong pairing of payload classes for the type fails with a
                    // ClassCastException only when the view is clicked.
                    CartImageAdapter.VintagePrintViewHolder holder = (CartImageAdapter.VintagePrintViewHolder) this.first;
                    CartImageAdapter adapter = (CartImageAdapter) this.second;
                    CartProductImage image = (CartProductImage) this.third;
                    // A position of -1 means the holder is no longer bound, so a stale click is
                    // ignored and nothing is selected.
                    if (holder.getBindingAdapterPosition() != -1) {
                        adapter.selectedPosition = holder.getBindingAdapterPosition();
                        // The image's title is what the listener receives as the photo path.
                        String path = image.getTitle();
                        adapter.listener.onPhotoClick(path);
                    }
                    return;
                }
            case 1:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) this.first;
                    ProductDetail detail = (ProductDetail) this.second;
                    String itemName = (String) this.third;
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    Bundle bundle = new Bundle();
                    // The product id is turned into a string, so the event always carries item_id
                    // as a string value.
                    bundle.putString("item_id", String.valueOf(activity.productId));
                    bundle.putString("item_name", itemName);
                    firebaseAnalytics.logEvent("photo_selection", bundle);
                    List<Offer> offers;
                    // When detail is null, offers stays null and the flow ends with
                    // openPhotoSelection(null).
                    if (detail != null) {
                        offers = detail.getOffers();
                    } else {
                        offers = null;
                    }
                    if (offers != null && !offers.isEmpty()) {
                        // For example, two offers open the dialog; one offer opens selection with
                        // that offer's id only when the offer is below the product price;
                        // otherwise, or with no offers, null is passed.
                        if (offers.size() > 1) {
                            // Several offers: let the user pick one in a dialog.
                            OffersDialogFragment dialog = new OffersDialogFragment();
                            Bundle arguments = new Bundle();
                            // The offers are copied into an ArrayList because putSerializable
                            // needs a Serializable value and ArrayList is one.
                            arguments.putSerializable("arg_offers", new ArrayList<>(offers));
                            dialog.setArguments(arguments);
                            // The activity is set as the dialog listener, so the offer picked in
                            // the dialog goes back to it.
                            dialog.listener = activity;
                            dialog.show(activity.getSupportFragmentManager(), null);
                        } else if (detail.isOfferBelowProductPrice()) {
                            activity.openPhotoSelection(offers.get(0).getId());
                        } else {
                            activity.openPhotoSelection(null);
                        }
                    } else {
                        activity.openPhotoSelection(null);
                    }
                    return;
                }
            default:
                {
                    OfferAdapter.OfferViewHolder holder = (OfferAdapter.OfferViewHolder) this.first;
                    OfferAdapter adapter = (OfferAdapter) this.second;
                    Offer offer = (Offer) this.third;
                    // A stale holder at -1 or an unset callback makes the click do nothing.
                    if (holder.getBindingAdapterPosition() != -1) {
                        OfferSelectionCallback callback = adapter.callback;
                        if (callback != null) {
                            callback.onOfferSelected(offer.getId());
                        }
                    }
                    return;
                }
        }
    }

    public MultiActionClickListener(final Object obj, final Object obj2, final Object obj3, final int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
