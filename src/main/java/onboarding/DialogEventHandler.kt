package onboarding

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import androidx.lifecycle.lifecycleScope
import app.result.SkuDetailsInfo
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment
import kotlinx.coroutines.launch

/**
 * Buys the offered subscription through the billing flow, then ends onboarding whatever the
 * outcome; there is no image to save after this purchase.
 */
class DialogEventHandler(private val fragment: OnBoardingFragment) : (SkuDetailsInfo) -> Unit {
    override fun invoke(skuDetails: SkuDetailsInfo) {
        fragment.lifecycleScope.launch {
            fragment.flowController.purchaseSku(skuDetails, skuDetails.productId, PurchaseSaveArguments(false, 1))
            fragment.viewModel.navigate()
        }
    }
}
