package app.account

import android.view.View
import android.widget.TextView
import app.data.repo.AppRepo
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.photobookdiscount.IxriTraDiscountActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Settings
import stubs.StubServer

/** The first-time discount offer on photo books: taking it and declining it. */
@RunWith(RobolectricTestRunner::class)
class DiscountOfferTest {
    companion object {
        private lateinit var stubs: StubServer

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            stubs = StubServer.start(0)
            Settings.pointAt(stubs)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = stubs.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    private fun offer(): IxriTraDiscountActivity = Robolectric.buildActivity(IxriTraDiscountActivity::class.java).setup().get()

    private fun IxriTraDiscountActivity.click(id: Int) = findViewById<View>(id)!!.performClick().also { assertTrue(isFinishing) }

    @Test
    fun takingTheOfferMarksTheDiscountAndNoThanksClearsIt() {
        Settings.goOnline()
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
        val store = app.appComponent.sessionManager().storage
        assertNull(store.getDiscount())

        val shown = offer()
        assertEquals("Limited time offer", shown.findViewById<TextView>(R.id.tvDiscountTitle)!!.text.toString())
        assertEquals("Get discount", shown.findViewById<TextView>(R.id.btnGetDiscount)!!.text.toString())
        val before = System.currentTimeMillis()
        shown.click(R.id.btnGetDiscount)
        assertEquals(true, store.getDiscount())
        // the offer lasts a day from now
        assertTrue(store.getLong("pref_discount_time") >= before + 24 * 60 * 60 * 1000L)

        offer().click(R.id.btnCloseDiscount)
        offer().click(R.id.btnNoThanks)
        assertEquals(false, store.getDiscount())
    }
}
