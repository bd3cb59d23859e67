package address;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * The edit button of an address row. Kind 0 (the only one) reports the row's position to the
 * listener, which opens the address for editing; a row that is being removed (position -1) is
 * ignored.
 */
public final class AddressEditClickListener implements View.OnClickListener {
    public final int kind;
    public final AddressListAdapter adapter;
    public final AddressListAdapter.AddressViewHolder holder;

    public AddressEditClickListener(int kind, AddressListAdapter adapter, AddressListAdapter.AddressViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");
        Intrinsics.checkNotNullParameter(this.holder, "this$1");
        int position = this.holder.getAdapterPosition();
        if (position != -1) {
            this.adapter.listener.onAddressChanged(position);
        }
    }
}
