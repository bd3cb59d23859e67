/*
 * Builds the add/edit delivery address screen: it inflates the layout, looks up each required
 * view, and wraps them in an AddDeliveryAddressBinding. It then wires the view model's LiveData
 * streams to observers and sets localized hints from AppSession.appContent. On first creation it
 * fills the form from an Address passed in the intent, or from the current user. Edit mode is read
 * from the intent once and carried across recreation through the saved state bundle. The view
 * model factory must be assigned before the lazy viewModel is first read.
 */
package com.tormevan.instabook.ui.addDeliveryAddress

import addaddress.AddAddressViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.AddDeliveryAddressBinding
import app.session.AppSession
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.ui.base.BaseActivity
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import app.binding.FriendsCoverBinding
import app.binding.LayoutToolbarBinding
import app.extensions.setupToolbar
import app.dispatch.CallbackDispatcher
import app.dispatch2.CallbackRouter
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.observers.ResultObserver

class AddDeliveryAddressActivity : BaseActivity() {

    /**
     * Assigned in onCreate just before the first viewModel access; reading viewModel earlier
     * throws UninitializedPropertyAccessException, because the lazy block dereferences this
     * factory.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * True only when the launching intent carries an "address_identifier" string. On recreation it
     * comes back from the saved bundle under the same key, stored there as a boolean.
     */
    var isEditMode = false
    lateinit var binding: AddDeliveryAddressBinding

