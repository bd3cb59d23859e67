package network

/**
 * The user-facing text for this request exception (see NetworkUtil.toErrorMessage).
 */
fun Exception.toErrorMessage(): String = NetworkUtil.toErrorMessage(this)

@JvmName("errorMessageOf")
fun toErrorMessage(e: Exception): String = NetworkUtil.toErrorMessage(e)
