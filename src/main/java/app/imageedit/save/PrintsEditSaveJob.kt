package app.imageedit.save

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity
import app.extensions.setViewEnabled
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class PrintsEditSaveJob(private val activity: PrintsEditActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the click listener launches; the continuation argument is not used.
     */
    constructor(activity: PrintsEditActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val b = activity.binding
        b.progressOverlay.visibility = View.VISIBLE
        b.rootLay.setViewEnabled(false)
        val path = withContext(Dispatchers.IO) {
            // createCropOutput can return null here, so the input and output are read through safe
            // calls.
            val cropOutput = activity.createCropOutput()
            val inUri = cropOutput?.first
            val outFile = cropOutput?.second
            // Content URIs are opened through the content resolver; any other scheme is decoded as
            // a file path.
            val bitmap = if (inUri?.scheme == ContentResolver.SCHEME_CONTENT) {
                activity.contentResolver.openInputStream(inUri!!)?.use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(inUri?.path)
            }
            if (bitmap == null) return@withContext null
            // Rotates 90 degrees clockwise, swapping width and height, e.g. 4000x3000 becomes
            // 3000x4000.
            val matrix = Matrix().apply { postRotate(90f) }
            val rotBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // Only writing the rotated image is guarded; a failure there yields no path
            try {
                FileOutputStream(outFile).use { stream ->
                    rotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                outFile?.absolutePath
            } catch (e: Exception) {
                null
            } finally {
                rotBitmap.recycle()
                bitmap.recycle()
            }
        }
        b.progressOverlay.visibility = View.GONE
        b.rootLay.setViewEnabled(true)
        if (path == null) return
        // Runs after the overlay is hidden. The saved path goes to the product
        // image if there is one, then the preview reloads and the image is flagged as edited.
        activity.productImage?.applyEditedPhotoUrl(path)
        activity.loadPreviewImage()
        activity.imageEdited = true
    }
}