    /**
     * Resolved once, on first access. The provider keeps the instance across configuration
     * changes, so the address set on first creation is still there after recreation.
     */
    val viewModel: AddAddressViewModel by lazy {
        ViewModelProvider(this, viewModelProvider).get(AddAddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_add_delivery_address, null, false)

        // Looks up a required child of the inflated layout and fails with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup throws if its ID is absent from the layout, including the lookups whose
        // result is not kept, so a layout mismatch fails here rather than later.
        val btnSave = requireChild<MaterialButton>(R.id.btnSave)
        val clMainLay = requireChild<ConstraintLayout>(R.id.clMainLay)
        requireChild<ConstraintLayout>(R.id.clNameLay)
        requireChild<TextInputEditText>(R.id.etApartment)
        val etBuilding = requireChild<TextInputEditText>(R.id.etBuilding)
        val etFirstName = requireChild<TextInputEditText>(R.id.etFirstName)
        requireChild<TextInputEditText>(R.id.etFloor)
        val etLandmark = requireChild<TextInputEditText>(R.id.etLandmark)
        requireChild<TextInputEditText>(R.id.etLastname)
        val etPhoneNumber = requireChild<TextInputEditText>(R.id.etPhoneNumber)
        val etStreet = requireChild<TextInputEditText>(R.id.etStreet)
        val loader = FriendsCoverBinding.bind(requireChild<View>(R.id.loader))
        requireChild<NestedScrollView>(R.id.nestedScrollView)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val spinnerArea = requireChild<SearchableSpinner>(R.id.spinnerArea)
        val spinnerCity = requireChild<SearchableSpinner>(R.id.spinnerCity)
        val tlApartment = requireChild<TextInputLayout>(R.id.tl_apartment)
        val tlBuilding = requireChild<TextInputLayout>(R.id.tl_building)
        val tlFirstName = requireChild<TextInputLayout>(R.id.tl_firstName)
        val tlFloor = requireChild<TextInputLayout>(R.id.tl_floor)
        val tlLandmark = requireChild<TextInputLayout>(R.id.tl_landmark)
        val tlLastname = requireChild<TextInputLayout>(R.id.tl_lastname)
        val tlPhonenumber = requireChild<TextInputLayout>(R.id.tl_phonenumber)
        val tlStreet = requireChild<TextInputLayout>(R.id.tl_street)
        val toolbarLay = LayoutToolbarBinding.bind(requireChild<View>(R.id.toolbarLay))

        // Arguments are positional and must match AddDeliveryAddressBinding's constructor order;
        // root is passed in two positions.
        binding = AddDeliveryAddressBinding(
            root, btnSave, clMainLay,
            etBuilding, etFirstName, etLandmark, etPhoneNumber, etStreet, loader,
            root, spinnerArea, spinnerCity, tlApartment,
            tlBuilding, tlFirstName, tlFloor, tlLandmark,
            tlLastname, tlPhonenumber, tlStreet, toolbarLay
        )
        setContentView(root)

        // Has to stay ahead of the observe calls below, which are the first reads of viewModel.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()

        setupToolbar(binding.toolbarLay.toolbar)

        // The saved address goes back to the caller, or from the cart on to the order.
        viewModel.resultLiveData.observe(this, CallbackRouter(10, this))
        // Messages are shown as they come; areas that could not be loaded get a dialog.
        viewModel.errorLiveData.observe(this, CallbackDispatcher(5, this))
        // The cities and their areas fill the two spinners.
        viewModel.areasLiveData.observe(this, ResultObserver(6, this))
        viewModel.loadingLiveData.observe(this, ObserverDispatcher(5, this))

        // Each hint is null when appContent or its entry is null, which leaves the field without a
        // hint.
        binding.tlFirstName.hint = AppSession.appContent?.fullName?.getLocalizedText()
        binding.tlLastname.hint = AppSession.appContent?.lastName?.getLocalizedText()
        binding.tlLandmark.hint = AppSession.appContent?.landmark?.getLocalizedText()
        binding.tlBuilding.hint = AppSession.appContent?.building?.getLocalizedText()
        binding.tlFloor.hint = AppSession.appContent?.floor?.getLocalizedText()
        binding.tlApartment.hint = AppSession.appContent?.apartmentNumber?.getLocalizedText()
        binding.tlStreet.hint = AppSession.appContent?.street?.getLocalizedText()
        binding.tlPhonenumber.hint = AppSession.appContent?.phoneNumber?.getLocalizedText()
        binding.btnSave.text = AppSession.appContent?.save?.getLocalizedText()

        // Save reads the form, checks it and saves the address (ViewClickDispatcher 1).
        binding.btnSave.setOnClickListener(ViewClickDispatcher(1, this))

        binding.clMainLay.setOnClickListener {  }
        // Closes the screen without setting a result.
        binding.toolbarLay.toolbar.setNavigationOnClickListener { finish() }

        // Only the first creation reads the intent and fills the fields; after recreation the
        // EditTexts restore their own text from view state.
        if (savedInstanceState == null) {
            val address = intent.getParcelableExtra<Address?>("address")
            // Edit mode follows the identifier extra, while the title follows the address. For
            // example, an intent with an address but no "address_identifier" shows the edit title
            // with isEditMode false.
            isEditMode = intent.getStringExtra("address_identifier") != null

            if (address != null) {
                binding.toolbarLay.title.text = AppSession.appContent?.editAddress?.getLocalizedText()
            } else {
                binding.toolbarLay.title.text = AppSession.appContent?.addNewAddress?.getLocalizedText()
            }

            viewModel.address = address

            // Uses the user's name when there is no address or the address has no name, and leaves
            // the field empty when both are null.
            binding.etFirstName.setText(address?.name ?: AppSession.user?.name)
            // Moves the cursor to the end of the prefilled text. Each setText below is followed by
            // the same step.
            binding.etFirstName.setSelection(binding.etFirstName.length())
            binding.etBuilding.setText(address?.building)
            binding.etBuilding.setSelection(binding.etBuilding.length())
            binding.etStreet.setText(address?.street)
            binding.etStreet.setSelection(binding.etStreet.length())
            binding.etLandmark.setText(address?.landmark)
            binding.etLandmark.setSelection(binding.etLandmark.length())
            binding.etPhoneNumber.setText(address?.phoneNumber ?: AppSession.user?.phoneNumber)
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())
        } else {
            // getBoolean gives false if the key is missing from the bundle.
            isEditMode = savedInstanceState.getBoolean("address_identifier")
        }

        // Runs on every creation, recreation included, so the spinners are filled again each time.
        viewModel.fetchAreas()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the intent extra, but stores the value as a boolean rather than a
        // string.
        outState.putBoolean("address_identifier", isEditMode)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
