/*
 * Holds the purchase screen's state. On creation it runs LoadCarouselCoroutine with this view
 * model on the IO dispatcher. Later, purchase() turns the selected card of a loaded state into an
 * SKU event for the view. Each public LiveData field is the same object as its mutable
 * counterpart, so writers and observers share one instance. The companion builds the button and
 * footer texts.
 */
package ai.prinolix.photoeditor.ui.detail

import app.billing2.BillingLogger
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import compare.carousel.CarouselUIItem
import com.velvenia.pictroEdit.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.subscription.packages.PackageLoadState
import app.subscription.packages.ResourceText
import payments.BillingPaymentClient
import app.preferences.PurchasePreferences
import app.purchase4.LoadCarouselCoroutine
import app.result.SkuDetailsInfo
import app.repository.FilterRepository
import app.serialization.createJson
import app.subscription.packages.PackageLoadState.Loaded
import app.framework.utils.Event
import javax.inject.Inject

@HiltViewModel
class PurchaseViewModel @Inject constructor(
    application: Application,
    billing: BillingPaymentClient,
    purchasePreferences: PurchasePreferences,
    preferences: PurchasePreferences,
    private val analytics: BillingLogger,
) : AndroidViewModel(application) {

    private val application: Application = application

    val billing: FilterRepository = billing

    val pending = MutableLiveData<Event<Unit>>()

    /** The context and the decoder the carousel asset is read with. */
    val jsonAssets: Pair<Any, Any> = application to createJson()

    @JvmField
    val mutableEvents = MutableLiveData<Event<SkuDetailsInfo>>()
    /**
     * Is the same object as mutableEvents, so observers of events receive every value that
     * purchase() sets.
     */
    val events: MutableLiveData<Event<SkuDetailsInfo>> = mutableEvents

    private val mutableOptions = MutableLiveData<List<CarouselUIItem>>()
    val options: MutableLiveData<List<CarouselUIItem>> = mutableOptions

    @JvmField
    val mutableState = MutableLiveData<PackageLoadState>()
    @JvmField
    val state: MutableLiveData<PackageLoadState> = mutableState

    init {
        // Runs once per view model instance and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            LoadCarouselCoroutine(this@PurchaseViewModel, null).invokeSuspend(Result.success(Unit))
        }
    }

    /** Emits the SKU of the selected card (yearly unless another is selected) once the packages are loaded. */
    fun purchase() {
        // Does nothing while state is null or holds any PackageLoadState other than Loaded.
        val loaded = state.value as? Loaded ?: return
        // Weekly is checked before lifetime, so weekly wins if both are selected. If neither is
        // selected, the yearly card is used whatever its flag.
        val card = listOf(loaded.weeklyCard, loaded.lifetimeCard).firstOrNull { it.isSelected } ?: loaded.yearlyCard
        // Setting value directly means purchase() must be called on the main thread.
        mutableEvents.value = Event(card.skuDetails)
    }

    companion object {
        @JvmStatic
        fun selectionModel(showTrial: Boolean) = ResourceText(
            if (showTrial) {
                R.string.seven_days_trial
            } else {
                R.string.continue_btn
            },
            emptyList()
        )

        @JvmStatic
        fun cancelAnytimeModel() = ResourceText(R.string.cancel_anytime_text, emptyList())
    }
}
