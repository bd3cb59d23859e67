/*
 * Runs the block in a new LiveDataScopeImpl bound to the given scope's context, then calls onDone.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

internal class BlockRunnerMaybeRun<T>(private val runner: BlockRunner<T>) {
    suspend fun run(scope: CoroutineScope) {
        with(runner) {
            LiveDataScopeImpl(liveData, scope.coroutineContext).block()
            onDone()
        }
    }
}
