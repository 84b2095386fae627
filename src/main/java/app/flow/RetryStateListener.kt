package app.flow

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter

/**
 * Shows the paged list's append state (loading or retry) in its footer [adapter].
 */
class RetryStateListener(private val adapter: LoadStateAdapter<*>) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        adapter.loadState = states.append
    }
}
