/*
 * Fetches in-app data first and subscription data second, in sequence, from a FilterRepository,
 * then merges the two Results with combine, whose transform places subscription entries ahead of
 * in-app ones.
 */
package app.billing

import app.repository.FilterRepository
import app.result.ProductType
import app.result.PurchaseInfo
import app.result.Result
import app.result.SkuDetailsInfo
import app.result.combine

suspend fun getAllActivePurchases(
	repo: FilterRepository,
): Result<List<PurchaseInfo>> = run {
	val inapp = repo.fetchFilters(ProductType.INAPP)
	val subs = repo.fetchFilters(ProductType.SUBS)
	
	inapp.combine(
		resource = subs,
		transform = { inAppPurchases, subsPurchases ->
			subsPurchases + inAppPurchases
		}
	)
}

/**
 * inAppIds go only to the INAPP fetch and subIds only to the SUBS fetch.
 */
suspend fun getAllSku(repo: FilterRepository, inAppIds: List<String>, subIds: List<String>): Result<List<SkuDetailsInfo>> = run {
	val inAppSkuDetails = repo.fetchFilterList(inAppIds, ProductType.INAPP)
	val subSkuDetails = repo.fetchFilterList(subIds, ProductType.SUBS)
	
	inAppSkuDetails.combine(
		resource = subSkuDetails,
		transform = { inAppSku, subSku ->
			subSku + inAppSku
		}
	)
}
