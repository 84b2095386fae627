package ai.prinolix.photoeditor.ui

import androidx.browser.customtabs.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingService
import billingservice.BillingServiceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.preferences.PurchasePreferences
import session.SessionStore
import sessionstore.SessionStoreImpl

/**
 * Takes concrete implementations but keeps them only behind the SessionStore and BillingService
 * interface types below.
 */
class ImaginePremiumViewModel(
    sessionStore: SessionStoreImpl,
    purchasePreferences: PurchasePreferences,
    billingClient: BillingServiceImpl,
) : ViewModel() {

    /**
     * Widened to the interface, so code in this class can only reach SessionStore members.
     */
    private val sessionStore: SessionStore = sessionStore

    private val billingClient: BillingService = billingClient

    private val uiState = MutableStateFlow(b_2.i)

    init {
        uiState.asStateFlow()
        val productDetails = MutableStateFlow<Any?>(null)
        productDetails.asStateFlow()
        MutableLiveData(false)
        viewModelScope.launch {
        }
    }

}
