/*
 * Opens the prints editor with a landscape photo from the device and works its rotate, reset, crop
 * and done controls. Rotation is read straight from the image view's rotation. Cropping is checked
 * through the intent the editor starts for the crop library's screen, the source and options in
 * that intent's bundle; the test then plays that screen itself, writing the cropped file and
 * sending back its URI. Done must finish the editor with the same image, now pointing at the
 * cropped file.
 */
package com.tormevan.instabook.ui.imageEdit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.data.repo.AppRepo
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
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
import start.Settings
import start.StandIns
import java.io.File

/** Rotating, resetting and cropping one print, as the prints preview opens its editor. */
@RunWith(RobolectricTestRunner::class)
class PrintsEditTest : StandIns() {
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    @Test
    fun croppedPrintGoesBackAfterRotateAndReset() {
        Settings.goOnline()
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The app data is loaded before the editor opens, as the editor expects it.
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        // A landscape photo on the device
        val photo = File(app.filesDir, "print.png")
        // 96 by 64 is exactly 3:2 (96 / 64 = 1.5), a landscape photo in the ratio the crop is
        // expected to use.
        photo.outputStream().use { Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Id 7 is what the editor must return unchanged after the crop.
        val print = CartProductImage(7, 0, "", photo.absolutePath, CartProductImageType.PHOTO.type, null, null, null, false)
        val intent = Intent(app, PrintsEditActivity::class.java)
            .putExtra("selected_photos", print).putExtra("product_id", 621).putExtra("product_type", "CLASSIC_PRINTS")
        val edit = Robolectric.buildActivity(PrintsEditActivity::class.java, Settings.parceled(intent)).setup().get()
        // A still-running editor shows it accepted the photo and product extras.
        assertFalse(edit.isFinishing)
        val image = edit.findViewById<View>(R.id.imgEditItem)!!
        // Rotation is only checked once the photo has loaded into the view.
        waitFor("the photo") { (image as android.widget.ImageView).drawable != null }

        // Rotate turns the photo by a quarter each time; reset puts it straight again
        edit.findViewById<View>(R.id.llRotateLay)!!.performClick()
        edit.findViewById<View>(R.id.llRotateLay)!!.performClick()
        // Worked example: two clicks at a quarter turn each give 2 × 90 = 180 degrees.
        assertEquals(180f, image.rotation)
        edit.findViewById<View>(R.id.llResetLay)!!.performClick()
        assertEquals(0f, image.rotation)

        // Crop: a classic print of a landscape photo is cropped 3:2 into a new file
        edit.findViewById<View>(R.id.llCropLay)!!.performClick()
        // Consumes the recorded crop start; its intent is reused to deliver the crop result.
        val started = shadowOf(edit).nextStartedActivityForResult
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, started.requestCode)
        assertEquals(CropImageActivity::class.java.name, started.intent.component!!.className)
        val args = Settings.parceled(started.intent).getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        // The bundle needs the crop library's class loader to read its own Parcelable options.
        args.classLoader = CropImageOptions::class.java.classLoader
        // The crop's source must be the original file's URI.
        assertEquals(Uri.fromFile(photo), args.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        val options = args.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        // Comparing a pair checks both ratio numbers in one assertion.
        assertEquals(3 to 2, options.aspectRatioX to options.aspectRatioY)
        assertTrue(options.fixAspectRatio)

        // The crop screen writes the cropped photo to the output file and answers with its URI
        photo.copyTo(File(options.outputUri!!.path!!), overwrite = true)
        val cropped = Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(options.outputUri, null))
        // The result goes back under the same intent with RESULT_OK, the way a finished crop
        // answers.
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, Settings.parceled(cropped))

        edit.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The edited image comes back under the same extra name it was sent in with.
        val returned = Settings.parceled(shadowOf(edit).resultIntent).getParcelableExtra<CartProductImage>("selected_photos")!!
        assertEquals(7, returned.id)
        // After the crop, the image's effective URL points at the crop output path instead of the
        // original photo.
        assertEquals(options.outputUri!!.path, returned.effectivePhotoUrl)
    }
}
