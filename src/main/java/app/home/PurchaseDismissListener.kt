package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import android.os.Bundle
import android.util.Log

class PurchaseDismissListener(val fragment: HomeContainerFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        Log.d("HomeContainerFragment", "setFragmentResultListener")
        // The dismiss flag is read but does not change how the ad is requested
        bundle.getBoolean("purchaseFragmentDismiss")
        // No content callback is attached here, so nothing runs after the ad closes. With no ad,
        // nothing is shown.
        fragment.googleManager.getInterstitialAd(false)?.show(fragment.requireActivity())
    }
}
