package app.imagepreview

import android.view.View
import com.tormevan.instabook.model.db.CartProductImage

/**
 * What IxritraPreviewAdapter and its click listeners call on the screen that shows the ixritra
 * preview (ImagePreviewActivity). The adapter holds it as owner and, for the Java listeners, as
 * listener.
 */
interface IxritraPreviewOwner {

    /** Opens the editor on one album page photo. */
    fun onEditImage(image: CartProductImage)

    /** Opens the editor on the cover photo. */
    fun onEditCover(image: CartProductImage)

    /** Opens the screen that reorders the album pages. */
    fun onOrganizeBook()

    /** Shows the font chooser anchored to view. */
    fun onFontSelected(view: View)

    /** Asks for the cover title. */
    fun onAddTextRequested()

    /** The edit-cover row of a cover that has a photo: edits that photo; null does nothing. */
    fun selectImage(image: CartProductImage?)

    /** The edit-cover row of a cover without a photo (classic and floral): edits the title. */
    fun showCoverOptions()

    /** A photo of a two-page spread was tapped; null is an empty page and does nothing. */
    fun onCartProductSelected(image: CartProductImage?)

    /** The organize row was tapped. */
    fun onEditCoverClicked()

    /** The cover photo was tapped; null does nothing. */
    fun onImageClick(image: CartProductImage?)

    /** The add-pages row was tapped. */
    fun onPrimaryAction()

    /** The floral cover was tapped. */
    fun onSecondaryAction()

    /** The classic cover was tapped. */
    fun onCoverClick()
}
