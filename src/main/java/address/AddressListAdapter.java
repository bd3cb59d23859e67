/*
 * Shows a list of addresses in a RecyclerView. Each row gives the name, address line, phone,
 * localized edit and delete labels and, when enabled, a selection checkbox. Rows are built by
 * checking each required child view by hand. Every bind attaches new click and check listeners
 * that send delete, edit and selection changes back through the shared AddressSelectionListener.
 * The listener holds the selected address as an id, while selectedPosition caches the row that
 * shows it, for refreshes.
 */
package address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AddressItemBinding;
import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import kotlin.jvm.internal.Intrinsics;
import app.session.AppSession;

import java.util.ArrayList;

public final class AddressListAdapter extends RecyclerView.Adapter {
    /**
     * The backing data, read by position. The constructor stores the list it was given, so changes
     * made elsewhere need notify calls before they show.
     */
    public final ArrayList<Address> addressList;
    public final AddressSelectionListener listener;
    /**
     * Set at construction. When false, every row's checkbox is hidden and no selection is shown.
     */
    public final boolean showCheckbox;
    /**
     * Row position of the checked address, or -1 when there is none. It is written when a selected
     * row is bound and by AddressCheckedListener.
     */
    public int selectedPosition;

    public AddressListAdapter(ArrayList<Address> arrayList, AddressSelectionListener addressSelectionListener, boolean showCheckbox) {
        Intrinsics.checkNotNullParameter(addressSelectionListener, "addressListener");
        this.addressList = arrayList;
        this.listener = addressSelectionListener;
        this.showCheckbox = showCheckbox;
        this.selectedPosition = -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate((int) R.layout.layout_address_item, recyclerView, false);
        // viewId always names the child looked up last. When a lookup returns null, the exception
        // below reports that child's resource name.
        int viewId = R.id.btnDelete;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDelete);
        if (materialButton != null) {
            viewId = R.id.btnEdit;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnEdit);
            if (materialButton2 != null) {
                viewId = R.id.checkbox;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.checkbox);
                if (appCompatCheckBox != null) {
                    viewId = R.id.clAddressLay;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAddressLay);
                    if (constraintLayout != null) {
                        viewId = R.id.tvAddressLandmark;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddressLandmark);
                        if (textView != null) {
                            viewId = R.id.tvAddressLine;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddressLine);
                            if (textView2 != null) {
                                viewId = R.id.tvAddressName;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddressName);
                                if (textView3 != null) {
                                    viewId = R.id.tvAddressPhone;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAddressPhone);
                                    if (textView4 != null) {
                                        AddressItemBinding addressItemBinding = new AddressItemBinding((ConstraintLayout) inflate, materialButton, materialButton2, appCompatCheckBox, textView2, textView3, textView4);
                                        return new AddressViewHolder(addressItemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing from the inflated layout. Throwing here
        // keeps a half-built row out of the list.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return this.addressList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        String str2;
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        Object obj = this.addressList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "addressList[position]");
        Address address = (Address) obj;
        AddressItemBinding addressItemBinding = addressViewHolder.binding;
        addressItemBinding.tvAddressName.setText(String.valueOf(address.getName()));
        String addressLine = address.getAddressLine();
        TextView addressLineView = addressItemBinding.tvAddressLine;
        // A recycled row may hold old text. A null line therefore hides the view, and
        // a present line makes it visible.
        if (addressLine != null) {
            addressLineView.setText(addressLine);
            addressLineView.setVisibility(View.VISIBLE);
        } else {
            addressLineView.setVisibility(View.GONE);
        }
        addressItemBinding.tvAddressPhone.setText(address.getContactNumber());
        // The edit and delete labels come from the session's app content. When no content is
        // loaded the buttons get null text, and loaded content whose label was never set throws.
        AppSession.INSTANCE.getClass();
        AppContent appContent = AppSession.appContent;
        if (appContent != null) {
            LanguageItem edit = appContent.edit;
            if (edit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edit");
                throw null;
            }
            str = edit.getLocalizedText();
        } else {
            str = null;
        }
        MaterialButton btnEdit = addressItemBinding.btnEdit;
        btnEdit.setText(str);
        AppContent appContent2 = AppSession.appContent;
        if (appContent2 != null) {
            LanguageItem delete = appContent2.delete;
            if (delete == null) {
                Intrinsics.throwUninitializedPropertyAccessException("delete");
                throw null;
            }
            str2 = delete.getLocalizedText();
        } else {
            str2 = null;
        }
        MaterialButton btnDelete = addressItemBinding.btnDelete;
        btnDelete.setText(str2);
        AppCompatCheckBox appCompatCheckBox = addressItemBinding.checkbox;
        if (!this.showCheckbox) {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout keeps its
            // spacing.
            appCompatCheckBox.setVisibility(View.INVISIBLE);
        } else {
            appCompatCheckBox.setVisibility(View.VISIBLE);
            // The checked state follows the listener's selected id, not the holder, so a recycled
            // holder is reset on every bind. Binding the selected row also refreshes
            // selectedPosition, for example when scrolling brings it into view.
            if (address.getId() == this.listener.getSelectedId()) {
                this.selectedPosition = addressViewHolder.getAdapterPosition();
                appCompatCheckBox.setChecked(true);
            } else {
                appCompatCheckBox.setChecked(false);
            }
        }
        // Listeners are created anew on every bind, so each one captures the address this recycled
        // holder now shows.
        btnDelete.setOnClickListener(new AddressItemClickListener(this, addressViewHolder, address, 0));
        btnEdit.setOnClickListener(new AddressEditClickListener(0, this, addressViewHolder));
        appCompatCheckBox.setOnCheckedChangeListener(new AddressCheckedListener(this, address, addressViewHolder));
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches its views directly instead of searching
     * the view tree each time.
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final AddressItemBinding binding;

        public AddressViewHolder(AddressItemBinding addressItemBinding) {
            super(addressItemBinding.getRoot());
            this.binding = addressItemBinding;
        }
    }
}
