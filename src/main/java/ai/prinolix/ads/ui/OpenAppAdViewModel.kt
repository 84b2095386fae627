package ai.prinolix.ads.ui

import androidx.lifecycle.ViewModel

/**
 * Being a ViewModel, the flag survives configuration changes like rotation.
 */
class OpenAppAdViewModel: ViewModel() {
    /**
     * Exposed to Java as a plain field, without getter or setter.
     */
    @JvmField
    var adShown = false
}
