/*
 * Serves a gallery from an in-memory SQLite table through a content provider registered under the
 * MediaStore authority, and drives the photo selection screen against it. Each test inserts image
 * rows, opens the selection for a product it stores, and waits on the screen's view model and
 * fragments as the albums, then an album's photos, load. Taps are followed by idling the main
 * looper so posted work runs before assertions. One test checks the albums, the photo order, the
 * date sort and the preview intent; the other reads an album bigger than one page and taps a photo
 * narrower than the product accepts.
 */
package com.tormevan.instabook.ui.imageSelector

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AppRepo
import app.data.repo.insertCategories
import app.data.repo.insertProducts
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.album.AlbumAdapter
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment
import com.tormevan.instabook.ui.imageSelector.imageSort.ImageSortFragment
import com.tormevan.instabook.ui.imageSelector.photo.PhotoAdapter
import com.tormevan.instabook.ui.imageSelector.photo.common.PhotoFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.Settings
import start.StandIns
import java.io.File

/**
 * The device's MediaStore images, as the media provider holds them: the columns the gallery
 * queries read, paged by the query arguments' limit and offset, and the image bytes.
 */
class DeviceImages : ContentProvider() {
    /**
     * Set in onCreate, which Robolectric calls when the provider is registered, before any query
     * or insert.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // Passing null creates an in-memory database, so each registered provider starts with an
        // empty table.
        db = SQLiteDatabase.create(null)
        // Only these columns exist, so a projection or selection naming any other column makes
        // SQLite fail.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER, width INTEGER)")
        return true
    }

    /**
     * The URI is ignored: every query reads the one images table.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * Handles the Bundle query form, turning query arguments back into SQL selection, sort and
     * limit.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle.EMPTY
        // SQLite's "offset,limit" form; worked example: offset 75 and limit 75 give "75,75",
        // skipping 75 rows and returning up to 75. A missing offset reads as 0, and without a
        // limit no paging is applied even if an offset is given.
        val limit = if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT))
            "${args.getInt(ContentResolver.QUERY_ARG_OFFSET)},${args.getInt(ContentResolver.QUERY_ARG_LIMIT)}" else null
        // The sort clause is built from the sort column and direction arguments only when sort
        // columns are given.
        val sort = if (args.containsKey(ContentResolver.QUERY_ARG_SORT_COLUMNS)) ContentResolver.createSqlSortClause(args) else null
        return db.query("images", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sort, limit)
    }

    /**
     * The new row's id is appended to the URI, and that URI is what the tests later compare with
     * the selected photos.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("images", null, values))

    /**
     * Ignores the mode and serves a 64 by 48 PNG per row id, created in the cache on first open
     * and reused afterwards, whatever the width column says.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "media-${uri.lastPathSegment}.png")
        if (!file.exists()) file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri) = "image/png"
    /**
     * Delete and update change nothing and report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}

/** Choosing photos from the device's albums and going on to the preview. */
@RunWith(RobolectricTestRunner::class)
class DevicePhotosTest : StandIns() {
    companion object {
        /**
         * The L makes the product a Long, 86,400,000 ms per day, so values such as now minus 80
         * days are computed in Long.
         */
        private const val DAY = 24 * 3600 * 1000L
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /** The device gallery: images in the media store, and the permission to read them. */
    private fun putImage(app: MyApp, bucket: String, name: String, taken: Long, width: Int): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.BUCKET_ID, bucket.hashCode().toString())
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, name)
            put(MediaStore.Images.Media.DATE_TAKEN, taken)
            put(MediaStore.Images.Media.WIDTH, width)
        }
        // Returns the provider's row URI, which identifies the image in later assertions.
        return app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    }

    /** The selection screen for a stored album product, as the product screen opens it. */
    private fun openSelection(app: MyApp): ImageSelectActivity {
        Settings.goOnline()
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        val db = app.appComponent.databaseProvider.get()
        runBlocking {
            // The category and product are stored first, since the selection screen is opened with
            // their ids 71 and 711.
            db.categoryDao().insertCategories(listOf(Category(71, "Albums", "ألبومات", "d", "و", true, "IXRITRA", null, null, 1)))
            db.productDao().insertProducts(listOf(Product(
                711, "Album", "ألبوم", "description", "وصف", 300.0, true, 1, "20 x 20 cm", null, "IXRITRA", null, null,
                71, 2, 40, 10.0, 2048, 30.0, null, null, null, null, null, 2048, null
            )))
        }
        val intent = Intent(app, ImageSelectActivity::class.java).putExtra("product_id", 711).putExtra("category_id", 71)
        val activity = Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // Tests act only once the view model reports true here, after the product has loaded.
        waitFor("the product") { activity.viewModel.canSubscribeStateLive.value == true }
        return activity
    }

    /**
     * Keeps the positions whose view type differs from the type of position 0, so position 0 must
     * be a non-photo row or no photos are found.
     */
    private fun photoPositions(adapter: PhotoAdapter) =
        (0 until adapter.itemCount).filter { adapter.getItemViewType(it) != adapter.getItemViewType(0) }

    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling runs the work the click posted, so selection counts and dialogs can be checked
        // right after.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun albumPhotosGoToThePreviewInDateOrder() {
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication() as MyApp
        // Without this granted permission the device source would have no images to read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val now = System.currentTimeMillis()
        // Inserted out of date order (9, 1 and 5 days old), so any date ordering has to come from
        // the screen.
        val oldest = putImage(app, "camera", "Camera", now - 9 * DAY, 3000)
        val newest = putImage(app, "camera", "Camera", now - 1 * DAY, 3000)
        val middle = putImage(app, "camera", "Camera", now - 5 * DAY, 3000)
        putImage(app, "shots", "Screenshots", now - 2 * DAY, 3000)

        // The phone is the first source: its albums, one per bucket
        val activity = openSelection(app)
        val albumsFragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as AlbumFragment
        val rvAlbums = albumsFragment.requireView().findViewById<RecyclerView>(R.id.rvAlbums)!!
        waitFor("the albums") { (rvAlbums.adapter?.itemCount ?: 0) == 2 }
        @Suppress("UNCHECKED_CAST")
        val albums = AlbumAdapter.getAlbums(rvAlbums.adapter as AlbumAdapter) as List<Album>
        // Worked example: three Camera rows and one Screenshots row give two albums with counts 3
        // and 1.
        assertEquals(listOf("Camera" to 3, "Screenshots" to 1), albums.map { it.name to it.count })

        // The album's photos, newest day first
        tap(rvAlbums, 0)
        waitFor("the album's photos") { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is PhotoFragment }
        val photos = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as PhotoFragment
        waitFor("the photos") { photoPositions(photos.photoAdapter).size == 3 }
        val list = activity.findViewById<RecyclerView>(R.id.rvPhotos)!!
        val positions = photoPositions(photos.photoAdapter)
        // Newest day first puts 1 day old at positions[0], 5 days at positions[1] and 9 days at
        // positions[2], so these taps pick the newest and oldest and skip the middle.
        tap(list, positions[0])
        tap(list, positions[2])
        assertEquals(2, activity.viewModel.currentlySelectedCount)

        // Next asks for the order; by date the oldest goes first, and device photos need no download
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sort = activity.supportFragmentManager.fragments.filterIsInstance<ImageSortFragment>().single()
        // Sorting by date must order the chosen photos oldest first, and device photos go on
        // without a download step.
        sort.requireView().findViewById<View>(R.id.btnSortDate)!!.performClick()
        waitFor("the preview") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ImagePreviewActivity::class.java.name, started.component!!.className)
        assertEquals(711, started.getIntExtra("product_id", 0))
        assertEquals(71, started.getIntExtra("category_id", 0))
        val selected = started.getParcelableArrayListExtra<CartProductImage>("selected_photos")!!
        // Of the two taps, the 9-day-old photo must come before the 1-day-old one.
        assertEquals(listOf(oldest, newest).map { it.toString() }, selected.map { it.effectivePhotoUrl })
        assertTrue(selected.all { it.isDevicePhoto })
        assertFalse(selected.any { it.effectivePhotoUrl == middle.toString() })
    }

    @Test
    fun bigAlbumIsReadPageByPageAndNarrowPhotosAreRefused() {
        Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication() as MyApp
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // More photos than one page of 75; the newest is narrower than the product's 2048
        val now = System.currentTimeMillis()
        // Worked example: 80 wide rows plus one narrow row make 81 photos, one full page of 75 and
        // a second page of 6 read through the offset query.
        for (i in 1..80) putImage(app, "camera", "Camera", now - i * DAY, 3000)
        // Taken now, this narrow row is the newest and so the first photo position.
        putImage(app, "camera", "Camera", now, 1000)

        val activity = openSelection(app)
        // Opens the Camera album directly by its bucket id instead of tapping it in the album
        // list.
        activity.onImageSelected("camera".hashCode().toString(), "Camera", PhotoType.DEVICE)
        waitFor("the album's photos") { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is PhotoFragment }
        val photos = activity.supportFragmentManager.findFragmentById(R.id.flContainer) as PhotoFragment
        waitFor("all the photos") { photoPositions(photos.photoAdapter).size == 81 }

        // The narrow photo is not taken, and the screen says its resolution is low
        tap(activity.findViewById(R.id.rvPhotos)!!, photoPositions(photos.photoAdapter)[0])
        // The narrow photo must not be counted as selected.
        assertEquals(0, activity.viewModel.currentlySelectedCount)
        val warning = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(warning.isShowing)
        // The dialog's message must be the app content's localized low-resolution text.
        assertEquals(AppSession.appContent!!.imageResolutionIsLow.localizedText, shadowOf(warning).message)
    }
}
