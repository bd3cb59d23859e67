/*
 * Drives the delivery-address screens in Robolectric against a running shop server: every test
 * starts with loaded app content and a freshly signed-up user, then one test opens the empty
 * address list, fills the add form through a rejected and then an accepted phone number, hands the
 * form's result back to the list, and deletes the new row. Robolectric only records started
 * activities, so each screen is built by hand from the intent its caller recorded. waitFor pumps
 * the main looper while requests finish on other threads, and fetchedAddresses re-reads the
 * server's list so the screen can be checked against what was stored.
 */
package address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.data.repo.AppRepo
import app.data.repo.UserRepo
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.ui.account.AccountViewModel
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Settings
import start.StandIns

/** The signed-in user's delivery addresses against the shop's stand-in: add, list, delete. */
@RunWith(RobolectricTestRunner::class)
class AddressFlowTest : StandIns() {
    /**
     * A getter, not a stored value, so each access returns the application Robolectric built for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Runs before each test. AppSession.user is cleared first so no user from an earlier test is
     * still in the session when signUp runs.
     */
    @Before
    fun signIn() {
        Settings.goOnline()
        AppSession.user = null
        // The first provider's value is cast to AppRepo and the second's to UserRepo; a mismatch
        // fails the setup with ClassCastException.
        val appRepo = app.appComponent.imageLibraryProviderSwitch.get() as AppRepo
        val userRepo = app.appComponent.appRepoProvider.get() as UserRepo
        // as the splash screen and the sign-up screen do (SignUpCoroutine's order of values)
        runBlocking {
            // runBlocking makes both calls finish before the test body starts.
            appRepo.loadAppData(null)
            userRepo.signUp("Laila Hassan", "laila@example.com", "01012345678", "secret1")
        }
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 10 seconds from the first call. Once it passes, check throws
        // IllegalStateException naming what was awaited, so the test fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Tasks posted to the main thread, such as LiveData updates from background requests,
            // run only when the looper is idled here; the 20 ms sleep gives the request threads
            // time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The addresses as the account screen fetches them to open the address list. */
    private fun fetchedAddresses(): ArrayList<Address> {
        val account = app.appComponent.viewModelFactories().create(AccountViewModel::class.java)
        // Resetting to null first makes the wait below end only on this fetch's result, not on a
        // list left from an earlier fetch.
        account.getDeliveryAddresses().value = null
        account.fetchDeliveryAddresses()
        waitFor("the addresses") { account.getDeliveryAddresses().value != null }
        // The !! cannot fail here, because waitFor returned only after the value became non-null.
        return account.getDeliveryAddresses().value!!
    }

    /**
     * setup() runs create, start and resume; idling afterwards runs what those steps posted to the
     * main thread.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Whether the screen shows the text (a message bar shows in the screen's content). */
    private fun Activity.shows(text: String): Boolean {
        // A depth-first search from the decor view: a TextView matches on exact text, a ViewGroup
        // matches if any child does, and a view that is not VISIBLE hides its whole subtree.
        fun find(view: View): Boolean = view.visibility == View.VISIBLE &&
            (view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        return find(window.decorView)
    }

    @Test
    fun addListAndDeleteAnAddress() {
        // The list opens with the server's current addresses, which is none for the newly
        // signed-up user, as the next assertion checks.
        val list = start(DeliveryAddressActivity::class.java,
            Intent(app, DeliveryAddressActivity::class.java).putExtra("address_list", fetchedAddresses()))
        val rows = list.deliveryAddressBinding.recyclerView
        assertEquals(0, rows.adapter!!.itemCount)

        // "add new address" opens the form for a result
        list.deliveryAddressBinding.firstButton.performClick()
        // The form's intent is only recorded; the form is built from it here, and formIntent is
        // kept so receiveResult can match the request later.
        val formIntent = shadowOf(list).nextStartedActivityForResult
        val form = start(AddDeliveryAddressActivity::class.java, formIntent.intent)
        val cities = form.findViewById<Spinner>(R.id.spinnerCity)!!
        waitFor("the delivery areas") { cities.adapter != null }
        // The city spinner holds the cities from the server. Picking index 1, "Giza", and idling
        // lets the selection callback fill the area spinner with that city's areas.
        assertEquals(listOf("Cairo", "Giza"), (0 until cities.adapter.count).map { cities.adapter.getItem(it) })
        cities.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val areas = form.findViewById<Spinner>(R.id.spinnerArea)!!
        assertEquals(listOf("Dokki", "Mohandessin"), (0 until areas.adapter.count).map { areas.adapter.getItem(it) })
        areas.setSelection(1)
        // name and phone come from the signed-in user
        assertEquals("Laila Hassan", form.findViewById<EditText>(R.id.etFirstName)!!.text.toString())
        form.type(R.id.etBuilding, "7")
        form.type(R.id.etStreet, "Gameat El Dewal")
        form.type(R.id.etLandmark, "Opposite the club")
        // Ten digits, where the accepted number below has eleven; the form shows "Invalid phone
        // number" and does not finish.
        form.type(R.id.etPhoneNumber, "0101234567")
        form.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor("the check") { form.shows("Invalid phone number") }
        assertFalse(form.isFinishing)
        form.type(R.id.etPhoneNumber, "01012345678")
        form.findViewById<View>(R.id.btnSave)!!.performClick()
        waitFor("the saved address") { form.isFinishing }
        val result = shadowOf(form)
        // Delivers the form's result code and intent to the list, as the system would on return,
        // after which the list holds one row.
        shadowOf(list).receiveResult(formIntent.intent, result.resultCode, result.resultIntent)
        assertEquals(1, rows.adapter!!.itemCount)

        val saved = fetchedAddresses().single()
        assertEquals("Mohandessin", saved.area)
        assertEquals("Giza", saved.city)
        assertEquals("Opposite the club", saved.landmark)
        // The server stores the delivery charge as a string; "40" is its charge for the chosen
        // Giza area.
        assertEquals("40", saved.deliveryCharge)
        // The id the list got in the form's result equals the one the server reports, so the row
        // shows the stored record.
        assertEquals(list.addressList.single().id, saved.id)

        // the row's delete button removes it on the server and from the list
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnDelete)!!.performClick()
        // The wait ends once the delete response has removed the row from addressList; the fetch
        // below confirms the server is empty too.
        waitFor("the delete") { list.addressList.isEmpty() }
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals(0, fetchedAddresses().size)
    }
}
