package ai.prinolix.photoeditor.feature.editor

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

/**
 * Safe-Args directions from the editor screen (res/navigation/editor_nav_graph.xml): one builder
 * per action the screen takes: its feature screens and the purchase screen.
 */
class EditorFragmentDirections private constructor() {
    private data class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun editorToBackdrop(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_backdrop)

        fun editorToSellelix(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_sellelix)

        fun editorToClothes(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_clothes)

        fun editorToCrop(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_crop)

        fun editorToEdit(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_edit)

        fun editorToEnhanceEditor(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_enhance_editor)

        fun editorToFilter(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_filter)

        fun editorToFit(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_fit)

        fun editorToFenrovel(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_fenrovel)

        fun editorToRemover(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_remover)

        fun editorToSky(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_sky)

        fun actionEditorFragmentToStickerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editorFragment_to_stickerFragment)

        fun editorToText(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_text)

        fun editorToBgEditor(): NavDirections = ActionOnlyNavDirections(R.id.editor_to_bg_editor)

        fun editorToInapp(origin: String = "Base"): NavDirections =
            WithArgs(R.id.editor_to_inapp, Bundle().apply { putString("origin", origin) })
    }
}
