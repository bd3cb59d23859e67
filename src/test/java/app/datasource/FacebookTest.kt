package app.datasource

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import app.data.repo.AppRepo
import app.injection.ImageSelectComponent
import app.injection.ImageSelectModule
import com.google.gson.Gson
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.PhotoListItem
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.album.AlbumViewModel
import com.tormevan.instabook.ui.imageSelector.photo.PhotoViewModel
import com.tormevan.instabook.ui.signup.SignUpActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AndroidLikeConnection
import start.FacebookSession
import start.Settings
import start.StandIns

/**
 * Photos from Facebook albums, as the Facebook album screen reads them, and the shop sign-in with a
 * Facebook account, against the Graph stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookTest : StandIns() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startFacebookStandIn() {
            System.setProperty("app.facebook.domain", stubs.facebook.domain())
            AndroidLikeConnection.install()
        }

        @AfterClass
        @JvmStatic
        fun stopFacebookStandIn() {
            FacebookSession.restoreHost()
            System.clearProperty("app.facebook.domain")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** The host trusts the stand-in's certificate, and the SDK holds the token it keeps after login. */
    private fun signInToFacebook() {
        Settings.goOnline()
        FacebookSession.signIn(stubs)
    }

    @Test
    fun theFacebookAccountSignsInToTheShop() {
        signInToFacebook()
        AppSession.user = null
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
        val screen = Robolectric.buildActivity(
            SignUpActivity::class.java, Intent(app, SignUpActivity::class.java).putExtra("identifier", "")
        ).setup().get()
        shadowOf(getMainLooper()).idle()
        // With the Facebook session still active, the button signs in to the shop with its profile.
        screen.findViewById<View>(R.id.btnFBSignIn)!!.performClick()
        Settings.waitFor("the sign-in", 10_000, 0) { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Sara Adel", AppSession.user!!.name)
        assertEquals("sara.adel@example.com", AppSession.user!!.email)
        assertEquals(stubs.url("images/facebook_profile.png"), AppSession.user!!.profilePhoto)
    }

    @Test
    fun albumsAndTheirPhotosComePageByPage() {
        signInToFacebook()
        val factories = ImageSelectComponent(app.appComponent, ImageSelectModule()).viewModelFactories()
        val albumViewModel = factories.create(AlbumViewModel::class.java)
        val photoViewModel = factories.create(PhotoViewModel::class.java)

        // The profile picture the photo sources screen shows for the account.
        val picture = runBlocking { FacebookRepository(Gson()).getProfilePictureUrl() }
        assertEquals(stubs.url("images/facebook_profile.png"), picture)

        // FBAlbumFragment: one emission per page of albums; the album without photos is left out.
        val pages = runBlocking { albumViewModel.albumsFlow().toList() }
        assertEquals(listOf(listOf("Album 1", "Album 2"), listOf("Album 3")), pages.map { page -> page.map { it.name } })
        val first = pages[0][0]
        assertEquals(80, first.count)
        assertEquals(stubs.url("images/facebook_fb0_0.png"), first.thumbnailUri.toString())

        // The album's photo screen: 80 photos in pages of 75, grouped under their dates.
        val lists = runBlocking {
            photoViewModel.observePhotos(PhotoType.FACEBOOK, first.id).toList()
        }
        assertEquals(2, lists.size)
        val items = lists.last()
        val photos = items.filterIsInstance<PhotoListItem.PhotoItem>()
        assertEquals(80, photos.size)
        assertEquals(8, items.filterIsInstance<PhotoListItem.DateItem>().size)
        assertEquals(stubs.url("images/facebook_fb0_0.png"), photos[0].thumbnailUrl.toString())
    }
}
