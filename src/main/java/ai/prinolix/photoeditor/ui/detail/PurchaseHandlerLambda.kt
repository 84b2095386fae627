/*
 * Buys the captured SKU through the fragment's carousel helper, passing the origin and save
 * arguments from the fragment's navigation arguments.
 */
package ai.prinolix.photoeditor.ui.detail

import app.result.SkuDetailsInfo

internal class PurchaseHandlerLambda(private val fragment: PurchaseFragment, private val state:SkuDetailsInfo) {


    suspend fun invokeSuspend(){
        fragment.carouselHelper.purchaseSku(
            state,
            fragment.navArgs.origin,
            fragment.navArgs.saveArguments
        )

    }
}
