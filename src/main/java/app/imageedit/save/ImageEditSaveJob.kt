/*
 * Rotates an image by 90 degrees and saves it as a JPEG, running as a suspend block that the
 * activity launches. It shows a progress overlay and disables the layout, then decodes and writes
 * the image on the IO dispatcher. Afterwards it restores the UI and reports the saved path, or
 * null, to the activity.
 */
package app.imageedit.save

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity
import app.extensions.setViewEnabled
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class ImageEditSaveJob(private val activity: ImageEditActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the click listener launches; the continuation argument is not used.
     */
    constructor(activity: ImageEditActivity, completion: Continuation<*>?) : this(activity)

    /**
     * Both invoke forms share one body, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val b = activity.binding
        b.progressOverlay.visibility = View.VISIBLE
        b.rootLay.setViewEnabled(false)
        // The outer try has no catch. If createCropOutput or decoding throws, the overlay and
        // layout are still restored, the exception propagates, and onImageSaved is not called.
        val path = try {
            withContext(Dispatchers.IO) {
            val (inUri, outFile) = activity.createCropOutput()
            val bitmap = if (inUri.scheme == ContentResolver.SCHEME_CONTENT) {
                activity.contentResolver.openInputStream(inUri)?.use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(inUri.path)
            }
            if (bitmap == null) return@withContext null
            val matrix = Matrix().apply { postRotate(90f) }
            // Rotating swaps the dimensions, so a 400x300 bitmap becomes 300x400. The true flag
            // turns on filtering while transforming.
            val rotBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // Only writing the rotated image is guarded; a failure there yields no path
            try {
                FileOutputStream(outFile).use { stream ->
                    rotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                outFile.absolutePath
            } catch (e: Exception) {
                null
            } finally {
                // Both bitmaps are released whether compression succeeded or failed.
                rotBitmap.recycle()
                bitmap.recycle()
            }
            }
        } finally {
            b.progressOverlay.visibility = View.GONE
            b.rootLay.setViewEnabled(true)
        }
        // path is null when decoding or writing failed.
        activity.onImageSaved(path)
    }
}
