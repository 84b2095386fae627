/*
 * Runs a GestureListenerCommand for the current clothes state on the fragment's GL view. The
 * command runs only if the view model's current state is a ClothesState and the binding still has
 * a GL view; otherwise the block returns at once. The label is 0 on first entry and 1 after the
 * command has been started and awaited.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.clothes

import commands.GestureListenerCommand
import editor.render.ClothesState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "ai.prinolix.photoeditor.clothes.ClothesFragment\$showPrints\$2\$1",
    f = "ClothesFragment.kt",
    l=[668],
    m = "invokeSuspend"
)
class ShowPrintsSuspendLambda(val clothesFragment: ClothesFragment,
                              completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0


    override fun create(viewModel: Any?, completion: Continuation<*>): Continuation<Unit> {
        val dashboardListenerCommand = ShowPrintsSuspendLambda(clothesFragment,completion as Continuation<Any?>)
        return dashboardListenerCommand as Continuation<Unit>
    }

    override fun invoke(clothesCustomViewModel: Any?, continuation: Any?) =
        (create(clothesCustomViewModel,continuation as Continuation<*>) as ShowPrintsSuspendLambda).invokeSuspend(
            Result.success(Unit))

    public override fun invokeSuspend(viewModel: Result<Any?>): Any {

        val coroutineSingletons=CoroutineSingletons.COROUTINE_SUSPENDED
        // A label other than 0 or 1 means resume was called on an instance that was never invoked,
        // and that is rejected.
        if (label != 0) {
            if (label != 1)
            {
                throw IllegalStateException("call to 'resume' before 'invoke' " +
                        "with coroutine")
            }
            viewModel.getOrThrow()
        }
        else
        {
            viewModel.getOrThrow()
            var clothesViewModel = clothesFragment.viewModel
            val commands = clothesViewModel
            val currentState = commands.currentState()

            // States of any other type skip the command entirely.
            if (currentState !is ClothesState) {
                return Unit
            }
            val glView = clothesFragment.binding?.glView
            if (glView != null) {
                val gestureListenerCommand = GestureListenerCommand(currentState, glView, 1)
                // Setting label to 1 before execute makes a suspended execute resume into the
                // branch that only rethrows failures.
                label = 1
                val exec = gestureListenerCommand.execute(this)
                if (exec === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
        }
        return Unit
    }
}
