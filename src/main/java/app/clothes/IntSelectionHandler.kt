/*
 * Builds a slider callback that posts the selected value to the shared view model.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment

/**
 * Fractional values are truncated by toInt, e.g. 3.7 becomes 3.
 */
fun ClothesFragment.IntSelectionHandler(): (Number) -> Unit = {
    sharedViewModel.postSliderValue(it.toInt())
}
