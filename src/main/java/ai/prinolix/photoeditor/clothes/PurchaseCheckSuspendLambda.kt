/*
 * Decides what the clothes screen does next once a save has succeeded. Subscribers move straight
 * on, and everyone else waits for the view model's continue event. The block has no suspension
 * points, so it needs no label and finishes in one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.clothes

import androidx.lifecycle.Observer
import app.framework.utils.DimenUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "ai.prinolix.photoeditor.clothes.ClothesFragment\$setObservers\$7\$1\$1\$1",
    f = "ClothesFragment.kt",
    l = [],
    m = "invokeSuspend"
)
class PurchaseCheckSuspendLambda(val mfragment: ClothesFragment,
                                 completion: Continuation<Any?>?,
)
    : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(fragment: Any?, continuation: Continuation<*>) =
        PurchaseCheckSuspendLambda(mfragment,continuation
                as Continuation<Any?>
                ) as Continuation<Unit>

    override fun invoke(classesuspend: Any?, continuation: Any?) =
        (create(classesuspend,continuation as Continuation<*>) as PurchaseCheckSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        p0.getOrThrow()
        if (mfragment.purchasePreferences.isSubscribed) {
            DimenUtil.navigateNext(mfragment)
        }
        else
        {
            // The observer is tied to the view lifecycle owner, so LiveData stops delivering to it
            // once the fragment's view is destroyed.
            val data = mfragment.viewModel.continueEvent()
            val viewLifecycleOwner =mfragment.getViewLifecycleOwner()
            val bool = PurchaseStateObserver(mfragment)
            data.observe(viewLifecycleOwner,
                Observer(bool)
            )
        }

        return Unit
    }
}
