/*
 * Shows the delivery addresses passed in by the caller and lets the user add, edit or delete them.
 * Add and edit open AddDeliveryAddressActivity for a result, and onActivityResult writes the
 * returned address back into addressList. Deletes run through AddressViewModel, and its isDone
 * observers update the screen. The adapter shares the addressList instance, so each change is
 * followed by a notify call. The selection state and the list are saved in onSaveInstanceState and
 * read back in onCreate. selectedPosition must be recorded before an edit or delete starts,
 * because the result handlers use it.
 */
package com.tormevan.instabook.ui.deliveryAddress

import address.AddressListAdapter
import address.AddressSelectionListener
import address.AddressViewModel
import address.DeleteAddressCoroutine
import address.LaunchDataLoadCoroutine
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ListFooterBinding
import app.prefs.PrefsStore
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.base.BaseActivity
import app.util.LifecycleScopes
import app.util.CoroutineUtils
import app.dispatch2.CallbackRouter
import app.observer.ViewClickDispatcher

/**
 * This class will show the list of already create delivery address. If show in two different mode. First mode
 * is pick address mode and second mode is for just update address details.
 * */
class DeliveryAddressActivity : BaseActivity(), AddressSelectionListener {

    /**
     * Set in onCreate before the lazy viewModel is first read, so any access to viewModel must
     * come after that assignment.
     */
    private lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var deliveryAddressBinding: ListFooterBinding
    lateinit var storage: PrefsStore
    /**
     * The same instance is handed to the adapter, so edits here show up only after the matching
     * notify call.
     */
    lateinit var addressList: ArrayList<Address>

    /**
     * Index of the row last opened for editing or deletion, and -1 before either happens.
     */
    var selectedPosition = -1

    /**
     * This field holds the value of actual address id.
     **/
    @JvmField
    var selectedAddressId = -1
    /**
     * True only when the caller passed an address identifier other than -1. It decides Done
     * visibility, the adapter mode and the delete rule.
     */
    @JvmField
    var isSelectionMode = false

    /**
     * Gives the adapter read and write access to selectedAddressId through
     * AddressSelectionListener.
     */
    override fun getSelectedId(): Int = selectedAddressId
    override fun setSelectedId(addressId: Int) {
            selectedAddressId = addressId
        }

