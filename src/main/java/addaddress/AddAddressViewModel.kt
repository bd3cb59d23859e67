package addaddress

import addaddress.fetchAreas as loadAreas
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.City
import kotlinx.coroutines.launch

/**
 * State of the add/edit delivery address screen: the cities with their areas for the two
 * spinners, the address being edited (null for a new one), the saved address the server returns,
 * the loading flag and the error message. Saving runs UpdateOrSaveAddressCoroutine through
 * LaunchDataLoadCoroutine on this view model's scope.
 */
class AddAddressViewModel(val addressRepo: AddressRepo, val appRepo: AppRepo) : ViewModel() {

    /**
     * The address being edited; null until the first save of a new address creates it.
     */
    var address: Address? = null

    /**
     * The delivery cities, each with its areas.
     */
    val areasLiveData = MutableLiveData<List<City>>()

    /**
     * The address the server saved.
     */
    val resultLiveData = MutableLiveData<Address?>()

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * A message to show, or "area_not_found" when the cities could not be loaded. The screen
     * clears it after showing it.
     */
    val errorLiveData = MutableLiveData<String?>()

    /**
     * errorLiveData under the name the message observer reads.
     */
    val errorMessage: MutableLiveData<String?>
        get() = errorLiveData

    /**
     * Loads the cities and their areas on this view model's scope.
     */
    fun fetchAreas() {
        viewModelScope.launch { loadAreas() }
    }
}
