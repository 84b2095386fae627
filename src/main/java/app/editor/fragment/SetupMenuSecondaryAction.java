/*
 * Suspend lambda that emits one Event wrapping Unit on the secondaryMenu stream of the editor
 * fragment's view model. invoke builds a new instance bound to the same fragment and the caller's
 * continuation, then runs its body at once with Unit. The body rethrows a failed result before
 * emitting and returns Unit.
 */
package app.editor.fragment;

import ai.prinolix.photoeditor.feature.editor.EditorFragment;

import core.Unit;
import coroutines.Continuation2;
import app.framework.utils.Event;
import app.functions.UnaryFunction;
import app.support.SupportUtils;
import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ai.prinolix.photoeditor.feature.editor.EditorFragment$setupMenuOptions$2$1", f = "EditorFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupMenuSecondaryAction extends SuspendLambda implements UnaryFunction {

    public final EditorFragment fragment;

    public SetupMenuSecondaryAction(EditorFragment editorFragment, Continuation2<? super SetupMenuSecondaryAction> continuation) {
        super(1, (Continuation2) continuation);
        fragment = editorFragment;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new SetupMenuSecondaryAction(fragment, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // Each call gets its own instance from create, so separate invocations never share
        // continuation state.
        return ((SetupMenuSecondaryAction) (Object) create((Continuation2) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, so nothing is emitted for it.
        SupportUtils.throwIfFailure(result);
        EditorFragment.Companion companion = EditorFragment.Companion;
        fragment.getViewModel().secondaryMenu.emit(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
