package app.imagepreview

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the preview as a draft with the drawn cover bitmap as its thumbnail (SaveDraftItemCoroutine).
 * DrawToBitmapTask launches it in the view model's scope.
 */
class SaveBitmapCoroutine(
    private val viewModel: IxritraViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form DrawToBitmapTask launches; the continuation argument is not used.
     */
    constructor(viewModel: IxritraViewModel, bitmap: Bitmap, completion: Continuation<*>?) : this(viewModel, bitmap)

    override suspend fun invoke(scope: CoroutineScope) {
        saveDraftItem(viewModel, bitmap)
    }
}
