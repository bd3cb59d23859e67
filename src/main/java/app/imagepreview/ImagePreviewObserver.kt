/*
 * Reacts to two kinds of live data from the image preview screen, chosen by mode. Mode 0 receives
 * the preview item list and either refreshes the adapter already on the recycler view or installs
 * a new one. Any other mode receives a flag saying the screen should close. When the flag is true,
 * it logs add-to-cart analytics if no cart exists yet, sets an OK result with relaunch extras if
 * requested, and finishes the activity.
 */
package app.imagepreview

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.lifecycle.SessionTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.model.IxritraPreviewListItem
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import app.ixritra.IxritraPreviewAdapter

class ImagePreviewObserver(
    val activity: ImagePreviewActivity,
    val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val items = value as ArrayList<IxritraPreviewListItem>
                // An existing adapter is kept: its item list is replaced in place and refreshed,
                // so the recycler view is never given a second adapter.
                if (activity.bindng.recyclerView.adapter != null &&
                    activity.bindng.recyclerView.adapter is IxritraPreviewAdapter
                ) {
                    val adapter =
                        activity.bindng.recyclerView.adapter as IxritraPreviewAdapter
                    adapter.ixriTraItems.clear()
                    adapter.ixriTraItems.addAll(items)
                    adapter.refreshItems()
                    return
                }
                // This is reached only on the first delivery. Fixed size is set, and a missing
                // font type falls back to an empty string before the adapter is built.
                activity.bindng.recyclerView.setHasFixedSize(true)
                val fontType = activity.viewModel.fontType ?: ""
                val adapter = IxritraPreviewAdapter(items, activity, fontType)
                activity.bindng.recyclerView.adapter = adapter
            }
            else -> {
                val shouldFinish = value as Boolean
                // A false value leaves the screen open and does nothing.
                if (shouldFinish) {
                    var cartTotal: Double
                    // Analytics are logged only when the view model holds no cart; otherwise the
                    // screen closes without logging them.
                    if (activity.viewModel.cart == null) {
                        val vm = activity.viewModel
                        // Extra pages beyond the product's minimum are charged on top of the base price
                        val price = if (vm.product.extraPagePrice != null) {
                            val currentCount = vm.totalPhotoCount
                            val minPages = vm.product.minPageCount ?: 0
                            (currentCount - minPages) * vm.product.extraPagePrice!! +
                                vm.product.price
                        } else {
                            vm.product.price
                        }
                        cartTotal = price

                        val analytics = activity.analyticsHolder.value
                        val adParams = Bundle()
                        adParams.putString("fb_currency", "EGP")
                        adParams.putString("fb_content_type", "product")
                        adParams.putString(
                            "fb_content_id",
                            activity.productId.toString()
                        )
                        // The same computed price is sent as this event's value and, below, as
                        // both the item price and the total of the standard add-to-cart event.
                        analytics.logger.logEvent(
                            "fb_mobile_add_to_cart",
                            price,
                            adParams,
                            false,
                            SessionTracker.currentSessionId()
                        )

                        val firebaseEvent = Bundle()
                        firebaseEvent.putString(
                            FirebaseAnalytics.Param.ITEM_ID,
                            activity.productId.toString()
                        )
                        firebaseEvent.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            activity.viewModel.product.productType
                        )
                        firebaseEvent.putDouble(
                            FirebaseAnalytics.Param.PRICE,
                            cartTotal
                        )
                        val analyticsData = Bundle()
                        analyticsData.putString(
                            FirebaseAnalytics.Param.CURRENCY,
                            "EGP"
                        )
                        analyticsData.putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            cartTotal
                        )
                        analyticsData.putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS,
                            arrayOf(firebaseEvent)
                        )
                        activity.firebaseAnalytics
                            .logEvent(FirebaseAnalytics.Event.ADD_TO_CART, analyticsData)
                    }
                    if (activity.relaunch) {
                        val intent = Intent()
                        intent.putExtra("relaunch", true)
                        intent.putExtra("product_id", activity.viewModel.product.id)
                        intent.putExtra(
                            "category_id",
                            activity.viewModel.category.id
                        )
                        intent.putExtra(
                            "product_name",
                            activity.viewModel.product.localizedName
                        )
                        // -1 equals the platform's RESULT_OK, so the caller sees success in both
                        // branches.
                        activity.setResult(-1, intent)
                    } else {
                        activity.setResult(-1)
                    }
                    activity.finish()
                }
            }
        }
    }
}
