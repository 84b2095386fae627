/*
 * Saved frame for ClothesViewModel's suspending applyPrints: its fields hold the values that have
 * to outlive a suspension, and resuming re-enters the view model's accessor with this object.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import app.effects.PrintsMetadata;
import app.feature.effect.FeatureItem;
import continuation.Continuation2;
import suspension.ContinuationImpl;
import suspension.DebugMetadata;

@DebugMetadata(m = "applyPrints", c = "ai.prinolix.photoeditor.clothes.ClothesViewModel", f = "ClothesViewModel.kt", l = { 648, 649 })
public final class ApplyPrintsContinuation extends ContinuationImpl {
    public PrintsMetadata printState;
    public FeatureItem printRequest;
    public Object bitmap;
    public ClothesViewModel viewModel;
    public Object resultHolder;
    // Here stateFlags is only touched by setting its top bit on resume; its other bits are left to
    // the re-entered method.
    public int pageIndex, stateFlags;

    public final ClothesViewModel outer;

    public ApplyPrintsContinuation(ClothesViewModel outer, Continuation2<? super ApplyPrintsContinuation> completion) {
        super((Continuation2) completion);
        this.outer = outer;}

    @Override
    public final Object invokeSuspend(Object resultHolder) {
        this.resultHolder = resultHolder;
        this.stateFlags |= Integer.MIN_VALUE;
        // Nulls go in place of the real arguments, so anything the resumed call needs must already
        // be stored in this object's fields.
        return ClothesViewModel.accessApplyPrints(outer, null, null, this);
    }
}
