package app.imagepreview

import android.graphics.Bitmap
import app.data.repo.deleteImages
import com.tormevan.instabook.model.db.Draft

/**
 * Marks isSaving only after updateDraft returns.
 */
suspend fun saveDraftItem(vm: IxritraViewModel, bitmap: Bitmap?) {
    //If edited only then photoImage will not be null
    //Delete the entries in the DB
    if (vm.draft == null) {
        vm.draft = Draft(
            vm.product.id,
            vm.category.id,
            vm.totalPhotoCount,
            true,
            vm.offer?.id
        )
    } else {
        // An existing draft is switched to preview and its pending image rows are deleted before
        // they are saved again.
        vm.draft!!.markAsPreview()

        //Only required for editing
        val imageIDArr = vm.pendingImages.toIntArray()
        vm.cartRepository.cartProductImageDao.deleteImages(imageIDArr)
    }

    // Applies to both a new and an existing draft.
    vm.draft?.selectedPageCount = vm.totalPhotoCount
    vm.draft?.fontFamily = vm.fontType
    vm.draft?.coverTitle = vm.albumTitle

    vm.cartRepository.updateDraft(
        vm.draft!!,
        vm.photoImages,
        bitmap,
        vm.category.getCategoryType()
    )

    //Mark isSaving on Successful Save
    vm.isSaving.value = true
}
