/*
 * Coroutine body that makes the lifetime package the selected one in a PurchaseViewModel's package
 * state. invokeSuspend reads the current value of mutableState. Only if that value is a Loaded
 * state does it build a new Loaded with lifetime selected and yearly and weekly deselected, then
 * post it back. invoke builds a fresh instance through create and runs it at once with Unit as the
 * resume value.
 */
package app.purchase4;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import app.subscription.packages.PackageCardState;
import app.subscription.packages.PackageLoadState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "ai.prinolix.photoeditor.ui.detail.PurchaseViewModel$onLifetimePackageSelection$1",
    f = "PurchaseViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class LifetimePackageSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose mutableState is read and replaced; create passes it to each new
    // instance.
    public final PurchaseViewModel this$0;

    public LifetimePackageSelection(PurchaseViewModel purchaseViewModel, Continuation<? super LifetimePackageSelection> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = purchaseViewModel;
    }

    public final Continuation<Unit> create(Object p0, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new LifetimePackageSelection(
                this.this$0,
                (Continuation) continuation2
        );
    }

    public final Object invoke(Object p0, Object p1) {
        return ((LifetimePackageSelection) (Object) create((CoroutineScope) p0, (Continuation<? super Unit>) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure, so a failed resume never changes the
        // selection.
        kotlin.ResultKt.throwOnFailure(obj);
        PurchaseViewModel purchaseViewModel = this.this$0;
        Object d = purchaseViewModel.mutableState.getValue();
        PackageLoadState.Loaded loaded = (PackageLoadState.Loaded) ((d instanceof PackageLoadState.Loaded) ? d : null);
        // Any other state, including null, is left untouched, so choosing lifetime before the
        // packages have loaded does nothing.
        if (loaded == null) {
            return Unit.INSTANCE;
        }

        PackageLoadState.Loaded of2 = PackageLoadState.Loaded.of(
                PackageCardState.copy(loaded.yearlyCard, false),
                PackageCardState.copy(loaded.weeklyCard, false),
                PackageCardState.copy(loaded.lifetimeCard, true),
                PurchaseViewModel.selectionModel(false), PurchaseViewModel.cancelAnytimeModel());
        purchaseViewModel.mutableState.postValue(of2);
        return Unit.INSTANCE;
    }
}
