/*
 * Coroutine body that makes the yearly package the selected one in a PurchaseViewModel's package
 * state. invokeSuspend reads mutableState, and if it holds a Loaded state, builds a new Loaded
 * with yearly selected and weekly and lifetime cleared, then posts it back. invoke builds a fresh
 * instance through create and runs it at once with Unit as the resume value.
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
    c = "ai.prinolix.photoeditor.ui.detail.PurchaseViewModel$onYearlyPackageSelection$1",
    f = "PurchaseViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class YearlyPackageSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose mutableState is read and replaced; create passes it to each new
    // instance.
    public final PurchaseViewModel this$0;

    public YearlyPackageSelection(PurchaseViewModel purchaseViewModel, Continuation<? super YearlyPackageSelection> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = purchaseViewModel;
    }

    public final Continuation<Unit> create(Object p0, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new YearlyPackageSelection(
                this.this$0,
                (Continuation) continuation2
        );
    }

    public final Object invoke(Object p0, Object p1) {
        return ((YearlyPackageSelection) (Object) create((CoroutineScope) p0, (Continuation<? super Unit>) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value, so the selection is only changed on a
        // normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        PurchaseViewModel purchaseViewModel = this.this$0;
        Object d = purchaseViewModel.mutableState.getValue();
        PackageLoadState.Loaded loaded = (PackageLoadState.Loaded) ((d instanceof PackageLoadState.Loaded) ? d : null);
        // A state that is not Loaded, including null, makes this a no-op.
        if (loaded == null) {
            return Unit.INSTANCE;
        }

        PackageLoadState.Loaded of2 = PackageLoadState.Loaded.of(
                PackageCardState.copy(loaded.yearlyCard, true),
                PackageCardState.copy(loaded.weeklyCard, false),
                PackageCardState.copy(loaded.lifetimeCard, false),
                PurchaseViewModel.selectionModel(true), PurchaseViewModel.cancelAnytimeModel());
        // The new Loaded replaces the old state through postValue.
        purchaseViewModel.mutableState.postValue(of2);
        return Unit.INSTANCE;
    }
}
