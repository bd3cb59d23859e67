/*
 * DiffUtil callback that compares two cart lists. Rows match by cart ID and count as unchanged
 * when the models are equal. For a changed row, a Bundle payload is produced only when its
 * quantity differs.
 */
package com.tormevan.instabook.ui.cart;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.tormevan.instabook.model.CartModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CartDiffUtil extends DiffUtil.Callback {

    private final List<CartModel> newList;

    private final List<CartModel> oldList;

    public CartDiffUtil(ArrayList<CartModel> oldList, List<CartModel> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    // Whether both positions hold the same cart entry.
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the cart ID alone, so a row whose price or quantity changed still counts as
        // the same item. It is updated in place rather than removed and added again.
        return this.oldList.get(oldItemPosition).getCartID() == this.newList.get(newItemPosition).getCartID();
    }

    // Whether both entries have equal contents.
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on CartModel equality; areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    // Partial update payload carrying the new price and quantity.
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        CartModel oldItem = this.oldList.get(oldItemPosition);
        CartModel newItem = this.newList.get(newItemPosition);
        // For example, a quantity going from 2 to 3 yields a Bundle with quantity 3 and the new
        // total price. The keys match the "price" and "quantity" constants in CartAdapterKt.
        if (oldItem.getQuantity() != newItem.getQuantity()) {
            BaseBundle bundle = new Bundle();
            bundle.putDouble("price", newItem.getTotalPrice(null));
            bundle.putInt("quantity", newItem.getQuantity());
            return bundle;
        }
        // Returning null when the quantity is unchanged makes DiffUtil rebind the whole row
        // instead of applying a partial update.
        return null;
    }
}
