package ads.model

/**
 * Runs one action on target, chosen by type: 0 ends the first-time ad delay of a [FirstTimeAdTimer].
 * target must match the class the branch casts to, or the cast throws.
 */
class TaskRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val ref = target as FirstTimeAdTimer
                // Ends the first-time delay. With delayMillis at 0, a later resumeTimer posts
                // nothing.
                ref.running = false
                ref.delayMillis = 0L
            }

        }
    }
}
