package app.editing.session;

import coroutines.Continuation2;
import suspending.ContinuationImpl;
import suspending.DebugMetadata;

/**
 * Holds saveImageToGallery's suspended state; label and result are read back when it resumes.
 */
@DebugMetadata(c = "ai.prinolix.photoeditor.framework.editingsession.EditingSession", f = "EditingSession.kt", l = {280}, m = "saveImageToGallery")
public final class SaveImageToGalleryContinuation extends ContinuationImpl {

    public final EditingSession session;

    public int label;

    public Object result;

    public SaveImageToGalleryContinuation(EditingSession editingSession, Continuation2<? super SaveImageToGalleryContinuation> continuation) {
        super((Continuation2) continuation);
        session = editingSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the suspend function it is being resumed.
        label |= 0x80000000;
        // Re-enters saveImageToGallery with this object rather than starting a fresh call.
        return session.saveImageToGallery(0, this);
    }
}
