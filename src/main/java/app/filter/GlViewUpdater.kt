/*
 * Hands each draw-erase state to the fragment's GL view by launching drawEraseEventCoroutine in
 * the fragment's lifecycle scope.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import androidx.lifecycle.lifecycleScope
import editor.drawerase.DrawEraseState
import kotlinx.coroutines.launch

/** A [Subscriber] which updates [GLView] based on [DrawEraseState]. */
class GlViewUpdater(private val fragment: FilterFragment) : Subscriber<DrawEraseState> {

    override fun invoke(state: DrawEraseState) {
        // If the binding or its GL view is null, the state is dropped and no coroutine starts.
        val view = fragment.binding?.glView ?: return
        fragment.lifecycleScope.launch { drawEraseEventCoroutine(fragment, state, view) }
    }
}
