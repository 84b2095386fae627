/*
 * Resumes a suspended requestSegmentation call on SegmentationService: the value it is resumed
 * with goes into result, label is marked, and requestSegmentation is called again with this object
 * as its continuation; the suspension marker passes straight through and any other value is
 * wrapped in a new Result.
 */
package ai.prinolix.photoeditor.framework.api.services;

import aw.Result;
import ew.Continuation;
import fw.CoroutineSingletons;
import gw.ContinuationImpl;
import gw.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.framework.api.services.InferenceAPI", f = "InferenceAPI.kt", l = 77, m = "call-yxL6bBk")
public final class InferenceCallSecondContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SegmentationService inferenceAPI;

    public InferenceCallSecondContinuation(SegmentationService segmentationService, Continuation<? super InferenceCallSecondContinuation> continuation) {
        super((Continuation) continuation);
        this.inferenceAPI = segmentationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumption so the suspend call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        Object requestSegmentation = this.inferenceAPI.requestSegmentation(null, 0, null, null, this);
        return requestSegmentation == CoroutineSingletons.COROUTINE_SUSPENDED ? requestSegmentation : new Result(requestSegmentation);
    }
}
