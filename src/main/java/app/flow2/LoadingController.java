/*
 * Contract to launch a suspend action in a given scope and to show or hide loading state.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public interface LoadingController {

    void runAction(Function1<? super Continuation<? super Unit>, ?> action, CoroutineScope scope);

    void hide();

    void show();
}
