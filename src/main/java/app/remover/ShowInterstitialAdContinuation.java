/*
 * Runs a completion callback captured from the caller. create copies $onComplete into a fresh
 * instance, and invoke builds that instance and runs invokeSuspend, which calls $onComplete once
 * per run.
 */
package app.remover;

@gw.e_2(c = "ai.prinolix.photoeditor.remove.ui.RemoverFragment$showInterstitialAd$1", f = "RemoverFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInterstitialAdContinuation extends gw.i_2 implements mw.p_2 {
    public final mw.a_2<aw.a0_2> $onComplete;

    public ShowInterstitialAdContinuation(mw.a_2<aw.a0_2> callback, ew.d_2 continuation) {
        super(2, continuation);
        this.$onComplete = callback;
    }

    @Override
    public final ew.d_2 create(Object obj, ew.d_2 continuation) {
        return new ShowInterstitialAdContinuation(this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowInterstitialAdContinuation) create((dz.e0_2) obj, (ew.d_2) obj2)).invokeSuspend(aw.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ag.a_2.s(obj);
        // The callback takes no arguments and its return value is dropped; the block returns
        // aw.a0_2.a.
        this.$onComplete.invoke();
        return aw.a0_2.a;
    }
}
