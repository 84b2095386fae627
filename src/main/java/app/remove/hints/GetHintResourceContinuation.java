/*
 * Carries the suspended state of getHintResource between its two suspension points: the repository
 * to re-enter, a slot for a repository kept across suspension, the last resumed result and the
 * state label.
 */
package app.remove.hints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.remove.hints.RemoverHintsRepository", f = "RemoverHintsRepository.kt", l = {14, 16}, m = "getHintResource")
public final class GetHintResourceContinuation extends ContinuationImpl {
   public RemoverHintsRepository source;
   public Object result;
   public int label;
   public final RemoverHintsRepository repository;

   public GetHintResourceContinuation(RemoverHintsRepository repository, Continuation<? super GetHintResourceContinuation> completion) {
      super((Continuation)completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the label's top bit, the flag getHintResource checks to tell a resume through this
      // object from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getHintResource(this);
   }
}
