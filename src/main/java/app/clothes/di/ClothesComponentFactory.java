/*
 * Creates a ClothesRequest from a ClothesViewModel and that view model's coroutine scope.
 */
package app.clothes.di;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;

public interface ClothesComponentFactory {

    ClothesRequest create(ClothesViewModel viewModel, kotlinx.coroutines.CoroutineScope viewModelScope);
}
