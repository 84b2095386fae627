/*
 * Carries the suspended state of PurchaseValidator.acknowledgeActivePurchases between resumptions:
 * slots for the validator and an iterator, the value delivered on resume, and a label for where to
 * continue. On resume, invokeSuspend records that value, flags the label and re-enters the
 * function with this object as its continuation.
 */
package app.preferences;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.preferences.PurchaseValidator", f = "PurchaseValidator.kt", l = 65, m = "acknowledgeActivePurchases")
public final class AcknowledgePurchasesContinuation extends ContinuationImpl {
    public PurchaseValidator validator;
    public Iterator iterator;

    public Object result;
    public int label;
    public final PurchaseValidator outer;

    /**
     * completion is the caller's continuation, resumed once acknowledgeActivePurchases finishes.
     */
    public AcknowledgePurchasesContinuation(PurchaseValidator outer, Continuation<? super AcknowledgePurchasesContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as being resumed.
        label |= Integer.MIN_VALUE;
        return PurchaseValidator.acknowledgeActivePurchases(outer, null, this);
    }
}
