/*
 * Makes a copy of a cart image rotated by 90 degrees, writes it as a JPEG and hands the path to
 * the view model while a progress panel is shown. load shows the panel and does the decoding,
 * rotating and writing on the IO dispatcher. It hides the panel once it is back on the caller's
 * context. The saved path, or null when decoding or writing fails, goes to setFirstImageTitle, and
 * the activity is told the image is ready only when that call returns true.
 */
package app.imagepreview

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

class CartImageLoader(
    private val activity: ImagePreviewActivity,
    private val image: CartProductImage
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form ImagePreviewClickListener launches; the continuation argument is not used.
     */
    constructor(activity: ImagePreviewActivity, image: CartProductImage, completion: Continuation<*>?) : this(activity, image)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        activity.bindng.panelLayout.visibility = View.VISIBLE
        // Rotates the image by 90 degrees and saves it as JPEG; yields the saved path, or null on failure
        val filePath = withContext(Dispatchers.IO) {
            val (uri, file) = activity.prepareImageFile(image)
            // Content URIs have to be read through the content resolver; any other URI is decoded
            // straight from its path.
            val srcBitmap = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(uri.path)
            }
            // Returning here, before the try block, means no bitmap exists yet that would need
            // recycling.
            if (srcBitmap == null) return@withContext null
            val matrix = Matrix()
            matrix.postRotate(90f)
            val rotatedBitmap = Bitmap.createBitmap(
                srcBitmap, 0, 0,
                srcBitmap.width, srcBitmap.height,
                matrix, true
            )
            var result: String? = null
            try {
                FileOutputStream(file).use { out ->
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
                result = file.absolutePath
            } catch (_: Exception) {
            } finally {
                rotatedBitmap.recycle()
                srcBitmap.recycle()
            }
            result
        }
        activity.bindng.panelLayout.visibility = View.GONE
        if (activity.viewModel.setFirstImageTitle(filePath)) {
            activity.onImageReady()
        }
    }
}
