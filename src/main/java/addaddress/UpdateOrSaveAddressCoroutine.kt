package addaddress

import app.session.AppSession
import com.tormevan.instabook.model.Address
import java.util.regex.Pattern

internal suspend fun AddAddressViewModel.updateOrSaveAddress(
    name: String?,
    street: String?,
    building: String?,
    area: String?,
    city: String?,
    phone: String?,
    floor: String?
) {
    // Floor is optional; every other field must be non-empty.
    if (name.isNullOrEmpty()
        || street.isNullOrEmpty()
        || building.isNullOrEmpty()
        || area.isNullOrEmpty()
        || city.isNullOrEmpty() || phone.isNullOrEmpty()
    ) {
        errorLiveData.setValue(AppSession.appContent?.emptyFields?.localizedText)
        return
    }
    // Eleven digits: "01", then 0, 1, 2 or 5, then eight digits, e.g. "01012345678".
    val pattern = Pattern.compile("""^01[0125][0-9]{8}$""")
    if (!pattern.matcher(phone).matches()) {
        errorLiveData.setValue(AppSession.appContent?.invalidPhone?.localizedText)
        return
    }
    // The first save creates the address with id 0 and keeps it, so later calls update it.
    if (address == null) {
        address = Address(0, name, street, building, city, floor, area, phone, null)
        resultLiveData.setValue(addressRepo.addDeliveryAddress(address!!))
    } else {
        address?.updateDetails(name, street, building, area, city, floor, phone)
        resultLiveData.setValue(addressRepo.updateDeliveryAddress(address!!))
    }
}
