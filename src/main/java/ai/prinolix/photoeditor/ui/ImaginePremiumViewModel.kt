/*
 * A ViewModel built from a session store, purchase preferences and a billing client, keeping the
 * session store and the billing client as private fields. Its initializer creates state flows and
 * live data, then launches a coroutine.
 */
package ai.prinolix.photoeditor.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FilterRepository
import payments.BillingPaymentClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import app.session.SessionStore

class ImaginePremiumViewModel(
    sessionStore: SessionStore,
    purchasePreferences: PurchasePreferences,
    billingClient: BillingPaymentClient,
) : ViewModel() {

    private val sessionStore: SessionStore = sessionStore

    private val billingClient: FilterRepository = billingClient

    /**
     * Starts at null; typed Any? so it accepts values of any type.
     */
    private val uiState = MutableStateFlow<Any?>(null)

    init {
        uiState.asStateFlow()
        val productDetails = MutableStateFlow<Any?>(null)
        productDetails.asStateFlow()
        MutableLiveData(false)
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
        }
    }

}
