package app.trial

import app.result.SkuDetailsInfo
import app.subscription.packages.ResourceText

/**
 * What the trial screen shows: loading, the trial package with its info [ReadyState.text], or a
 * failure to load it.
 */
sealed class LoadState {
    object LoadingState : LoadState()

    data class ReadyState(val text: ResourceText, @JvmField val value: SkuDetailsInfo) : LoadState()

    object FailedState : LoadState()
}
