package analytics

/**
 * The log tag of the Facebook purchase logging.
 */
object PurchaseEventLogger {
    const val TAG: String = "com.facebook.appevents.AppEventsLoggerImpl"
}
