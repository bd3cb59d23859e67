/*
 * Fetches the user's orders, gives each one a presigned thumbnail URL and a readable status
 * timestamp, and publishes the list to the view model, or publishes an empty-state message when no
 * orders come back. The stored-user visibility flag is updated in both cases.
 */
package app.myorder

import app.session.AppSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class MyOrdersLoader(private val viewModel: OrderViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val orders = viewModel.orderRepo.getMyOrders()
        if (!orders.isNullOrEmpty()) {
            for (order in orders) {
                if (order.thumbnailPath != null) {
                    // The signing call runs on the IO dispatcher; fetch returns null on failure,
                    // and that null is stored as it is.
                    val url = withContext(Dispatchers.IO) { PresignedUrlFetcher(order).fetch() }
                    order.signedUrl = url
                }
                val statusOnStr = order.statusOn
                val sdf: SimpleDateFormat = viewModel.dateFormat
                val cal = Calendar.getInstance()
                // Without a status date, the calendar keeps the current time.
                if (statusOnStr != null) {
                    val date = viewModel.dateTimeFormat.parse(statusOnStr) ?: Date()
                    cal.time = date
                }
                val day = cal.get(Calendar.DAY_OF_MONTH)
                // For example, day 22 gives 2 and so "nd", while day 12 falls in 11..13 and gives
                // "th".
                val dayLastDigit: Int = day % 10
                // English ordinal suffix for the day; the 11th to 13th always take "th"
                val dayWithOrdinal = if (day in 11..13) "th" else when (dayLastDigit) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
                // This rewrites the pattern of the view model's shared formatter for each order,
                // e.g. "EEE d'nd' MMM yy", where the quoted suffix is literal text.
                sdf.applyPattern("EEE d'$dayWithOrdinal' MMM yy")
                order.timeStamp = sdf.format(cal.time)
            }
            viewModel.orderList.value = orders
        } else {
            viewModel.message.value = AppSession.appContent?.noOrderFound?.localizedText
        }
        viewModel.isVisible.value = viewModel.appRepo.hasStoredUser()
    }
}
