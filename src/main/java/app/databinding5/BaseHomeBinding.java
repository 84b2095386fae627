/*
 * Declares the views of the text edit dialog and exposes them under two sets of names. Code that
 * uses the field names and code that uses the btnClose, btnSave and etv getters both reach the
 * same views. The view model is stored here but assigned through the subclass's setter.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editdialog.AmazingAutofitEditText;
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogViewModel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of edit_dialog_fragment: close and save buttons (ids btnClose, btnSave) and the text
 * field, with the dialog's view model.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton doneButton;
    @NonNull
    public final AmazingAutofitEditText editText;
    /**
     * Protected so the implementing subclass can set it in setViewModel.
     */
    @Nullable
    protected EditDialogViewModel mViewModel;

    public BaseHomeBinding(Object bindingComponent, View root, AppCompatImageButton closeButton,
            AppCompatImageButton doneButton, AmazingAutofitEditText editText) {
        // A local field count of 0 means this binding observes nothing.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.editText = editText;
    }

    /** The buttons and the field under the names the dialog's handlers use. */
    @NonNull
    public AppCompatImageButton getBtnClose() {
        return closeButton;
    }

    @NonNull
    public AppCompatImageButton getBtnSave() {
        return doneButton;
    }

    @NonNull
    public AmazingAutofitEditText getEtv() {
        return editText;
    }

    @Nullable
    public EditDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EditDialogViewModel viewModel);

    /**
     * Inflates without a parent and unattached, so the caller decides where the root goes.
     */
    @NonNull
    public static BaseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.edit_dialog_fragment, null, false);
    }
}
