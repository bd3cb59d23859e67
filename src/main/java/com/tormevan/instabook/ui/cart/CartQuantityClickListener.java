/*
 * Click listener with two modes. Mode 0 reports a cart row's chosen variant to the adapter's
 * CartListener. Any other mode lowers the print count of one cart image in a CartImageAdapter.
 * That branch reads the adapter's image list and its ImageEditCallback, edits the list or the
 * image in place, and reports each change through onSizeChanged.
 */
package com.tormevan.instabook.ui.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.model.CartModel;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.model.db.ProductVariant;

import kotlin.jvm.internal.Intrinsics;

import app.imagepreview.ImageEditCallback;

import java.util.ArrayList;
import java.util.Iterator;

import app.ixritra.CartImageAdapter;

import kotlin.collections.CollectionsKt;

public final class CartQuantityClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The adapter the click acts on: a CartAdapter in mode 0 and a CartImageAdapter otherwise.
     */
    public final RecyclerView.Adapter holder;
    public final Object item;
    public final Object extra;

    public CartQuantityClickListener(RecyclerView.Adapter adapter, Object item, Object extra, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.item = item;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.holder;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                CartAdapter cartAdapter = (CartAdapter) adapter;
                CartModel cartModel = (CartModel) item;
                ProductVariant productVariant = (ProductVariant) extra;
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cartModel, "$model");
                // The variant ID is boxed, and null is passed when no variant was given.
                cartAdapter.getCartListener().onVariantChanged(cartModel.getCartID(), productVariant != null ? Integer.valueOf(productVariant.getProductVariantsId()) : null);
                return;
            default:
                CartImageAdapter cartImageAdapter = (CartImageAdapter) adapter;
                CartProductImage cartProductImage = (CartProductImage) item;
                CartImageAdapter.PrintViewHolder printViewHolder = (CartImageAdapter.PrintViewHolder) extra;
                Intrinsics.checkNotNullParameter(cartImageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cartProductImage, "$cartProductImage");
                Intrinsics.checkNotNullParameter(printViewHolder, "this$1");
                ImageEditCallback imageEditCallback = cartImageAdapter.listener;
                int position = imageEditCallback.getPosition();
                final ArrayList<CartProductImage> images = cartImageAdapter.cartProductImages;
                // The quantities are collected so they can be summed. For example, images with
                // quantities 2, 1 and 3 sum to 6, and a callback position of 6 takes the no-change
                // branch.
                ArrayList<Object> quantities = new ArrayList<>(images.size());
                Iterator<CartProductImage> iterator = images.iterator();
                while (iterator.hasNext()) {
                    quantities.add(Integer.valueOf(iterator.next().getQuantity()));
                }
                // When the callback's position equals the sum of the quantities, nothing changes
                // and the callback receives two nulls.
                if (position == CollectionsKt.sumOfInt((Iterable) quantities)) {
                    imageEditCallback.onSizeChanged(null, null);
                    return;
                } else if (cartProductImage.getQuantity() == 1) {
                    // If getBindingAdapterPosition() returns -1, nothing is removed.
                    if (printViewHolder.getBindingAdapterPosition() != -1) {
                        // The image is removed by object from the list that the adapter reads its
                        // rows from.
                        images.remove(cartProductImage);
                        // Two adapter positions, starting at the holder's position, are reported
                        // as removed. The callback then gets -1 and the removed image's ID.
                        cartImageAdapter.notifyItemRangeRemoved(printViewHolder.getBindingAdapterPosition(), 2);
                        imageEditCallback.onSizeChanged(-1, cartProductImage.getId());
                        return;
                    }
                    return;
                } else {
                    // Quantities above 1 are lowered by one. For example, 3 becomes 2, the image
                    // is marked not uploaded, and the row text shows "2". The callback gets -1
                    // with a null ID because the image stays in the list.
                    cartProductImage.setQuantity(cartProductImage.getQuantity() - 1);
                    cartProductImage.setUploaded(false);
                    printViewHolder.quantityText.setText(String.valueOf(cartProductImage.getQuantity()));
                    imageEditCallback.onSizeChanged(-1, null);
                    return;
                }
        }
    }
}
