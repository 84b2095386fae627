/*
 * Holds resume state for EditingSession.saveImageToGallery. When resumed, invokeSuspend stores the
 * incoming value in result, marks label, and calls saveImageToGallery again, passing 0 and this
 * object as its continuation. label records where to continue, and session is the object whose
 * method is re-entered.
 */
package app.editing.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.framework.editingsession.EditingSession", f = "EditingSession.kt", l = {280}, m = "saveImageToGallery")
public final class SaveImageToGalleryContinuation extends ContinuationImpl {

    public final EditingSession session;

    public int label;

    public Object result;

    public SaveImageToGalleryContinuation(EditingSession editingSession, Continuation<? super SaveImageToGalleryContinuation> continuation) {
        super((Continuation) continuation);
        session = editingSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        label |= 0x80000000;
        return session.saveImageToGallery(0, this);
    }
}
