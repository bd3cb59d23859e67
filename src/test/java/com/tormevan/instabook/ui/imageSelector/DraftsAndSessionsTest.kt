/*
 * Robolectric tests that drive the real MyApp through four flows: saving an Instagram selection as
 * a draft, a failed photo download, cancelling an upload, and an expired session or disconnected
 * Instagram account. Every test starts from content and catalogue loaded by loadContent. The
 * helpers build the needed state in order: signIn creates and signs in a user, and
 * selectInstagramPhotos opens the selection screen with chosen photos. confirmDialog answers the
 * confirmation a step raises. Each test then checks the outcome in Room, the stored preferences,
 * the notification manager or the activity's result and next intent.
 */
package com.tormevan.instabook.ui.imageSelector

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import app.data.repo.CartRepo
import app.data.repo.ProductRepo
import app.data.repo.UserRepo
import app.data.repo.getDraft
import app.data.repo.getProductImages
import app.injection.ImageSelectComponent
import app.injection.ImageSelectModule
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.imageSelector.imageDownload.ErrorFragment
import com.tormevan.instabook.ui.imageSelector.photo.PhotoViewModel
import com.tormevan.instabook.ui.myorder.MyOrderActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Settings
import start.StandIns

/**
 * A selection of Instagram photos saved as a draft, the upload screen's cancel, My orders after
 * the session expired, and the Instagram account on the social accounts screen.
 */
@RunWith(RobolectricTestRunner::class)
class DraftsAndSessionsTest : StandIns() {
    private lateinit var app: MyApp

