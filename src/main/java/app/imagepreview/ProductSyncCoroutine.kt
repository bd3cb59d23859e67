package app.imagepreview

import app.util.LifecycleScopes
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class ProductSyncCoroutine(private val activity: ImagePreviewActivity) {

    suspend fun execute() {
        val vm = activity.viewModel
        val deferred = CompletableDeferred<Int>()
        // A save with no bitmap; this suspends until the save completes, and the returned id is
        // not used.
        LifecycleScopes.viewModelScope(vm).launch { saveCartItem(vm, null, deferred) }
        deferred.await()
    }
}
