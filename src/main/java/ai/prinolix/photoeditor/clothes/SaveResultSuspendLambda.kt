/*
 * Saves the clothes edit. It renders the editing result to a bitmap and writes it on the IO
 * dispatcher. On success it logs an analytics event and runs the purchase check on the main
 * thread. A missing renderer, a null bitmap or a false save result resets the loader state
 * instead. The label records which await the block paused on: 1 for rendering, 2 for saving and 3
 * for the purchase check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.clothes

import app.analytics.AnalyticsEvent
import android.graphics.Bitmap
import editing.SaveImageSuspendLambda
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.animation.LoaderState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "ai.prinolix.photoeditor.clothes.ClothesFragment\$setObservers\$7\$1\$1",
    f = "ClothesFragment.kt",
    l = [335, 336, 343],
    m = "invokeSuspend"
)
class SaveResultSuspendLambda(val mfragment: ClothesFragment,
                              val resultPrintItem: Dimensions,
                              classesuspend: Continuation<Any?>?,
) : SuspendLambda(2, classesuspend), Function2<Any?, Any?, Any?> {


    var label = 0

    override fun create(fragment: Any?, continuation: Continuation<*>) =
        SaveResultSuspendLambda(mfragment,resultPrintItem, continuation as Continuation<Any?>)
                as Continuation<Unit>

    override fun invoke(classesuspend: Any?, continuation: Any?) =
        (create(classesuspend,continuation as Continuation<*>) as SaveResultSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(classesuspend: Result<Any?>): Any? {
        val suspendLoaderState = CoroutineSingletons.COROUTINE_SUSPENDED
        var resultItem: Any?
        if (label == 2) {
            resultItem = classesuspend.getOrThrow()
        } else {
            val suspend: Bitmap?
            when (label) {
                0 -> {
                    classesuspend.getOrThrow()
                    val renderer = mfragment.binding?.glView?.renderer
                    // With no binding, GL view or renderer there is nothing to save, so the null
                    // bitmap path below resets the loader.
                    if (renderer != null) {
                        label = 1
                        resultItem = renderer.getEditingResult2(resultPrintItem, this)
                        if (resultItem === suspendLoaderState) {
                            return suspendLoaderState
                        }
                        suspend = resultItem as Bitmap?
                    } else {
                        suspend = null
                    }
                }
                1 -> suspend = classesuspend.getOrThrow() as Bitmap?
                3 -> {
                    classesuspend.getOrThrow()
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A null bitmap, from a missing renderer or a null render result, ends the save by
            // resetting the loader state.
            if (suspend == null) {
                mfragment.viewModel.setLoaderState(LoaderState())
                return Unit
            }

            // Save the rendered bitmap off the main thread
            label = 2
            resultItem = withContext(
                Dispatchers.IO,
                SaveImageSuspendLambda(mfragment.viewModel, suspend, null),
                this
            )
            if (resultItem === suspendLoaderState) {
                return suspendLoaderState
            }
        }

        // A result returned directly and a value resumed into label 2 both reach this cast.
        val booleanSuspend = resultItem as Boolean

        if (booleanSuspend) {
            mfragment.analyticsBroadcast.send(AnalyticsEvent.EditingFeature("saved","Clothes"))

            val classX=
                PurchaseCheckSuspendLambda(mfragment,null)

            // Label 3 marks that the main-thread purchase check is being awaited; resuming there
            // only rethrows failures and ends.
            this.label = 3
            if (withContext(Dispatchers.Main,
                    classX, this) === suspendLoaderState
            ) {
                return suspendLoaderState
            }
            return Unit
        }

        // A false save result clears the loader without analytics or navigation.
        mfragment.viewModel.setLoaderState(LoaderState())

        return Unit
    }



}
