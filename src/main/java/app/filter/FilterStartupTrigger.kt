package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.filter.saveFilterCoroutine
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * A [Subscriber] which starts [SaveFilterCoroutine] and [ConnectListener] in the
 * fragment's lifecycle scope.
 */
class FilterStartupTrigger(private val fragment: FilterFragment) : Subscriber<Unit> {

    /**
     * Starts saving first, then connecting, both in the lifecycle scope; the Unit argument carries
     * nothing.
     */
    override fun invoke(dummy: Unit) {
        fragment.lifecycleScope.launch { fragment.saveFilterCoroutine() }
    }
}
