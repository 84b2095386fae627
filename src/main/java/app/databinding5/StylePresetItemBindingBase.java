/*
 * Holds a style list entry's icon, badge and label, plus the PresetStyle and click listener the
 * entry shows. inflate builds the style_list_item layout through DataBindingUtil. The preset and
 * the listener are public fields left unset until something assigns them.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesListAdapter;
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.model.PresetStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StylePresetItemBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    public PresetStyle presetStyle;
    public StylesListAdapter.OnStyleClickListener styleModel;
    @NonNull
    public final AppCompatImageView styleBadge;
    @NonNull
    public final AppCompatImageView styleIcon;
    @NonNull
    public final AppCompatTextView styleLabel;

    /**
     * Unlike the other bases, this constructor takes the view first and the binding component
     * last, with icon, badge and label in between, so callers must pass views in that order; zero
     * observable fields are tracked.
     */
    public StylePresetItemBindingBase(final View view, final AppCompatImageView styleIcon, final AppCompatImageView styleBadge, final AppCompatTextView styleLabel, final Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.styleIcon = styleIcon;
        this.styleLabel = styleLabel;
        this.styleBadge = styleBadge;
    }

    @androidx.annotation.NonNull
    public static StylePresetItemBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.style_list_item, parent, attachToParent);
    }
}
