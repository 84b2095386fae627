/*
 * Builds a callback that runs DebouncedCoroutine through the throttle, scoped to the fragment
 * lifecycle.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.lifecycleScope

fun ClothesFragment.LaunchDebouncedAction(): (Unit) -> Unit = {
    throttle.launchDebounced(DebouncedCoroutine(), lifecycleScope)
}
