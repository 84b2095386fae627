/*
 * Leaves the remover screen after an image result. invoke builds a fresh instance through create,
 * bound to the same RemoverViewModel, and runs invokeSuspend, which hides loading and then
 * navigates with ForceNavigateBack.
 */
package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import app.animation.NavigationEvent;

@gw.e_2(c = "ai.prinolix.photoeditor.remove.ui.RemoverViewModel$handleImageResult$2", f = "RemoverViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageNavigateBackContinuation extends gw.i_2 implements mw.p_2 {
    public final RemoverViewModel this$0;

    public HandleImageNavigateBackContinuation(RemoverViewModel removerViewModel, ew.d_2 continuation) {
        super(2, continuation);
        this.this$0 = removerViewModel;
    }

    @Override
    public final ew.d_2 create(Object obj, ew.d_2 continuation) {
        return new HandleImageNavigateBackContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to dz.e0_2 and is otherwise ignored; the block always
        // runs with aw.a0_2.a as its input.
        return ((HandleImageNavigateBackContinuation) create((dz.e0_2) obj, (ew.d_2) obj2)).invokeSuspend(aw.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2.s(obj);
        this.this$0.hideLoading();
        this.this$0.navigate(NavigationEvent.ForceNavigateBack);
        return aw.a0_2.a;
    }
}
