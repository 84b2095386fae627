/*
 * Couples canvas gestures to the renderer and the marker. When a gesture starts, it turns sampled
 * rendering on and sets the marker from the current UI tag. When the gesture ends, it turns full
 * rendering back on, asks for a redraw and shows the marker again. Each step runs in a coroutine
 * that waits until the fragment is resumed.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.framework.utils.Event
import app.zoom.GestureListener
import androidx.lifecycle.lifecycleScope
import commands.MarkerToggleCommand

/** Switches sampled rendering and the marker around a gesture on the clothes canvas. */
class ClothesGestureListener(private val fragment: ClothesFragment) : GestureListener {

    override fun onGestureStart()
    {
        fragment.lifecycleScope.launchWhenResumed {
            val shouldBypass = (fragment.p().uiState.value as Event<String>?)?.content
            // For texture and custom texture tags the marker gets false and is hidden during the
            // gesture; for any other content, including null, it gets true.
            val config_option = shouldBypass == ClothesUIRepository.TAG_TEXTURE
                    || shouldBypass == ClothesUIRepository.TAG_CUSTOM_TEXTURE
            fragment.p().Y().graph?.setInSampledRendering(true)
            MarkerToggleCommand(fragment.p().Y(), config_option.not()).execute()
        }
    }

    override fun onGestureEnd() {
        fragment.lifecycleScope.launchWhenResumed {
            fragment.p().Y().graph?.setInSampledRendering(false)

            fragment.binding?.glView?.requestRender()
            MarkerToggleCommand(fragment.p().Y(), true).execute()
        }

    }


}
