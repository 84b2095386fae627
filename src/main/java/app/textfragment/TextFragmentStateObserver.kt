/*
 * Forwards each LoaderState's visibility and click-blocking flags to the fragment's showProgress.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.animation.LoaderState

class TextFragmentStateObserver(private val fragment: TextFragment) : (LoaderState) -> Unit {
    override fun invoke(state: LoaderState) {
        with(state) {
            fragment.showProgress(isVisible = isVisible, isBlockingClick = isBlockingClick)
        }
    }
}
