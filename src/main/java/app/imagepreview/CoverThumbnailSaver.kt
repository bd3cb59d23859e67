/*
 * Saves the cart item together with a cover bitmap and waits for the save to yield the cart item
 * id. For products that are not framed and that have variants, it then links that id to one
 * variant. The save runs in the main view model's scope and the variant update in the variant view
 * model's scope. execute waits for the first of these but not for the second.
 */
package app.imagepreview

import android.graphics.Bitmap
import app.session.AppSession
import app.util.LifecycleScopes
import app.productvariant.ProductVariantUpdateCoroutine
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class CoverThumbnailSaver(
    private val activity: ImagePreviewActivity,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form DrawToBitmapTask launches; the continuation argument is not used.
     */
    constructor(activity: ImagePreviewActivity, bitmap: Bitmap, completion: Continuation<*>?) : this(activity, bitmap)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val vm = activity.viewModel
        val deferred = CompletableDeferred<Int>()
        LifecycleScopes.viewModelScope(vm).launch { saveCartItem(vm, bitmap, deferred) }
        val cartItemId = deferred.await()
        if (!activity.isFramedProduct &&
            !activity.productDetail?.product?.variantListJson.isNullOrEmpty()
        ) {
            val variant = activity.productDetail?.product?.variantListJson
                ?.get(AppSession.sessionCount!!)
            variant?.cartItemId = cartItemId
            val vvm = activity.variantViewModel
            LifecycleScopes.viewModelScope(vvm).launch { ProductVariantUpdateCoroutine(vvm, variant).execute() }
        }
    }
}
