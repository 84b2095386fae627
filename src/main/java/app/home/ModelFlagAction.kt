package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment

/**
 * Passes a non-null visibility flag to the editor home view model.
 */
class ModelFlagAction(val fragment: HomeContainerFragment) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        // A null value is dropped, so the visible state keeps its last value.
        if (b != null) {
            fragment.editorHomeViewModel.mutableVisible.postValue(b)
        }
    }
}
