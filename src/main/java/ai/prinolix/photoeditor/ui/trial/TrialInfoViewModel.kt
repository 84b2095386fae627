/*
 * Loads the yearly subscription package and exposes its load state and purchase requests as
 * LiveData. loadSkuDetails posts a loading state first. It then posts either a ready state,
 * holding an explanation text and the package details, or a failed state. purchase reads the
 * current state and only acts once it is ready.
 */
package ai.prinolix.photoeditor.ui.trial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvenia.pictroEdit.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payments.BillingPaymentClient
import app.repository.FilterRepository
import app.result.ProductType
import app.result.Result
import app.result.SkuDetailsInfo
import app.subscription.packages.ResourceText
import app.subscription.packages.SubscriptionKey
import app.trial.LoadState
import app.trial.PurchaseContinuation
import app.framework.utils.Event
import javax.inject.Inject

@HiltViewModel
class TrialInfoViewModel @Inject constructor(
    application: Application,
    client: BillingPaymentClient
) : AndroidViewModel(application) {

    private val client: FilterRepository = client

    /**
     * sKU details
     */
    @JvmField
    val purchaseEvent = MutableLiveData<Event<SkuDetailsInfo>>()
    /**
     * Read-only view of purchaseEvent, which the fragment observes.
     */
    val events: LiveData<Event<SkuDetailsInfo>> = purchaseEvent

    /**
     * Purchase state
     */
    private val mutableState = MutableLiveData<LoadState>()
    val state: LiveData<LoadState> = mutableState

    /** The same state, under the name the layout binding reads. */
    val loadState: LiveData<LoadState> get() = state

    /** Loads the yearly package, whose free trial this screen offers. */
    suspend fun loadSkuDetails() {
        mutableState.postValue(LoadState.LoadingState)
        // Requests the single yearly key as a subscription product.
        val result = client.fetchFilterList(listOf(SubscriptionKey.YEARLY_KEY.key), ProductType.SUBS)
        // A non-success result, null data and an empty list all give null here. For example, a
        // success with an empty list ends in FailedState.
        val details = (result as? Result.Success)?.data?.firstOrNull()
        mutableState.postValue(
            if (details == null) LoadState.FailedState
            else LoadState.ReadyState(
                ResourceText(
                    R.string.explanation_text,
                    listOf(SubscriptionKey.trialDays(details) ?: "7", SubscriptionKey.formatPrice(details))
                ),
                details
            )
        )
    }

    /** Emits the loaded package as a purchase event; nothing happens before it is loaded. */
    fun purchase() {
        // The value is read directly. A state posted from loadSkuDetails but not yet delivered to
        // the main thread is not seen yet, so a tap in that gap returns without doing anything.
        val ready = state.value as? LoadState.ReadyState ?: return
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = PurchaseContinuation(this, ready, null) as suspend CoroutineScope.() -> Unit)
    }
}
