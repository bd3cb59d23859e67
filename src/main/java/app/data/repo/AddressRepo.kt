/*
 * Wraps the address, delivery-area and upload-verification endpoints of ApiService in suspend
 * functions, each sent through NetworkUtil.instance.makeApiCall. Each call reads its endpoint URL
 * from AppSession.config, and every call except the city lookup sends the session user's token as
 * a Bearer header. A null result becomes an exception carrying the localized default error, with
 * two exceptions: deletion reports it as false, and the address listing turns any exception into
 * an empty list.
 */
package app.data.repo

import app.network.ApiService
import app.session.AppSession
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.City
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.VerifyUploads
import com.tormevan.instabook.model.VerifyUploadsRequest
import network.NetworkUtil

class AddressRepo(private val instaBookApi: ApiService, private val appRepo: AppRepo) {

    suspend fun addDeliveryAddress(address: Address): Address {
        val response = NetworkUtil.instance.makeApiCall {
            // The config!! assertion throws if the session config has not been loaded before this
            // call.
            val url = AppSession.config!!.service.addDeliveryAddress
            instaBookApi.addAddress(url, "Bearer ${AppSession.user?.authToken}", address)
        }

        return response ?: throw Exception(LanguageItem.defaultError().localizedText)
    }

    suspend fun deleteDeliveryAddress(editAddressId: Int): Boolean {
        val response = NetworkUtil.instance.makeApiCall {
            val url = AppSession.config!!.service.deleteDeliveryAddress
            instaBookApi.setDefaultAddress(
                url,
                "Bearer ${AppSession.user?.authToken}",
                editAddressId
            )
        }

        // Only success or failure is reported; the response body itself is discarded.
        return response != null
    }

    suspend fun getCityAreas(): List<City> {
        val data = NetworkUtil.instance.makeApiCall {
            // The safe calls here let a missing config pass a null URL to getCityData instead of
            // throwing, and no token is sent.
            val url = AppSession.config?.service?.getDeliveryAreas
            instaBookApi.getCityData(url)
        }
        return data?.cities ?: throw Exception(LanguageItem.defaultError().localizedText)
    }

    suspend fun getDeliveryAddresses(): List<Address> {
        try {
            return NetworkUtil.instance.makeApiCall {
                val url = AppSession.config!!.service.getDeliveryAddress
                instaBookApi.getAddresses(url, "Bearer ${AppSession.user?.authToken}")
            } ?: throw Exception(LanguageItem.defaultError().localizedText)

        } catch (e: Exception) {
            e.printStackTrace()
            // An exception whose message is exactly "unauthorized" also signs the user out and
            // clears the stored user key. Both branches return an empty list, so callers cannot
            // tell a failure from having no addresses.
            if (e.message == "unauthorized") {
                appRepo.signOut()
                appRepo.storage.putString("pref_user_key", null)
                return emptyList()
            }
            return emptyList()
        }
    }

    suspend fun updateDeliveryAddress(address: Address): Address {
        val response = NetworkUtil.instance.makeApiCall {
            val url = AppSession.config!!.service.updateDeliveryAddress
            // This goes through the same addAddress call as creation and differs only in the URL
            // taken from config.
            instaBookApi.addAddress(url, "Bearer ${AppSession.user?.authToken}", address)
        }

        return response ?: throw Exception(LanguageItem.defaultError().localizedText)
    }

    suspend fun verifyUploads(request: VerifyUploadsRequest): VerifyUploads {
        val uploads = NetworkUtil.instance.makeApiCall {
            val url = AppSession.config!!.service.verifyUploads
            instaBookApi.verifyUploads(url, "Bearer ${AppSession.user?.authToken}", request)
        }
        return uploads ?: throw Exception(LanguageItem.defaultError().localizedText)
    }

}
