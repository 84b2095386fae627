/*
 * Maps the draw and erase toggle buttons to tool modes 1 and 2 in the view model.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R

class  ToggleModeListener (val a: RemoverFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override  fun onButtonChecked(group: MaterialButtonToggleGroup, id: Int, checked: Boolean) {
        // Unchecking a button changes nothing.
        if (checked) {
            when (id) {
                // The mode is set only while the binding and that button's root view exist;
                // otherwise the click is dropped.
                R.id.btnDraw -> a.binding?.removeButton?.rootView?.run {
                   a .viewModel.setToolMode(1)
                }
                R.id.btnErase -> a.binding?.cancelButton?.rootView?.run {
                  a .viewModel.setToolMode(2)
                }
            }
        }
    }
}
