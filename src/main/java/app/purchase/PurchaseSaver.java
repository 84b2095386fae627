package app.purchase;

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments;

import core.Unit;

import coroutines.Continuation2;

public interface PurchaseSaver {

    /**
     * Returns Object so the result can be given back either directly or later through the
     * continuation.
     */
    Object savePurchase(PurchaseSaveArguments args, Continuation2<? super Unit> continuation);
}
