/*
 * Signals a dismiss from RemoverViewModelBase. invoke makes a fresh instance bound to the same
 * view model through create, and runs invokeSuspend. That sets mutableDismiss to a new Event
 * wrapping aw.a0_2.a.
 */
package app.remover;

import app.framework.utils.Event;

@gw.e_2(c = "ai.prinolix.photoeditor.remove.ui.RemoverBaseViewModel$requestRender$2", f = "RemoverBaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestRenderContinuation extends gw.i_2 implements mw.p_2 {
    public final RemoverViewModelBase this$0;

    public RequestRenderContinuation(RemoverViewModelBase removerViewModelBase, ew.d_2 continuation) {
        super(2, continuation);
        this.this$0 = removerViewModelBase;
    }

    @Override
    public final ew.d_2 create(Object obj, ew.d_2 continuation) {
        return new RequestRenderContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestRenderContinuation) create((dz.e0_2) obj, (ew.d_2) obj2)).invokeSuspend(aw.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2.s(obj);
        // A new Event is built on every run, so two dismiss requests in a row produce two distinct
        // values rather than the same one.
        this.this$0.mutableDismiss.setValue(new Event<>(aw.a0_2.a));
        return aw.a0_2.a;
    }
}
