/*
 * Handles a fragment result by posting a new Event wrapping Unit to the home view model, the same
 * whatever request key or bundle arrives.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import android.os.Bundle
import android.util.Log
import app.framework.utils.Event

class PurchaseDismissListener(private val fragment: HomeFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        Log.d("HomeFragment", "setFragmentResultListener")
        bundle.getBoolean("purchaseFragmentDismiss")
        fragment.homeViewModel.purchaseEvent.postValue(Event(Unit))
    }
}
