/*
 * Handles clicks from a preview adapter. Type 0 forwards to the owner's font selection; any other
 * type looks at the first preview item and either selects an image or shows the cover options.
 */
package app.ixritra

import android.view.View
import com.tormevan.instabook.model.IxritraPreviewType
import com.tormevan.instabook.model.db.CartProductImage

class PreviewClickListener(val host: IxritraPreviewAdapter, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val owner = host
        when (type) {
            0 -> {
                owner.owner.onFontSelected(v)
            }
            else -> {
                val coverList = owner.ixriTraItems
                // This throws when ixriTraItems is empty.
                val item = coverList[0]
                when {
                    item.type == IxritraPreviewType.PICTURE_COVER -> {
                        // A picture cover stores a Pair whose second element is the image; a safe
                        // cast passes null when that element is not a CartProductImage.
                        val pair = item.value as Pair<*, *>
                        owner.owner.selectImage(pair.second as? CartProductImage)
                    }
                    item.type == IxritraPreviewType.CLASSIC_COVER || item.type == IxritraPreviewType.FLORAL_COVER -> {
                        owner.owner.showCoverOptions()
                    }
                    else -> {
                        owner.owner.selectImage(coverList[0].value as? CartProductImage)
                    }
                }
            }
        }
    }
}
