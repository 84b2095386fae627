package ai.prinolix.ads.google.newStrategy.ui

import androidx.lifecycle.ViewModel

/**
 * Kept in a ViewModel so the flag outlives configuration changes.
 */
class OpenAppAdViewModel : ViewModel() {

    /**
     * Whether an app open ad is currently showing.
     */
    var isAdShowing = false
}
