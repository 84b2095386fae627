/*
 * Holds the suspended state of BillingClientExtKt.connect. L$0 receives the resumed result, label
 * records where to resume, and invokeSuspend re-enters connect with this object.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.payments.extensions.BillingClientExtKt", f = "BillingClientExt.kt", l = {71}, m = "connect")
public final class ConnectContinuation extends ContinuationImpl {

    public Object L$0;
    public int label;

    public ConnectContinuation(Continuation<? super ConnectContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Setting the sign bit marks the label as a resumption, so connect reuses this
        // continuation instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return BillingClientExtKt.connect(null, this);
    }
}
