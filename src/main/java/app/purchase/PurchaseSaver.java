/*
 * Kotlin suspend contract for saving a purchase, with a Continuation parameter and an Object
 * result.
 */
package app.purchase;

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PurchaseSaver {

    Object savePurchase(PurchaseSaveArguments args, Continuation<? super Unit> continuation);
}
