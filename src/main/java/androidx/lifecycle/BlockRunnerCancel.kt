package androidx.lifecycle

import kotlinx.coroutines.delay

internal class BlockRunnerCancel(private val runner: BlockRunner<*>) {
    suspend fun run() {
        with(runner) {
            // Waits timeoutInMs so that an observer returning soon keeps the job running.
            delay(timeoutInMs)
            // Stop the job only if nobody started observing during the timeout
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
