/*
 * Checks address form input, then either adds a new delivery address or updates the view model's
 * existing one, and posts the repository result to resultLiveData. The class wraps this call as a
 * suspend lambda so it can be passed on as a block; exceptions from the repository calls are not
 * caught here.
 */
package addaddress

import app.session.AppSession
import com.tormevan.instabook.model.Address
import java.util.regex.Pattern
import kotlin.coroutines.Continuation

internal suspend fun AddAddressViewModel.updateOrSaveAddress(
    name: String?,
    street: String?,
    building: String?,
    area: String?,
    city: String?,
    phone: String?,
    floor: String?
) {
    // Floor is optional; if any other field is null or empty, the localized empty-fields message
    // is posted and nothing is saved.
    if (name.isNullOrEmpty()
        || street.isNullOrEmpty()
        || building.isNullOrEmpty()
        || area.isNullOrEmpty()
        || city.isNullOrEmpty() || phone.isNullOrEmpty()
    ) {
        errorLiveData.setValue(AppSession.appContent?.emptyFields?.localizedText)
        return
    }
    // Requires exactly eleven digits: 01, then 0, 1, 2 or 5, then eight more; 01012345678 passes,
    // 01312345678 fails.
    val pattern = Pattern.compile("""^01[0125][0-9]{8}$""")
    if (!pattern.matcher(phone).matches()) {
        errorLiveData.setValue(AppSession.appContent?.invalidPhone?.localizedText)
        return
    }
    // A null address means nothing is being edited, so one is created and kept on the view model
    // for later saves.
    if (address == null) {
        address = Address(0, name, building, street, area, floor, city, phone, null)
        resultLiveData.setValue(addressRepo.addDeliveryAddress(address!!))
    } else {
        address?.updateDetails(name, building, street, city, area, floor, phone)
        resultLiveData.setValue(addressRepo.updateDeliveryAddress(address!!))
    }
}

/**
 * The save click's block: checks and saves the entered address through updateOrSaveAddress. The
 * continuation argument is unused; the caller passes null.
 */
class UpdateOrSaveAddressCoroutine(
    private val viewModel: AddAddressViewModel,
    private val name: String?,
    private val street: String?,
    private val building: String?,
    private val area: String?,
    private val city: String?,
    private val phone: String?,
    private val landmark: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.updateOrSaveAddress(name, street, building, area, city, phone, landmark)
    }
}
