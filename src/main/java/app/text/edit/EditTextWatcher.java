/*
 * Forwards edits in a text field to the edit dialog's view model. After each change it logs the
 * text, then either posts a false loading state and clears the text when the field is empty, or
 * posts true and stores the text. The before and during callbacks do nothing.
 */
package app.text.edit;

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogViewModel;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class EditTextWatcher implements TextWatcher {
   public final EditDialogViewModel viewModel;

   public EditTextWatcher(EditDialogViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      Log.d("EditDialog", "textChangeListener: " + editable);
      String text;
      // A null Editable is treated like an empty one.
      if(editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      boolean isEmpty;
      // Null and "" both count as empty, so clearing the field stores null in the model, never "".
      if(text == null || text.length() == 0) {
         isEmpty = true;
      } else {
         isEmpty = false;
      }

      EditDialogViewModel model = this.viewModel;
      if(isEmpty) {
         model.getLoadingState().postValue(Boolean.valueOf(false));
         model.setText(null);
      } else {
         model.getLoadingState().postValue(Boolean.valueOf(true));
         model.setText(text);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
