/*
 * Runs a suspend block once a loading flag turns true, then stops. LoadingStateCollector ignores
 * false values. On the first true value it runs the block and cancels the given scope's context.
 */
package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class InferenceLoadingCompleteListener(
    private val delegate: LoadingControllerImpl,
    private val block: suspend () -> Unit
) {

    /**
     * Suspends while delegate.loading is collected. The cancel in emit only ends this collection
     * if this call runs inside the scope that is passed in.
     */
    suspend fun collectLoadingState(scope: CoroutineScope) {
        delegate.loading.collect(LoadingStateCollector(block, scope))
    }

    class LoadingStateCollector(
        private val block: suspend () -> Unit,
        private val scope: CoroutineScope,
    ): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                block()
                // Stop collecting once loading has completed
                scope.coroutineContext.cancel()
            }
        }
    }
}
