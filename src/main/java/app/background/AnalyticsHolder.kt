package app.background

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * The Facebook app-events logger of context, for the app's purchase events.
 */
class AnalyticsHolder(context: Context) {
    val logger: PurchaseLogger = PurchaseLogger(AppEventsLogger.newLogger(context))

    class PurchaseLogger(private val appEventsLogger: AppEventsLogger) {
        /**
         * Logs a purchase of amount in currency with parameters as an explicit app event (the SDK
         * logs implicit purchases itself; the app passes false).
         */
        fun logPurchase(
            amount: BigDecimal,
            currency: Currency,
            parameters: Bundle,
            @Suppress("UNUSED_PARAMETER") isImplicitlyLogged: Boolean
        ) = appEventsLogger.logPurchase(amount, currency, parameters)

        /**
         * Logs the event name with valueToSum and parameters as an explicit app event; the
         * session id is the SDK's own and is not passed on.
         */
        fun logEvent(
            eventName: String,
            valueToSum: Double,
            parameters: Bundle,
            @Suppress("UNUSED_PARAMETER") isImplicitlyLogged: Boolean,
            @Suppress("UNUSED_PARAMETER") sessionId: Any?
        ) = appEventsLogger.logEvent(eventName, valueToSum, parameters)
    }
}
