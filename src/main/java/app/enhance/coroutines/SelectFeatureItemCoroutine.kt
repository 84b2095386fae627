/*
 * Handles a tap on an enhancement option by id and updates the editor state to match. Choosing the
 * NoneItem marks it alone as selected and disables saving. Choosing an Item that already has a
 * cached result selects it and enables saving. An uncached premium Item picked by a non-subscriber
 * triggers premium navigation instead. Any other uncached Item enters the processing state, maps
 * its type to a model code, and runs enhanceItem on the base image inside a coroutineScope.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel
import app.enhance.ui.EnhanceFeatureItem
import app.enhance.ui.NavTarget
import app.framework.utils.Event
import kotlinx.coroutines.coroutineScope

suspend fun EnhanceEditorViewModel.selectFeatureItem(featureId: Long) {
    val prevState = state.value
    // Unknown ids leave the state untouched.
    val selectedFeatureItem = prevState.enhanceFeatureItems.firstOrNull { it.id == featureId }
        ?: return
    when (selectedFeatureItem) {
        is EnhanceFeatureItem.NoneItem -> {
            val newState =
                prevState.copy(enhanceFeatureItems = prevState.enhanceFeatureItems.map {
                    when (it) {
                        is EnhanceFeatureItem.Item -> {
                            it.copy(isSelected = false)
                        }
                        is EnhanceFeatureItem.NoneItem -> {
                            it.copy(isSelected = true)
                        }
                    }
                }, selectedItemId = featureId, saveButtonEnabled = false)
            state.value = newState
        }
        is EnhanceFeatureItem.Item -> {
            val cachedImage = selectedFeatureItem.cachedImage
            if (cachedImage != null) {
                val newState =
                    prevState.copy(enhanceFeatureItems = prevState.enhanceFeatureItems.map {
                        when (it) {
                            is EnhanceFeatureItem.Item -> {
                                val isSelected = it.id == featureId
                                it.copy(isSelected = isSelected)
                            }
                            is EnhanceFeatureItem.NoneItem -> {
                                it.copy(isSelected = false)
                            }
                        }
                    }, selectedItemId = featureId, saveButtonEnabled = true)
                state.value = newState
            } else {
                // Non-premium items, and every item for a subscribed user, go on to processing.
                if (selectedFeatureItem.premium && !prevState.subscribedUser) {
                    state.value =
                        prevState.copy(
                            navigateToPremium = Event(true),
                            saveButtonEnabled = false,
                            selectedItemId = featureId
                        )
                    // No processing starts, but selectedItemId still records the tapped id.
                    return
                } else {
                    state.value = prevState.copy(
                        loading = NavTarget.Processing.INSTANCE, selectedItemId = featureId
                    )
                    // Model code passed to the enhancement step for each item type.
                    val mlModel = when (selectedFeatureItem.itemType.ordinal) {
                        // Example: itemType ordinal 1 gives code 7 and ordinal 5 gives 9, while
                        // any ordinal above 5 throws NoWhenBranchMatchedException.
                        0 -> {
                            3
                        }
                        1 -> {
                            7
                        }
                        2 -> {
                            4
                        }
                        3 -> {
                            5
                        }
                        4 -> {
                            6
                        }
                        5 -> {
                            9
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Without a base image, this restores the loading value from before this call
                    // but keeps selectedItemId from the processing update, then stops.
                    val baseImage = prevState.baseImage ?: run {
                        state.value = state.value.copy(loading = prevState.loading)
                        return
                    }

                    // coroutineScope returns only after the block and any coroutines started in
                    // its scope finish, and their failures propagate to this caller.
                    coroutineScope {
                        enhanceItem(selectedFeatureItem, mlModel, baseImage)
                    }
                }
            }
        }
    }
}
