/*
 * Holds a PresetStyle and a click listener for a style list entry that keeps no views of its own.
 * inflate builds the style_list_none_item layout through DataBindingUtil. Both fields are public
 * and stay unset until a caller or subclass assigns them.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesListAdapter;
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PresetStyleBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    public PresetStyle presetStyle;
    public StylesListAdapter.OnStyleClickListener styleModel;

    public PresetStyleBindingBase(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }

    @androidx.annotation.NonNull
    public static PresetStyleBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.style_list_none_item, parent, attachToParent);
    }
}
