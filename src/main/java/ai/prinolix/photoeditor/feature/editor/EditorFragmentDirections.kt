package ai.prinolix.photoeditor.feature.editor

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.tutorial.ui.TutorialSource
import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

/**
 * Safe-Args directions from the editor screen (res/navigation/editor_nav_graph.xml): one builder
 * per action, the feature screens first, then the graph's global actions.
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

        fun editorToPremium(origin: String): NavDirections =
            WithArgs(R.id.editor_to_premium, Bundle().apply { putString("origin", origin) })

        fun editorToShare(contentUri: Uri): NavDirections =
            WithArgs(R.id.editor_to_share, Bundle().apply { putParcelable("contentUri", contentUri) })

        fun toFeedback(origin: String): NavDirections =
            WithArgs(R.id.to_feedback, Bundle().apply { putString("origin", origin) })

        fun globalActionToCustomGallery(configs: CustomConfig): NavDirections =
            WithArgs(R.id.global_action_to_custom_gallery, Bundle().apply { putParcelable("configs", configs) })

        fun globalActionToCustomDialog(configs: CustomConfig): NavDirections =
            WithArgs(R.id.global_action_to_custom_dialog, Bundle().apply { putParcelable("configs", configs) })

        fun globalActionToTutorialDialog(tutorialSource: TutorialSource): NavDirections =
            WithArgs(R.id.global_action_to_tutorial_dialog, Bundle().apply { putParcelable("tutorialSource", tutorialSource) })

        fun actionNonPremium(origin: String = "Base"): NavDirections =
            WithArgs(R.id.action_non_premium, Bundle().apply { putString("origin", origin) })

        fun actionSubFeatureDownload(): NavDirections = ActionOnlyNavDirections(R.id.action_sub_feature_download)
    }
}
