// SuspendLambda and DebugMetadata are internal to the Kotlin runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.purchase4

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@DebugMetadata(
    c = "ai.prinolix.photoeditor.ui.detail.PurchaseFragment\$runAutoScrollCarousel\$1",
    f = "PurchaseFragment.kt",
    l = [215],
    m = "invokeSuspend"
)
/**
 * Waits 3 seconds, then moves the carousel one page forward, wrapping from the last page back to
 * the first.
 */
class AutoScrollCoroutine constructor(
    val index: Int,
    val fragment: PurchaseFragment,
    continuation: Continuation<AutoScrollCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 means the delay has not run yet. 1 means execution resumed after the delay.
     */
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return AutoScrollCoroutine(index, fragment, completion as Continuation<AutoScrollCoroutine>?)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (
                create(
                    coroutineScope,
                    continuation
                ) as AutoScrollCoroutine
                ).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows any failure delivered on resume, such as cancellation, before the delay
                // starts.
                result.getOrThrow()
                label = 1
                // Runs the delay with this lambda as its continuation, resuming at label 1
                if (suspend { delay(3000L) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // With 4 items, index 3 wraps to page 0 and index 1 goes to page 2. A null item list
        // throws.
        if (index == ((fragment.viewModel.carouselItems.d()
                ?: throw IllegalArgumentException("Required value was null.")) as List<*>).size - 1) {
            fragment.binding?.carouselPager?.setCurrentItem(0, true)
        } else {
            fragment.binding?.carouselPager?.setCurrentItem(index + 1, true)
        }
        return Unit
    }
}
