package app.editing.session;

import coroutines.Continuation2;
import suspending.ContinuationImpl;
import suspending.DebugMetadata;

/**
 * Holds saveImageAsPdf's suspended state; label and result are read back when it resumes.
 */
@DebugMetadata(c = "ai.prinolix.photoeditor.framework.editingsession.EditingSession", f = "EditingSession.kt", l = {285}, m = "saveImageAsPdf")
public final class SaveImageAsPdfContinuation extends ContinuationImpl {

    public final EditingSession session;

    public int label;

    public Object result;

    public SaveImageAsPdfContinuation(EditingSession editingSession, Continuation2<? super SaveImageAsPdfContinuation> continuation) {
        super((Continuation2) continuation);
        session = editingSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        label |= 0x80000000;
        // Re-enters saveImageAsPdf with this object rather than starting a fresh call.
        return session.saveImageAsPdf(null, this);
    }
}
