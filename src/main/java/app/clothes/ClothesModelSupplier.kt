/*
 * Builds a factory lambda that creates a fresh ClothesState each time it is invoked.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import androidx.lifecycle.viewModelScope
import editor.render.ClothesState

/**
 * Each call destructures new arguments from stateArgsFactory bound to viewModelScope, so states
 * are never shared.
 */
fun ClothesViewModel.ClothesModelSupplier(): () -> ClothesState = {
    val (config, position, listener, scope) = stateArgsFactory
        .create(this, viewModelScope)
    ClothesState(config, position, listener, scope)
}
