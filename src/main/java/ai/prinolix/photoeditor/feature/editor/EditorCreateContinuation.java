/*
 * Runs a coroutine body that takes no parameter beyond its continuation and, for one
 * EditorFragment, stores a new Event wrapping Unit in the view model's createdEvent. The coroutine
 * runtime calls invoke, which uses create to make a fresh copy bound to the same fragment and the
 * given continuation, then runs invokeSuspend on that copy. The body finishes without suspending.
 */
package ai.prinolix.photoeditor.feature.editor;

import app.framework.utils.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.support.SupportUtils;

@DebugMetadata(c = "ai.prinolix.photoeditor.feature.editor.EditorFragment$onCreate$1$1", f = "EditorFragment.kt", l = {}, m = "invokeSuspend")
public final class EditorCreateContinuation extends SuspendLambda implements Function1 {
    public final EditorFragment fragment;

    public EditorCreateContinuation(EditorFragment fragment, Continuation<? super EditorCreateContinuation> continuation) {
        // Arity 1 matches Function1: the only argument invoke receives is the continuation.
        super(1, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditorCreateContinuation(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((EditorCreateContinuation) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Publishes a one-shot event on the fragment's view model once the editor is created.
    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwOnFailure(result);
        EditorFragment.Companion companion = EditorFragment.Companion;
        Unit unit;
        fragment.getViewModel().createdEvent.setValue(new Event<>(unit = Unit.INSTANCE));
        // Returning Unit directly, rather than a suspension marker, completes the coroutine in
        // this single pass.
        return unit;
    }
}
