package ads.model

/**
 * Runs one action on target, chosen by type: 0 ends the pause of a [SubFeatureAdTimer]. target
 * must match the cast class.
 */
class UiRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val ref = target as SubFeatureAdTimer
                // Ends the sub-feature pause, so the next getInterstitialAd(true) can return an ad
                // again.
                ref.running = false
            }

        }
    }
}
