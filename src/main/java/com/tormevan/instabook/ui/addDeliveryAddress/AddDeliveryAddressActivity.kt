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
import app.binding.ToolbarBinding
import app.extensions.setupToolbar

class AddDeliveryAddressActivity : BaseActivity() {

    lateinit var viewModelProvider: ViewModelProvider.Factory

    var isEditMode = false
    lateinit var binding: AddDeliveryAddressBinding

    /**
     * Built on first access, so viewModelProvider has to be assigned by then.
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

        val btnSave = requireChild<MaterialButton>(R.id.btnSave)
        val clMainLay = requireChild<ConstraintLayout>(R.id.clMainLay)
        // Looked up only so a layout missing this view fails here instead of later.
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
        // The inflated view is the root and is passed to the binding twice.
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
        val toolbarLay = ToolbarBinding.bind(requireChild<View>(R.id.toolbarLay))

        binding = AddDeliveryAddressBinding(
            root, btnSave, clMainLay,
            etBuilding, etFirstName, etLandmark, etPhoneNumber, etStreet, loader,
            root, spinnerArea, spinnerCity, tlApartment,
            tlBuilding, tlFirstName, tlFloor, tlLandmark,
            tlLastname, tlPhonenumber, tlStreet, toolbarLay
        )
        setContentView(root)

        // Must run before the first read of viewModel below, because the lazy getter uses this
        // factory and an unset lateinit property throws.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()

        setupToolbar(binding.toolbarLay.toolbar)

        viewModel.success.observe(this) {
            // Closes the screen with RESULT_OK and an empty Intent only when the result carries no
            // error.
            if (it.error == null) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }

        viewModel.error.observe(this) {

        }

        viewModel.areas.observe(this) { areas ->
            val areaAdapter = AreaAdapter(
                this,
                R.id.spinner_item_option,
                areas, AppSession.langCode
            )

            binding.spinnerArea.adapter = areaAdapter
        }

        viewModel.cities.observe(this) { cities ->
            val cityAdapter = CityAdapter(
                this,
                R.id.spinner_item_option,
                cities, AppSession.langCode
            )
            binding.spinnerCity.adapter = cityAdapter
        }

        binding.tlFirstName.hint = AppSession.appContent?.fullName?.getLocalizedText()
        binding.tlLastname.hint = AppSession.appContent?.lastName?.getLocalizedText()
        binding.tlLandmark.hint = AppSession.appContent?.landmark?.getLocalizedText()
        binding.tlBuilding.hint = AppSession.appContent?.building?.getLocalizedText()
        binding.tlFloor.hint = AppSession.appContent?.floor?.getLocalizedText()
        binding.tlApartment.hint = AppSession.appContent?.apartmentNumber?.getLocalizedText()
        binding.tlStreet.hint = AppSession.appContent?.street?.getLocalizedText()
        binding.tlPhonenumber.hint = AppSession.appContent?.phoneNumber?.getLocalizedText()
        binding.btnSave.text = AppSession.appContent?.save?.getLocalizedText()

        binding.btnSave.setOnClickListener {
            val address = viewModel.address ?: Address()

            // Checks run in order and stop at the first empty field, focusing that field so the
            // user fills one at a time.
            if (binding.etFirstName.text.isNullOrBlank()) {
                binding.etFirstName.requestFocus()
                return@setOnClickListener
            }

            // Checks the areaID already held on the address; selectedArea is only copied into it
            // further down.
            if (address.areaID == DEFAULT_INT) {
                binding.spinnerArea.performClick()
                return@setOnClickListener
            }

            if (binding.etBuilding.text.isNullOrBlank()) {
                binding.etBuilding.requestFocus()
                return@setOnClickListener
            }
            if (binding.etStreet.text.isNullOrBlank()) {
                binding.etStreet.requestFocus()
                return@setOnClickListener
            }
            if (binding.etLandmark.text.isNullOrBlank()) {
                binding.etLandmark.requestFocus()
                return@setOnClickListener
            }
            if (binding.etPhoneNumber.text.isNullOrBlank()) {
                binding.etPhoneNumber.requestFocus()
                return@setOnClickListener
            }

            address.name = "${binding.etFirstName.text}"
            address.building = "${binding.etBuilding.text}"
            address.street = "${binding.etStreet.text}"
            address.landmark = "${binding.etLandmark.text}"
            address.phoneNumber = "${binding.etPhoneNumber.text}"
            // Falls back to DEFAULT_INT when nothing is selected in the spinner.
            address.areaID = viewModel.selectedArea ?:DEFAULT_INT
            address.cityId = viewModel.selectedCity ?: DEFAULT_INT

            viewModel.address = address

            // A null result from validateAddress also counts as invalid and shows the dialog.
            if (validateAddress()?.status != true) {
                simpleAlertDialog(this).show(
                    "invalid_address".getRawString(),
                    "please_makse_sure_to_fill_in_everything".getRawString(),
                    positiveButton = "ok".getRawString()
                )
            } else {
                // The edit flag comes from the intent or saved state, not from whether an address
                // was passed.
                if (isEditMode) {
                    viewModel.updateAddresses()
                } else {
                    viewModel.addAddress()
                }
            }
        }

        // An empty listener makes the layout clickable, so taps on its empty space are consumed by
        // it.
        binding.clMainLay.setOnClickListener {  }
        binding.toolbarLay.toolbar.setNavigationOnClickListener { finish() }

        // The intent is read only on first creation; on recreation only the edit flag is restored
        // here.
        if (savedInstanceState == null) {
            val address = intent.getParcelableExtra<Address?>("address")
            // Edit mode depends only on the presence of the "address_identifier" string extra,
            // while the title depends on the "address" parcel.
            isEditMode = intent.getStringExtra("address_identifier") != null

            if (address != null) {
                binding.toolbarLay.title.text = AppSession.appContent?.editAddress?.getLocalizedText()
            } else {
                binding.toolbarLay.title.text = AppSession.appContent?.addNewAddress?.getLocalizedText()
            }

            viewModel.address = address

            // A new address is prefilled with the session user's name and phone; blank fields are
            // left for the user.
            binding.etFirstName.setText(address?.name ?: AppSession.user?.name)
            // Places the cursor at the end of the prefilled text.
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
            // The same key holds a Boolean in saved state, unlike the String extra on the intent.
            isEditMode = savedInstanceState.getBoolean("address_identifier")
        }

        // Runs on every creation, including recreation, and each areas emission replaces the
        // spinner adapter.
        viewModel.fetchAreas()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("address_identifier", isEditMode)
    }

    companion object {
        /**
         * 0 is the "nothing chosen" value for area and city IDs.
         */
        const val DEFAULT_INT = 0
    }
}
