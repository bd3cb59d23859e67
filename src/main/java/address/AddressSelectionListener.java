/*
 * Lets the address list report changes and deletions and share the selected address id.
 */
package address;

public interface AddressSelectionListener {
    void onAddressChanged(int position);

    void onAddressDeleted(int position, int addressId);

    int getSelectedId();

    void setSelectedId(int addressId);
}
