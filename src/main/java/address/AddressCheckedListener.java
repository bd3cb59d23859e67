/*
 * Reacts to a row's checkbox toggling in the address list, keeping the selection listener's
 * selected id and the adapter's selectedPosition in step. Checking a row makes its address the
 * selection and records the row's position. Unchecking clears both to -1 only when that row's
 * address is the selected one, so an uncheck fired for another row leaves the selection alone.
 */
package address;

import android.widget.CompoundButton;

import com.tormevan.instabook.model.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddressCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddressListAdapter adapter;
    public final Address address;
    public final AddressListAdapter.AddressViewHolder holder;

    /**
     * Captures the adapter, the bound address and the row holder at bind time. The holder is read
     * again on each change, so the row's current adapter position is used.
     */
    public AddressCheckedListener(AddressListAdapter addressListAdapter, Address address, AddressListAdapter.AddressViewHolder addressViewHolder) {
        this.adapter = addressListAdapter;
        this.address = address;
        this.holder = addressViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AddressListAdapter addressListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(addressListAdapter, "this$0");
        Address address = this.address;
        Intrinsics.checkNotNullParameter(address, "$address");
        AddressListAdapter.AddressViewHolder addressViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(addressViewHolder, "this$1");
        AddressSelectionListener listener = addressListAdapter.listener;
        if (isChecked) {
            listener.setSelectedId(address.getId());
            // Refresh both the newly checked row and the previously checked one
            if (addressListAdapter.selectedPosition != -1) {
                addressListAdapter.notifyItemChanged(addressViewHolder.getAdapterPosition());
                addressListAdapter.notifyItemChanged(addressListAdapter.selectedPosition);
            }
            addressListAdapter.selectedPosition = addressViewHolder.getAdapterPosition();
        } else if (address.getId() == listener.getSelectedId()) {
            listener.setSelectedId(-1);
            addressListAdapter.selectedPosition = -1;
        }
    }
}
