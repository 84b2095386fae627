package app.repository;

import android.app.Activity;

import app.result.FilterRequest;
import app.result.PurchaseInfo;
import app.result.Result;
import app.result.SkuDetailsInfo;

import aw.Unit;

import ew.Continuation;

import java.util.List;

/**
 * Every method takes a Continuation and returns Object, the Kotlin coroutine calling convention;
 * outcomes arrive as Result values.
 */
public interface FilterRepository {
    Object fetchFilters(FilterRequest filterRequest, Continuation<? super Result<? extends List<PurchaseInfo>>> continuation);

    Object fetchFilterList(List<String> list, FilterRequest filterRequest, Continuation<? super Result<? extends List<SkuDetailsInfo>>> continuation);

    Object fetchFilter(PurchaseInfo purchaseInfo, Continuation<? super Result<Unit>> continuation);

    Object pickImage(Activity activity, SkuDetailsInfo skuDetailsInfo, Continuation<? super Result<PurchaseInfo>> continuation);
}
