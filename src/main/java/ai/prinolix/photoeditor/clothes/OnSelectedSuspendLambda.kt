/*
 * Runs the repository's onFeatureSelected for one feature item as a two-argument suspend block on
 * behalf of ClothesViewModel. create copies the captured view model and item into a new instance
 * bound to the given continuation, and invoke starts that copy. invokeSuspend is a two-state
 * machine: label 0 makes the call and label 1 handles the resumed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.clothes

import app.feature.effect.FeatureItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "ai.prinolix.photoeditor.clothes.ClothesViewModel\$onSelected\$1\$1",
    f = "ClothesViewModel.kt",
    l = [804],
    m = "invokeSuspend"
)
class OnSelectedSuspendLambda(
    val viewModel: ClothesViewModel,
    val featureItem: FeatureItem,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(viewModel: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return OnSelectedSuspendLambda(this.viewModel, featureItem, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(clothesCustomViewModel: Any?, obj: Any?): Any? {
        return (create(clothesCustomViewModel, obj as Continuation<*>) as OnSelectedSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(viewModel2: Result<Any?>): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                viewModel2.getOrThrow()
                val clothesUIRepository = viewModel.repository
                // The label is advanced before the call so that, if onFeatureSelected suspends,
                // the later resume enters branch 1, which only rethrows any failure.
                label = 1
                val objOnFeatureSelected =
                    clothesUIRepository.onFeatureSelected(
                        featureItem, this
                    )
                // Returning the suspended marker hands control back to the caller; any other
                // result means the call finished at once.
                return if (objOnFeatureSelected === coroutineSingletons) {
                    coroutineSingletons
                } else Unit

            }
            1 -> viewModel2.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