    /** The app content and the catalogue, as the splash screen loads them. */
    @Before
    fun loadContent() {
        // The cast to MyApp gives access to appComponent, which every helper and test reaches its
        // repositories through.
        app = RuntimeEnvironment.getApplication() as MyApp
        // Called before the loads below, so they run in the state goOnline sets.
        Settings.goOnline()
        // runBlocking makes both suspend loads finish before any test body starts; the product
        // wait in selectInstagramPhotos depends on this catalogue being present.
        runBlocking {
            (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData()
            (app.appComponent.imageSelectProvider.get() as ProductRepo).loadData()
        }
    }

    /**
     * Every wait in this class passes the same 15000 and 50 to Settings.waitFor; the label names
     * what was being awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 50, condition)

    /**
     * Waits until the latest dialog is showing, then presses its positive button; the cast means
     * the latest dialog must be an androidx AlertDialog or the call throws.
     */
    private fun confirmDialog() {
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Both calls block until done, so the session exists when the test continues; the two tests
     * that sign in pass different addresses, and the password given to signIn must match the one
     * signed up with.
     */
    private fun signIn(email: String) = runBlocking {
        val users = app.appComponent.appRepoProvider.get() as UserRepo
        // in the order the sign-up screen passes them: name, email, phone, password
        users.signUp("Buyer", email, "01000000000", "secret1")
        users.signIn(email, "secret1")
    }

    /** The selection screen for the vintage prints, with Instagram photos chosen as its list chooses them. */
    private fun selectInstagramPhotos(vararg urls: String): Pair<ImageSelectActivity, List<Photo>> {
        // Product 2 in category 4 is the print product that
        // printsWithoutVariantsGoStraightToPhotos opens the same way.
        val intent = Intent(app, ImageSelectActivity::class.java).putExtra("product_id", 2).putExtra("category_id", 4)
        // setup() takes the activity through create, start and resume before it is used.
        val activity = Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup().get()
        // The repository and view model are only touched once the screen reports it can subscribe,
        // which needs the product loaded.
        waitFor("the product") { activity.viewModel.canSubscribeStateLive.value == true }
        val repository = activity.imageLibraryComponent.albumViewModelProvider.get()
        // Each id joins the index and the URL's hash, so two equal URLs still get distinct ids;
        // filePath stays unset until a download fills it.
        val photos = urls.mapIndexed { i, url -> Photo("insta-$i-${url.hashCode()}", Uri.parse(url), Date(), PhotoType.INSTAGRAM, 0, url) }
        repository.instagramDataSource.photos.clear()
        // All photos go into one date group: the first is passed to the constructor and the rest
        // are appended, so at least one URL is required or photos[0] throws.
        repository.instagramDataSource.photos.add(DateInfo("2026", photos[0]).apply { this.photos.addAll(photos.drop(1)) })
        // Each photo is toggled in group 0 at its own index, and every toggle must be accepted.
        photos.indices.forEach { assertTrue(repository.togglePhotos(0, it, PhotoType.INSTAGRAM)) }
        // Waits until the view model's count matches; for the draft test that is 2.
        waitFor("the count") { activity.viewModel.currentlySelectedCount == photos.size }
        return activity to photos
    }

    @Test
    fun leavingWithInstagramPhotosSavesThemAsADraft() {
        // Two photos, so the saved draft must hold two images and two selected pages.
        val (activity, photos) = selectInstagramPhotos(stubs.url("images/draft_a.png"), stubs.url("images/draft_b.png"))
        // Past the intro, Back with a selection asks to save a draft; yes downloads the photos and saves it
        activity.findViewById<View>(R.id.layIntro)!!.findViewById<View>(R.id.btnOk)!!.performClick()
        // onBackPressed is deprecated, and the warning is silenced only for this call.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        // Answering yes downloads the photos and saves the draft before the screen finishes.
        confirmDialog()
        waitFor("the screen to close") { activity.isFinishing }
        // The draft flag in the result intent tells the caller that the screen closed by saving a
        // draft rather than by finishing the order.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_draft", false))

        // Each downloaded photo must sit directly in the cache folder under the app's external
        // files directory.
        val cache = File(app.getExternalFilesDir(null), "cache")
        photos.forEach { assertEquals(cache, File(it.filePath!!).parentFile) }
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        // single() also asserts that exactly one draft was saved.
        val draftId = runBlocking { cartRepo.draftDao.getAllDrafts().first() }.single().draftID
        val draft = runBlocking { cartRepo.draftDao.getDraft(draftId) }!!
        assertEquals(2, draft.productID)
        // Equals the number of selected photos, 2.
        assertEquals(2, draft.selectedPageCount)
        val images = runBlocking { app.appComponent.databaseProvider.get().cartDao2().getProductImages(draftId) }
        // Sorting by orderNumber checks that the stored images keep the selection order and point
        // at the downloaded files.
        assertEquals(photos.map { it.filePath }, images.sortedBy { it.orderNumber }.map { it.photoUrl })
    }

    @Test
    fun aPhotoThatFailsToDownloadIsReportedAndTheRestWait() {
        val missing = stubs.url("missing/photo.png")
        // The failing URL is second, so the test can see one photo downloaded before it and one
        // never reached after it.
        val (activity, photos) = selectInstagramPhotos(stubs.url("images/ok_first.png"), missing, stubs.url("images/never.png"))
        // Starts the download straight away, without going through Back and the draft dialog.
        activity.showImageDownload(true)
        waitFor("the error") { activity.viewModel.error.value != null }
        // The error value is the URL that failed.
        assertEquals(missing, activity.viewModel.error.value)
        assertTrue(photos[0].filePath != null)
        // The third photo is never fetched once the second fails.
        assertNull(photos[2].filePath)
        // The error dialog offers a retry; no draft is saved and the screen stays
        waitFor("the error dialog") { activity.supportFragmentManager.fragments.any { it is ErrorFragment } }
        // The screen stays open for a retry, and no draft row is written.
        assertFalse(activity.isFinishing)
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        assertTrue(runBlocking { cartRepo.draftDao.getAllDrafts().first() }.isEmpty())
    }

    @Test
    fun cancellingTheUploadStopsItAndClosesTheScreen() {
        // UploadActivity needs a signed-in user, a delivery address and a cart, and all three are
        // created before it opens.
        signIn("cancel@example.com")
        val component = app.appComponent
        val cartRepo = component.cartRepositoryProvider.get() as CartRepo
        runBlocking {
            (component.providerSwitch.get() as AddressRepo).addDeliveryAddress(
                Address(0, "Buyer", "3", "Nile St", "Zamalek", null, "Cairo", "01000000000", null)
            )
            val picture = CartProductImage("print", stubs.url("images/cancel.png"), "photo", false)
            // The cart holds one picture, whose URL the upload screen starts sending.
            cartRepo.updateCart(Cart(7, 2, 4, 1, 10, null, null, false), null, arrayListOf(picture), "VINTAGE_PRINTS")
        }
        // The controller is kept so the activity can be driven to destroy after the cancel.
        val controller = Robolectric.buildActivity(UploadActivity::class.java, Intent(app, UploadActivity::class.java)).setup()
        val screen = controller.get()
        // A non-null uploadScope is the sign that the upload is running.
        waitFor("the upload to start") { screen.uploadScope != null }

        // Cancel is an options-menu item and asks for confirmation first.
        screen.onOptionsItemSelected(shadowOf(screen).optionsMenu.findItem(R.id.btnCancel)!!)
        confirmDialog()
        waitFor("the screen to close") { screen.isFinishing }
        // Cancelling clears the upload scope as well as finishing the screen.
        assertNull(screen.uploadScope)
        // Left by cancelling: no reminder to finish the upload, and no next screen
        controller.pause().stop().destroy()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // No follow-up screen is started after a cancel.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun myOrdersWithAnExpiredSessionSignsOutAndOpensSignUp() {
        signIn("expired@example.com")
        // The stored session, as the app restores it on a later start, holds a token the shop no longer knows
        val appRepo = app.appComponent.imageLibraryProviderSwitch.get() as AppRepo
        val prefs = appRepo.storage
        // Swaps the current auth token inside the stored user string for one the server does not
        // know, leaving the rest of the stored user intact.
        prefs.putString("pref_user_key", prefs.getString("pref_user_key", null)!!.replace(AppSession.user!!.authToken!!, "expired-token"))
        // A user is still stored, so the sign-out checked below must come from the My orders
        // screen itself.
        assertTrue(appRepo.hasStoredUser())
        val screen = Robolectric.buildActivity(MyOrderActivity::class.java, Intent(app, MyOrderActivity::class.java)).setup().get()
        // peek leaves the intent in place for the next call, which consumes it.
        waitFor("the sign-up screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SignUpActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The stored user is removed as part of the sign-out.
        assertNull(prefs.getString("pref_user_key", null))
    }

    @Test
    fun theInstagramAccountShowsUntilDisconnected() {
        // A component built outside any activity reaches the same stored preferences as the
        // Instagram source inside the app.
        val component = ImageSelectComponent(app.appComponent, ImageSelectModule())
        // The token as the Instagram source stores it after the sign-in
        val storage = component.albumViewModelProvider.get().instagramDataSource.storage
        storage.putString("pref_insta_access_token", "insta-token")
        // Together with the token, a fetch time of now makes the account count as connected when
        // the screen opens.
        storage.putLong("pref_insta_token_fetch_date", System.currentTimeMillis())
        val screen = Robolectric.buildActivity(SocialMediaActivity::class.java).setup().get()
        // The four account labels appear in this order.
        assertEquals(listOf("Facebook", "Instagram", "Dropbox", "Google Photos"),
            listOf(R.id.tvFacebook, R.id.tvInstagram, R.id.tvDropbox, R.id.tvGooglePhotos).map { screen.findViewById<TextView>(it)!!.text.toString() })
        // With a stored token the account image shows and disconnect is enabled.
        assertEquals(View.VISIBLE, screen.binding.imgInstagramAccount.visibility)
        assertTrue(screen.binding.btnInstaDisconnect.isEnabled)

        // The click updates the views at once, with no wait needed.
        screen.binding.btnInstaDisconnect.performClick()
        assertEquals(View.GONE, screen.binding.imgInstagramAccount.visibility)
        assertFalse(screen.binding.btnInstaDisconnect.isEnabled)
        // The Instagram source asks to connect again
        assertFalse(component.viewModelFactories().create(PhotoViewModel::class.java).hasInstaToken)
        // Disconnecting also resets the fetch time to 0.
        assertEquals(0L, storage.getLong("pref_insta_token_fetch_date"))
    }
}
