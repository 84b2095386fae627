/*
 * Handles a failed image load for RemoverViewModel. invoke makes a fresh instance through create,
 * bound to the same view model and the given continuation, and runs its invokeSuspend, which hides
 * loading and posts an error Event with a fixed message.
 */
package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import app.framework.utils.Event;

@gw.e_2(c = "ai.prinolix.photoeditor.remove.ui.RemoverViewModel$handleImageResult$3", f = "RemoverViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageErrorContinuation extends gw.i_2 implements mw.p_2 {
    public final RemoverViewModel this$0;

    public HandleImageErrorContinuation(RemoverViewModel removerViewModel, ew.d_2 continuation) {
        super(2, continuation);
        this.this$0 = removerViewModel;
    }

    @Override
    public final ew.d_2 create(Object obj, ew.d_2 continuation) {
        return new HandleImageErrorContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleImageErrorContinuation) create((dz.e0_2) obj, (ew.d_2) obj2)).invokeSuspend(aw.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2.s(obj);
        this.this$0.hideLoading();
        // Loading is hidden first, so the error is never posted while the loading state is still
        // showing.
        this.this$0.errorEvent.i(new Event<>(new Exception("An error occurred while loading image.")));
        return aw.a0_2.a;
    }
}
