/*
 * Follows the Kotlin suspend calling convention: each method takes a Continuation and returns
 * Object. The operations are fetching purchases by product type, details for a list of ids, a call
 * on one purchase, and launching a purchase from an Activity. Each reports its outcome wrapped in
 * Result.
 */
package app.repository;

import android.app.Activity;

import app.result.ProductType;
import app.result.PurchaseInfo;
import app.result.Result;
import app.result.SkuDetailsInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface FilterRepository {
    Object fetchFilters(ProductType productType, Continuation<? super Result<? extends List<PurchaseInfo>>> continuation);

    Object fetchFilterList(List<String> list, ProductType productType, Continuation<? super Result<? extends List<SkuDetailsInfo>>> continuation);

    Object fetchFilter(PurchaseInfo purchaseInfo, Continuation<? super Result<Unit>> continuation);

    Object launchPurchaseFlow(Activity activity, SkuDetailsInfo skuDetailsInfo, Continuation<? super Result<PurchaseInfo>> continuation);
}
