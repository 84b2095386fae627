/*
 * Resumes a suspended segment call on SegmentationService: invokeSuspend stores the incoming
 * value, marks label and calls segment again with itself as the continuation, returning
 * COROUTINE_SUSPENDED unchanged and wrapping any other value in a new Result.
 */
package ai.prinolix.photoeditor.framework.api.services;

import aw.Result;
import ew.Continuation;
import fw.CoroutineSingletons;
import gw.ContinuationImpl;
import gw.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.framework.api.services.InferenceAPI", f = "InferenceAPI.kt", l = 63, m = "call-yxL6bBk")
public final class InferenceCallFirstContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SegmentationService inferenceAPI;

    public InferenceCallFirstContinuation(SegmentationService segmentationService, Continuation<? super InferenceCallFirstContinuation> continuation) {
        super((Continuation) continuation);
        this.inferenceAPI = segmentationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumption so the suspend call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        Object segment = this.inferenceAPI.segment(null, 0, null, null, this);
        return segment == CoroutineSingletons.COROUTINE_SUSPENDED ? segment : new Result(segment);
    }
}
