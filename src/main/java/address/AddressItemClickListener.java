/*
 * Handles four different click actions in one class, chosen by the int passed last to the
 * constructor. The three Object fields carry that action's captured objects, and their types
 * depend on the tag. Tag 0 asks the address selection listener to delete a row, tag 1 forwards a
 * featured item click, tag 2 raises a cart print's quantity by one, and any other tag selects a
 * frame color for a vintage print. Each branch null-checks its captured objects before use.
 */
package address;

import android.view.View;

import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.FeatureItemModel;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.home.adapters.FeatureItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.ixritra.CartImageAdapter;

public final class AddressItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. It must match the types given as first, second and third, or
     * the casts fail with ClassCastException.
     */
    public final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;

    public AddressItemClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                AddressListAdapter addressListAdapter = (AddressListAdapter) this.first;
                AddressListAdapter.AddressViewHolder addressViewHolder = (AddressListAdapter.AddressViewHolder) this.second;
                Address address = (Address) this.third;
                Intrinsics.checkNotNullParameter(addressListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(addressViewHolder, "this$1");
                Intrinsics.checkNotNullParameter(address, "$address");
                // The position is read at click time, so a row moved by earlier deletions reports
                // where it is now.
                addressListAdapter.listener.onAddressDeleted(addressViewHolder.getAdapterPosition(), address.getId());
                return;
            case 1:
                FeatureItemAdapter.FeaturedItemViewHolder featuredItemViewHolder = (FeatureItemAdapter.FeaturedItemViewHolder) this.first;
                FeatureItemAdapter featureItemAdapter = (FeatureItemAdapter) this.second;
                FeatureItemModel featuredItem = (FeatureItemModel) this.third;
                Intrinsics.checkNotNullParameter(featuredItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(featureItemAdapter, "this$1");
                Intrinsics.checkNotNullParameter(featuredItem, "$featuredItem");
                // -1 means the row has no current adapter position, for instance while it is being
                // removed, so such clicks are ignored.
                if (featuredItemViewHolder.getAdapterPosition() != -1) {
                    FeatureItemAdapter.getHomeListener(featureItemAdapter).onFeatureItemClicked(featuredItem);
                    return;
                }
                return;
            case 2:
                CartProductImage cartProductImage = (CartProductImage) this.first;
                CartImageAdapter.PrintViewHolder printViewHolder = (CartImageAdapter.PrintViewHolder) this.second;
                CartImageAdapter cartImageAdapter = (CartImageAdapter) this.third;
                Intrinsics.checkNotNullParameter(cartProductImage, "$cartProductImage");
                Intrinsics.checkNotNullParameter(printViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(cartImageAdapter, "this$1");
                // The cart image changes in place and is flagged as not uploaded, and the row
                // shows the new count before the listener is told of a +1 change. For example,
                // quantity 2 becomes 3 and onSizeChanged receives 1.
                cartProductImage.setQuantity(cartProductImage.getQuantity() + 1);
                cartProductImage.setUploaded(false);
                printViewHolder.quantityText.setText(String.valueOf(cartProductImage.getQuantity()));
                Integer quantityChange = 1;
                cartImageAdapter.listener.onSizeChanged(quantityChange, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.first, "this$0");
                Intrinsics.checkNotNullParameter(this.second, "this$1");
                Intrinsics.checkNotNullParameter(this.third, "$cartProductImage");
                if (((CartImageAdapter.VintagePrintViewHolder) this.first).getAdapterPosition() != -1) {
                    ((CartImageAdapter) this.second).selectedPosition = ((CartImageAdapter.VintagePrintViewHolder) this.first).getAdapterPosition();
                    // The clicked cart image rides on the view as its tag, so onFrameColorSelected
                    // can tell from the view alone which image it belongs to.
                    view.setTag((CartProductImage) this.third);
                    ((CartImageAdapter) this.second).listener.onFrameColorSelected(view);
                    return;
                }
                return;
        }
    }
}