    /**
     * Only RESULT_OK results change the list. Any request code other than the add code is treated
     * as an edit of the row at selectedPosition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val address = data?.getParcelableExtra<Parcelable>("address") as? Address
            if (requestCode == REQUEST_CODE_ADD_ADDRESS) {
                // Add address to the list.
                if (address != null) {
                    addressList.add(address)
                    // Appending to a list of 3 puts the address at index 3, which is the index
                    // reported here.
                    deliveryAddressBinding.recyclerView.adapter?.notifyItemInserted(addressList.size - 1)
                }
            } else {
                // Update the address into address list.
                if (address != null) {
                    // Depends on selectedPosition from onAddressChanged, which survives recreation
                    // through the saved state.
                    addressList[selectedPosition] = address
                    deliveryAddressBinding.recyclerView.adapter?.notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        deliveryAddressBinding = ListFooterBinding.bind(layoutInflater.inflate(R.layout.activity_delivery_address, null, false))
        setContentView(deliveryAddressBinding.root)
        // The app component supplies both the view model factory and the prefs store.
        val injection = (application as MyApp).appComponent
        viewModelProvider = injection.viewModelFactories()
        storage = injection.fileStorage()
        deliveryAddressBinding.toolbarLay.title.text =
            AppSession.appContent?.deliveryAddresses?.localizedText

        CoroutineUtils.setupToolbar(this, deliveryAddressBinding.toolbarLay.toolbar)
        deliveryAddressBinding.firstButton.text = AppSession.appContent?.addNewAddress?.localizedText
        deliveryAddressBinding.secondButton.text = AppSession.appContent?.done?.localizedText

        // A fresh start reads the caller's extras, and the caller must supply "address_list" or
        // the cast fails. On recreation the saved bundle is used instead, so edits made since
        // launch are kept.
        if (savedInstanceState == null) {
            addressList = intent.getParcelableArrayListExtra<Address>("address_list") as ArrayList<Address>
            selectedAddressId = intent.getIntExtra("address_identifier", -1)
            // For example, identifier 7 turns on selection mode, while a missing extra reads as -1
            // and leaves it off.
            isSelectionMode = selectedAddressId != -1
        } else {
            selectedAddressId = savedInstanceState.getInt("address_identifier")
            isSelectionMode = savedInstanceState.getBoolean("is_selection_mode")
            selectedPosition = savedInstanceState.getInt("selected_position", -1)
            addressList = savedInstanceState.getParcelableArrayList<Address>("address_list") as ArrayList<Address>
        }

        deliveryAddressBinding.recyclerView.setHasFixedSize(true)
        // The adapter gets this activity as its listener for the change, delete and selection
        // callbacks.
        deliveryAddressBinding.recyclerView.adapter = AddressListAdapter(addressList, this, isSelectionMode)

        deliveryAddressBinding.toolbarLay.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Shows the loader overlay while the view model reports loading, such as during a delete.
        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                deliveryAddressBinding.loader.root.visibility = View.VISIBLE
            } else {
                deliveryAddressBinding.loader.root.visibility = View.GONE
            }
        }

        // Only non-null errors are passed on to the shared API error handler.
        viewModel.errorMessage.observe(this) { errorMessage ->
            errorMessage?.let { throwable ->
                CoroutineUtils.handleAPIError(this, throwable, "")
            }
        }

        // A finished delete first takes the row at selectedPosition out of the list.
        viewModel.isDone.observe(this, CallbackRouter(12, this))
        // After a delete in selection mode this clicks Done, which finishes with the selected
        // address, or asks for one if the deleted address was the selected one.
        viewModel.isDone.observe(this) {
            if (isSelectionMode)
                deliveryAddressBinding.secondButton.performClick()
        }

        // Done is shown only in selection mode. The add button opens an empty add screen tagged
        // with the add request code.
        deliveryAddressBinding.secondButton.visibility = if (!isSelectionMode) View.GONE else View.VISIBLE
        deliveryAddressBinding.firstButton.setOnClickListener {
            startActivityForResult(Intent(this, AddDeliveryAddressActivity::class.java), REQUEST_CODE_ADD_ADDRESS)
        }

        // Done returns the chosen address and the list, and stores the chosen position.
        deliveryAddressBinding.secondButton.setOnClickListener(ViewClickDispatcher(4, this))
    }

    /**
     * The keys written here match the ones onCreate reads when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("address_identifier", selectedAddressId)
        outState.putBoolean("is_selection_mode", isSelectionMode)
        outState.putInt("selected_position", selectedPosition)
        outState.putParcelableArrayList("address_list", addressList)
    }

    /**
     * The position is stored first, so the edit result can replace the same row.
     */
    override fun onAddressChanged(position: Int) {
        selectedPosition = position
        val intent = Intent(this, AddDeliveryAddressActivity::class.java).apply {
            putExtra("address", addressList[position])
        }
        startActivityForResult(intent, REQUEST_CODE_CHANGE_ADDRESS)
    }

    /**
     * In selection mode, the last remaining address cannot be deleted. For example, with one
     * address a message dialog is shown and nothing is deleted. Outside selection mode, any
     * address can be deleted, including the last one.
     */
    override fun onAddressDeleted(position: Int, addressId: Int) {
        if (isSelectionMode) {
            if (addressList.size > 1) {
                if (selectedAddressId == addressId)
                    // Deleting the chosen address clears the choice to -1, so the later Done click
                    // asks for a new one.
                    selectedAddressId = -1

                // Recorded before launching, so the isDone handling removes the correct row.
                selectedPosition = position
                CoroutineUtils.launch(
                    LifecycleScopes.viewModelScope(viewModel),
                    null,
                    LaunchDataLoadCoroutine(viewModel, DeleteAddressCoroutine(viewModel, addressId, null), null),
                    3
                )
            } else {
                CoroutineUtils.showMessageDialog(
                    this,
                    AppSession.appContent?.noEmptyDeliveryAddress?.localizedText
                ) {}
            }
        } else {
            selectedPosition = position
            CoroutineUtils.launch(
                LifecycleScopes.viewModelScope(viewModel),
                null,
                LaunchDataLoadCoroutine(viewModel, DeleteAddressCoroutine(viewModel, addressId, null), null),
                3
            )
        }
    }

    /**
     * This property holds the instance of AddressViewModel.
     * */
    val viewModel: AddressViewModel by lazy {
        // Built through the injected factory on first access, which happens in onCreate after
        // viewModelProvider is set.
        ViewModelProvider(this, viewModelProvider).get(AddressViewModel::class.java)
    }

    companion object {
        /**
         * These codes let onActivityResult tell an added address from an edited one.
         */
        private const val REQUEST_CODE_ADD_ADDRESS = 1400
        private const val REQUEST_CODE_CHANGE_ADDRESS = 1401

        const val NO_INDEX = 0
    }
}
