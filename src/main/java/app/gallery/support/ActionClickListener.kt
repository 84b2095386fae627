package app.gallery.support

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.View

/**
 * Click on one of the remover's action buttons; action 1 is the remove button.
 */
class ActionClickListener(private val fragment: RemoverFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 1) fragment.viewModel.onRemoveClick()
    }
}
