/*
 * Keeps the paused state of ClothesViewModel.applyingPrintCommand: its fields carry the command, a
 * reference and the resume label across suspensions, and invokeSuspend re-enters that method with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.clothes

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.c0_2

@DebugMetadata(
    c = "ai.prinolix.photoeditor.clothes.ClothesViewModel",
    f = "ClothesViewModel.kt",
    l = [750, 753, 754, 758, 759, 763, 765, 766],
    m = "applyingPrintCommand"
)
class ApplyingPrintCommandContinuation(val viewModel: ClothesViewModel, viewModel2: Continuation<Any?>?)
    : ContinuationImpl(viewModel2) {

    var printCommand: Any? = null
    var bitmapRef: c0_2? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(viewModel: Result<Any?>): Any? {
        this.result = viewModel
        // Setting the sign bit of label lets applyingPrintCommand tell, from this object, that it
        // is being resumed and not called for the first time.
        this.label = this.label or Integer.MIN_VALUE
        return this.viewModel.applyingPrintCommand(null, 0, this)
    }

}
