package app.order

/**
 * The OK action of the place-order screen's message dialog: the dialog only closes, and the
 * screen stays as it is.
 */
object PlaceOrderMessageCallback : () -> Unit {
    override fun invoke() {}
}
