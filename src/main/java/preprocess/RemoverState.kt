package preprocess

import ai.prinolix.photoeditor.remove.ui.FeatureSelectionType

/** Which brush button the remover shows checked: RESET is draw, REMOVE is erase. */
enum class Mode { RESET, REMOVE }

/**
 * The remover screen's state: the brush mode, whether a mask is drawn, whether work runs, and
 * the taskbar buttons that follow from them.
 */
data class RemoverState(
    val isPremium: Boolean = false,
    val featureSelectionType: FeatureSelectionType = FeatureSelectionType.DRAW,
    val isSaving: Boolean = false,
    val isRendering: Boolean = false,
    val hasDrawing: Boolean = false,
    val canApply: Boolean = false,
    val undoEnabled: Boolean = false,
    val triesLeft: Int = 0
) {
    val mode: Mode get() = if (featureSelectionType == FeatureSelectionType.ERASE) Mode.REMOVE else Mode.RESET
    val cancelEnabled: Boolean get() = !isRendering
    val removeEnabled: Boolean get() = !isRendering
    val downloadEnabled: Boolean get() = !isRendering && !isSaving
}

/** The state the remover's button handler reads. */
typealias PreprocessUiState = RemoverState

/** The processing overlay: [showAd] while a removal is on its way, [isEnabled] for the taskbar. */
data class PreprocessState(val showAd: Boolean, val isEnabled: Boolean)
