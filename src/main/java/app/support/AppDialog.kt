package app.support

/**
 * The dialogs whose close button ClickHandler serves: any platform dialog.
 */
typealias AppDialog = android.app.Dialog
