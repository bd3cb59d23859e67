package app.imagepreview

import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs a crop the preview asked for (cropRequested): the framed picture, the first image, is
 * opened in the crop screen with the current orientation, and the request is cleared. The cropped
 * file comes back to the activity under request code 203.
 */
class ApplyCropCoroutine(private val activity: ImagePreviewActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The form PreviewActionClickListener launches; the continuation argument is not used.
     */
    constructor(activity: ImagePreviewActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.cropRequested) return
        activity.cropRequested = false
        activity.openImageEditor(activity.viewModel.images.firstOrNull(), activity.isLandscape)
    }
}
