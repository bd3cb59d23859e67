package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Invokes the block with its receiver on the first resumption and passes its result through on the second.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class TwoArgCoroutine(
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
    completion: Continuation<*>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * 0 runs the block, 1 passes its result through, and any later resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // The receiver always goes first and this continuation last.
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
