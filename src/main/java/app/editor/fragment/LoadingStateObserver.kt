/*
 * Shows or hides the fragment's Lottie loader to match the state's isVisible flag.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import app.animation.LoaderState

class LoadingStateObserver(private val fragment: EditorFragment) : (LoaderState) -> Unit {
    override fun invoke(state: LoaderState) {
        EditorFragment.toggleLottie(fragment, state.isVisible)
    }
}
