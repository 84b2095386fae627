package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text

import ai.prinolix.photoeditor.text.ui.model.Gradient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feature.effect.FeatureItem
import model.metadata.GradientMetadata
import app.text.assets.GradientListLoader
import app.text.assets.SolidListLoader

class ColorTextViewModel(
    val gradientRepository: GradientListLoader,
    val solidRepository: SolidListLoader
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

    /** The state under the names the text colour tab's handlers use. */
    val mutableGradient: MutableLiveData<Gradient> get() = _gradient
    val mutableSolids: MutableLiveData<List<FeatureItem>> get() = _solids
    val mutableGradients: MutableLiveData<List<FeatureItem>> get() = _gradients

    /** A tapped colour becomes the text colour (see [selectGradient]). */
    fun select(item: FeatureItem) = selectGradient(item)

    companion object
}
