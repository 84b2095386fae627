/*
 * Kotlin suspend lambda that, when run, sets the state of a shader input's value to that input's
 * location. create makes a fresh instance bound to the same input for each run, and invoke runs
 * that instance at once. invokeSuspend does its work without suspending and returns Unit.
 */
package app.dravevel.task;

import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "ai.prinolix.photoeditor.dravevel.input.ShaderInputHandle$getGLTask$1", f = "InputHandles.kt", l = {}, m = "invokeSuspend")
/* compiled from: InputHandles.kt */
public final class ShaderGLTaskContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ShaderInput input;

    public ShaderGLTaskContinuation(ShaderInput input, Continuation<? super ShaderGLTaskContinuation> completion) {
        super(1, (Continuation) completion);
        this.input = input;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShaderGLTaskContinuation(this.input, (Continuation) completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        return ((ShaderGLTaskContinuation) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked first so a failed resume is dealt with before any state is changed.
        SupportUtils.throwIfFailure(result);
        this.input.getValue().setState(this.input.getLocation());
        return Unit.INSTANCE;
    }
}
