/*
 * Saves the current cart item without a cover bitmap and suspends until that save completes the
 * deferred. The save is launched in the view model's scope rather than the caller's, so it is not
 * tied to the caller's job, and execute returns only after the deferred has a value.
 */
package app.imagepreview

import app.util.LifecycleScopes
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

class AddToCartSyncCoroutine(private val activity: ImagePreviewActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The form ImagePreviewBackHandler launches; the continuation argument is not used.
     */
    constructor(activity: ImagePreviewActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val vm = activity.viewModel
        val deferred = CompletableDeferred<Int>()
        LifecycleScopes.viewModelScope(vm).launch { saveCartItem(vm, null, deferred) }
        deferred.await()
    }
}
