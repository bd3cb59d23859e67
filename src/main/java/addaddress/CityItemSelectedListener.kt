package addaddress

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.tormevan.instabook.model.City
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity

/**
 * Set on the city spinner once the cities are loaded: picking a city fills the area spinner with
 * that city's areas. For an address being edited, its city and area are selected the first time.
 */
class CityItemSelectedListener(
    private val activity: AddDeliveryAddressActivity,
    private val cities: List<City>
) : AdapterView.OnItemSelectedListener {

    /**
     * The edited address's city and area are looked up only on the first selection.
     */
    private var restored = false

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val address = activity.viewModel.address
        var areaToSelect: String? = null
        if (!restored) {
            restored = true
            if (address != null) {
                val cityIndex = cities.indexOfFirst { it.localizedText == address.city }
                if (cityIndex >= 0 && cityIndex != position) {
                    // Selecting the city calls this listener again for that city.
                    restored = false
                    activity.binding.citySpinner.setSelection(cityIndex)
                    return
                }
                areaToSelect = address.area
            }
        }
        val areaNames = cities[position].areas.orEmpty().map { it.localizedText }
        activity.binding.areaSpinner.adapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, areaNames)
        val areaIndex = areaNames.indexOf(areaToSelect)
        if (areaIndex >= 0) {
            activity.binding.areaSpinner.setSelection(areaIndex)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
