/*
 * Keeps the locals of MultiPassFilter.onRender across a suspension: the filter, the pass map, its
 * iterator, the current pass, an index and a flag are stored here while the call is suspended.
 * invokeSuspend stores the result, marks the label and re-enters onRender on owner with zero, null
 * and false arguments, relying on the state held in these fields.
 */
package app.filter.multipass;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.dravevel.filter.MultiPassFilter", f = "MultiPassFilter.kt", l = {75}, m = "onRender")
public final class MultiPassRenderContinuation extends ContinuationImpl {

    public final MultiPassFilter owner;
    public Object result;
    public int label;
    public MultiPassFilter filter;
    public Map passes;
    public Iterator passIterator;
    public RenderPass currentPass;
    public int index;
    public boolean flag;

    public MultiPassRenderContinuation(MultiPassFilter owner, Continuation<? super MultiPassRenderContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells onRender that it is resuming this continuation, so it reads its state
        // from these fields and not from its arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onRender(0, null, false, this);
    }
}
