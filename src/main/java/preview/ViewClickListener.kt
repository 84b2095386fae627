/*
 * A second click handler is dispatched by id, with target untyped and cast per id. Id 0 reloads
 * the preview photo through the view model, 1 dismisses the network dialog, and 2 toggles rotation
 * on the flip screen. Any other id runs the confirm dialog's callback and then dismisses it. A
 * mismatched id and target fail with ClassCastException at click time.
 */
package preview

import ai.prinolix.custom.ui.preview.PreviewFragment
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.photoeditor.ucrop.CropViewModel
import android.view.View
import app.dialog2.NetworkConnectionDialog
import app.framework.utils.Event
import dialog.ConfirmDialog
import rotate.FlipFragment

class ViewClickListener(private val target: Any, private val id: Int) : View.OnClickListener {

  override fun onClick(v: View) {

    when (id) {
      0 -> {
        val fragment: PreviewFragment = target as PreviewFragment
        val index: Int = PreviewFragment.ZERO_INDEX
        val viewModel: PreviewViewModel = fragment.viewModel
        viewModel.loadImageFromUri(fragment.args.photo)
      }
      1 -> {
        val dialog: NetworkConnectionDialog = target as NetworkConnectionDialog
        val d: Int = NetworkConnectionDialog.defaultMode
        dialog.dismiss()
      }
      2 -> {
        val fragment: FlipFragment = target as FlipFragment
        val companion = FlipFragment.Companion
        val viewModel: CropViewModel = fragment.viewModel
        // The flag is flipped before the event and the state are published, so observers and the
        // buttons below all see the new value.
        viewModel.isRotated = !viewModel.isRotated
        viewModel.mutableNavigateEvent.postValue(Event(Unit))
        viewModel.publishState()
        var firstButton: View? = null
        // If binding is null, the view model still changes but neither view is updated.
        if (fragment.binding != null) firstButton =
          fragment.binding!!.firstButton
        if (firstButton != null) {
          // The button and its icon both mirror isRotated as their selected state.
          firstButton.isSelected = fragment.viewModel.isRotated
        }
        var iconfirstButton: View? = null
        if (fragment.binding != null) iconfirstButton =
          fragment.binding!!.iconView
        if (iconfirstButton != null) {
          iconfirstButton.isSelected = fragment.viewModel.isRotated
        }
      }
      else -> {
        val dialog: ConfirmDialog = target as ConfirmDialog
        val index: Int = ConfirmDialog.DEFAULT_INDEX
        // onConfirm runs before dismiss, so the callback fires while the dialog is still showing.
        dialog.onConfirm.invoke()
        dialog.dismiss()
      }
    }
  }
}
