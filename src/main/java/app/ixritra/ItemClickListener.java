/*
 * Handles a tap on a print item in the cart image adapter. It records the holder's current
 * position as the adapter's selection and then passes the bound image to the adapter's listener.
 */
package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public final class ItemClickListener implements View.OnClickListener {
    public final CartImageAdapter.PrintViewHolder holder;
    public final CartImageAdapter adapter;
    public final CartProductImage image;

    public ItemClickListener(CartImageAdapter.PrintViewHolder printViewHolder, CartImageAdapter cartImageAdapter, CartProductImage cartProductImage) {
        this.holder = printViewHolder;
        this.adapter = cartImageAdapter;
        this.image = cartProductImage;
    }

    @Override
    public final void onClick(View view) {
        CartImageAdapter.PrintViewHolder printViewHolder = this.holder;
        CartImageAdapter cartImageAdapter = this.adapter;
        // -1 means the holder is no longer bound to a position.
        if (printViewHolder.getBindingAdapterPosition() != -1) {
            // selectedPosition is set before onPrintClick, so the listener already sees the new
            // selection; the position is read from the holder again instead of using a copy.
            cartImageAdapter.selectedPosition = printViewHolder.getBindingAdapterPosition();
            cartImageAdapter.listener.onPrintClick(this.image);
        }
    }
}
