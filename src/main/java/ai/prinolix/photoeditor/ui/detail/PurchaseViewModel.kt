package ai.prinolix.photoeditor.ui.detail

import app.billing2.BillingLogger
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import billing.PurchaseClient
import compare.carousel.CarouselUIItem
import com.velvenia.pictroEdit.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dz.Dispatchers
import kotlinx.coroutines.launch
import app.subscription.packages.PackageLoadState
import app.subscription.packages.ResourceText
import payments.PaymentClient
import app.preferences.PurchasePreferences
import app.purchase4.LoadCarouselCoroutine
import app.result.SkuDetailsInfo
import text.TextAlignment
import app.framework.utils.Event
import javax.inject.Inject

/**
 * The Application is passed to AndroidViewModel and also kept in a private field.
 */
@HiltViewModel
class PurchaseViewModel @Inject constructor(
    application: Application,
    billing: PaymentClient,
    purchasePreferences: PurchasePreferences,
    preferences: PurchasePreferences,
    private val analytics: BillingLogger,
) : AndroidViewModel(application) {

    private val application: Application = application

    val billing: PurchaseClient = billing

    val pending = MutableLiveData<Any>()

    private val mutableEvents = MutableLiveData<Event<SkuDetailsInfo>>()
    val events: MutableLiveData<Event<SkuDetailsInfo>> = mutableEvents

    private val mutableOptions = MutableLiveData<List<CarouselUIItem>>()
    val options: MutableLiveData<List<CarouselUIItem>> = mutableOptions

    private val mutableState = MutableLiveData<PackageLoadState>()
    val state: MutableLiveData<PackageLoadState> = mutableState

    init {
        // Loading starts as soon as the view model is created and is cancelled when viewModelScope
        // is cleared.
        viewModelScope.launch(Dispatchers.b) {
            LoadCarouselCoroutine(this@PurchaseViewModel)
        }
    }

    companion object {
        @JvmStatic
        fun getContinueUIData(showTrial: Boolean) = ResourceText(
            if (showTrial) {
                R.string.seven_days_trial
            } else {
                R.string.continue_btn
            },
            TextAlignment.Center
        )

        @JvmStatic
        fun getCancelAnytimeUIData() = ResourceText(R.string.cancel_anytime_text, TextAlignment.Center)
    }
}
