/*
 * Maps each PreprocessUiState onto the remover screen's cancel, remove and undo buttons and its
 * toolbar menu items. The mode only decides which of cancel and remove is checked, while the
 * state's flags decide what is enabled. Every property access goes through a null-safe call, so
 * nothing changes while the fragment's binding is null.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import com.velvenia.pictroEdit.R
import preprocess.Mode
import preprocess.PreprocessUiState

class RemoverUiStateHandler(private val fragment: RemoverFragment) :
  (PreprocessUiState) -> Unit {
  override fun invoke(uiState: PreprocessUiState) {
    with(fragment.binding) {
      when (uiState.mode) {
        Mode.RESET -> {
          this?.cancelButton?.isCheckable = true
          this?.cancelButton?.isEnabled = true
          this?.cancelButton?.isChecked = false
          this?.removeButton?.isChecked = true
        }
        Mode.REMOVE -> {
          this?.cancelButton?.isCheckable = true
          this?.cancelButton?.isEnabled = true
          this?.cancelButton?.isChecked = true
          this?.removeButton?.isChecked = false
        }
        else -> {}
      }
      // This runs after the mode branch, so it overrides the isEnabled and isCheckable values that
      // RESET and REMOVE just set; only their isChecked values survive.
      this?.undoButton?.isEnabled = uiState.undoEnabled
      this?.cancelButton?.isEnabled = uiState.cancelEnabled
      this?.cancelButton?.isCheckable = uiState.cancelEnabled
      this?.removeButton?.isEnabled = uiState.removeEnabled
      this?.removeButton?.isCheckable = uiState.removeEnabled
      this?.toolbar?.let { toolbar ->
        toolbar.menu.findItem(R.id.action_sub_feature_download)?.let { subFeatureDownload ->
          subFeatureDownload.isEnabled = uiState.downloadEnabled
          // The listener is set again on every state update and replaces the one set before.
          subFeatureDownload.setOnMenuItemClickListener(MenuItemClickListener(fragment))
        }
        toolbar.menu.findItem(R.id.action_non_premium)?.let { nonPremium ->
          nonPremium.isVisible = false
          nonPremium.setOnMenuItemClickListener(ObjectRemoverMenuListener(fragment))
        }
      }
    }
  }
}
