/*
 * Joins the segmenter and runnable-process contracts and adds a suspending execute that takes one
 * flag.
 */
package app.inference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import session.ProcessRunnable;

public interface SuspendingProcessor extends ImageSegmenter, ProcessRunnable {
    Object execute(boolean flag, Continuation<? super Unit> continuation);
}
