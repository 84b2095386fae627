package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text

import ai.prinolix.photoeditor.text.ui.model.Gradient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feature.effect.FeatureItem
import model.metadata.GradientMetadata
import repository.GradientRepository
import repository.SolidRepository

class ColorTextViewModel(
    private val gradientRepository: GradientRepository,
    private val solidRepository: SolidRepository
) : ViewModel() {

    /**
     *  Gradient mutable backing live data
     */
    private val _gradient = MutableLiveData<Gradient>()
    /**
     *  Gradient live data
     *  Used to maintain the current selected text item gradient
     */
    val gradient: LiveData<Gradient> = _gradient

    /**
     *  Solids mutable backing live data
     */
    private val _solids = MutableLiveData<List<FeatureItem>>()
    /**
     *  Solids live data
     */
    val solids: LiveData<List<FeatureItem>> = _solids

    /**
     *  Gradients mutable backing live data
     */
    private val _gradients = MutableLiveData<List<FeatureItem>>()
    /**
     *  Gradients live data
     */
    val gradients: LiveData<List<FeatureItem>> = _gradients

    /**
     * Only GradientMetadata with a non-null gradient updates the selection. Any other item leaves
     * the previous gradient unchanged.
     */
    fun selectGradient(item: FeatureItem) {
        val metadata = item.effectElement.metadata
        if (metadata is GradientMetadata) {
            metadata.gradient?.let {
                // LiveData.setValue must run on the main thread.
                _gradient.value = Gradient(
                    startColor = it.startColor,
                    endColor = it.endColor,
                )
            }
        }
    }

    companion object
}
