/*
 * Wraps a block that takes only a continuation and has no explicit context, so it can be resumed
 * like any suspended coroutine.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Invokes the block on the first resumption and passes its result through on the second.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class OneArgCoroutine(
    private val block: (Continuation<Any?>) -> Any?,
    completion: Continuation<*>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * 0 before the block runs, 1 while it may be suspended, 2 once its result has been delivered;
     * any later resumption throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
