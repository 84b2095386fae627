/*
 * Coroutine body that starts a purchase for the package chosen in a captured Loaded state. It
 * picks the selected card's SkuDetailsInfo and posts it, wrapped in an Event, to the view model's
 * mutableEvents. The Loaded value is fixed when the instance is built and carried into each copy
 * made by create. It never rereads mutableState.
 */
package app.purchase4;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import app.framework.utils.Event;

import app.result.SkuDetailsInfo;

import app.subscription.packages.PackageLoadState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "ai.prinolix.photoeditor.ui.detail.PurchaseViewModel$purchase$1",
    f = "PurchaseViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Package state passed in when the purchase was requested; only this value decides which sku
    // is posted.
    public final PackageLoadState.Loaded $selectedPackage;
    public final PurchaseViewModel this$0;

    public PurchaseCoroutine(PackageLoadState.Loaded loaded, PurchaseViewModel purchaseViewModel, Continuation<? super PurchaseCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.$selectedPackage = loaded;
        this.this$0 = purchaseViewModel;
    }

    public final Continuation<Unit> create(Object p0, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new PurchaseCoroutine(
                this.$selectedPackage,
                this.this$0,
                (Continuation) continuation2
        );
    }

    public final Object invoke(Object p0, Object p1) {
        // Casts p0 to CoroutineScope, builds a fresh instance through create, and runs it
        // immediately with Unit as the resume value.
        return ((PurchaseCoroutine) (Object) create((CoroutineScope) p0, (Continuation<? super Unit>) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PackageLoadState.Loaded loaded = this.$selectedPackage;
        SkuDetailsInfo skuDetails;

        // Weekly is checked first, then lifetime, with yearly as the fallback. With no card
        // selected, or only yearly, the yearly sku is posted; if weekly and lifetime were both
        // flagged, weekly wins.
        if (loaded.weeklyCard.isSelected) {
            skuDetails = loaded.weeklyCard.skuDetails;
        } else {
            if (loaded.lifetimeCard.isSelected) {
                skuDetails = loaded.lifetimeCard.skuDetails;
            } else {
                skuDetails = loaded.yearlyCard.skuDetails;
            }
        }

        // The sku is wrapped in a new Event on every run.
        this.this$0.mutableEvents.postValue(new Event<SkuDetailsInfo>(skuDetails));
        return Unit.INSTANCE;
    }
}
