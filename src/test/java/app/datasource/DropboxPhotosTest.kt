package app.datasource

import android.view.View
import app.data.repo.AppRepo
import app.injection.ImageSelectComponent
import app.injection.ImageSelectModule
import com.bumptech.glide.Glide
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.model.PhotoListItem
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.album.AlbumViewModel
import com.tormevan.instabook.ui.imageSelector.photo.PhotoViewModel
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AndroidLikeConnection
import start.Settings
import start.StandIns
import stubs.DropboxApi

/**
 * Photos from Dropbox folders against the Dropbox stand-in, as the Dropbox album screen reads them,
 * and the Dropbox account on the social accounts screen.
 */
@RunWith(RobolectricTestRunner::class)
class DropboxPhotosTest : StandIns() {
    companion object {
        private lateinit var trustList: File

        @BeforeClass
        @JvmStatic
        fun startDropboxStandIn() {
            System.setProperty("app.dropbox.host", stubs.dropbox.host())
            // The SDK's URLs take no port: this host leads the name's HTTPS port to the stand-in.
            System.setProperty("test.https.forward." + stubs.dropbox.host(), stubs.dropbox.port().toString())
            AndroidLikeConnection.install()
            // The SDK trusts only the certificates of its own list (read from the class path when
            // it first connects); on this host the list holds the stand-in's certificate.
            val testClasses = File(DropboxPhotosTest::class.java.classLoader!!.getResource("hosts")!!.toURI()).parentFile
            trustList = File(testClasses, "com/dropbox/core/trusted-certs.raw")
            trustList.parentFile.mkdirs()
            DataOutputStream(trustList.outputStream()).use { out ->
                val der = stubs.facebook.certificate().encoded
                out.writeShort(der.size)
                out.write(der)
                out.writeShort(0)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopDropboxStandIn() {
            trustList.delete()
            System.clearProperty("app.dropbox.host")
            System.clearProperty("test.https.forward." + stubs.dropbox.host())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private val component by lazy { ImageSelectComponent(app.appComponent, ImageSelectModule()) }
    private val albumViewModel by lazy { component.viewModelFactories().create(AlbumViewModel::class.java) }

    @Test
    fun foldersWithPicturesBecomeAlbumsAndTheirPhotosLoad() {
        Settings.goOnline()
        // The token the sign-in hands back, stored as DropboxAlbumFragment stores it.
        albumViewModel.setAccessToken(DropboxApi.TOKEN)

        // One emission per folder with pictures, nested ones too; other files and folders are left out.
        val albums = runBlocking { albumViewModel.dropboxAlbums().toList() }.flatten()
        assertEquals(listOf("Holidays" to 3, "Mountains" to 2), albums.map { it.name to it.count })
        assertEquals("dropbox://dropbox/holidays/beach.jpg", albums[0].thumbnailUri.toString())
        // Listing again (the source shown once more) ends, and the folders already read are not read again.
        val again = Executors.newSingleThreadExecutor().submit<List<List<Album>>> {
            runBlocking { albumViewModel.dropboxAlbums().toList() }
        }
        assertEquals(emptyList<Album>(), again.get(20, TimeUnit.SECONDS).flatten())

        // The album's photo screen: its pictures grouped under their dates.
        val photoViewModel = component.viewModelFactories().create(PhotoViewModel::class.java)
        val items = runBlocking { photoViewModel.observePhotos(PhotoType.DROPBOX, albums[0].id).toList() }.last()
        val photos = items.filterIsInstance<PhotoListItem.PhotoItem>()
        assertEquals(3, photos.size)
        assertEquals(2, items.filterIsInstance<PhotoListItem.DateItem>().size)

        // The list's thumbnails: Glide loads the dropbox: URIs through the app's Glide module.
        val thumbnail = Glide.with(app).asBitmap().load(photos[0].thumbnailUrl).submit()
        Settings.waitFor("the thumbnail", 10000, 0) { thumbnail.isDone }
        assertEquals(64, thumbnail.get().width)

        // A chosen photo is saved to a file before it goes into the product.
        val repository = component.albumViewModelProvider.get()
        val photo = repository.dropboxDataSource.items[0].photos[0]
        repository.selectPhoto(photo)
        assertTrue(File(photo.filePath!!).length() > 0)
    }

    @Test
    fun theAccountsScreenShowsTheDropboxAccountUntilDisconnected() {
        Settings.goOnline()
        // The app's content, as the splash screen loads it; without it screens go back to the splash.
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        albumViewModel.setAccessToken(DropboxApi.TOKEN)
        val screen = Robolectric.buildActivity(SocialMediaActivity::class.java).setup().get()
        // The account's photo comes from the stand-in's account call.
        Settings.waitFor("the Dropbox account", 10000, 0) { screen.binding.imgDropboxAccount.visibility == View.VISIBLE }

        screen.binding.btnDropboxDisconnect.performClick()
        assertEquals(View.GONE, screen.binding.imgDropboxAccount.visibility)
        assertFalse(albumViewModel.hasAccessToken())
        assertNull(dropboxClient)
    }

    @Test
    fun aRefusedTokenAsksForSignInAgain() {
        Settings.goOnline()
        albumViewModel.setAccessToken("expired-token")
        // DropboxAlbumFragment shows the connect prompt again for this message.
        val error = runCatching { runBlocking { albumViewModel.dropboxAlbums().toList() } }.exceptionOrNull()
        assertEquals("unauthorized", error?.message)
    }
}
