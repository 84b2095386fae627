/*
 * Abstract binding base for a layout with a MaterialButtonToggleGroup holding two MaterialButtons;
 * it binds no variables and only exposes the three views.
 */
package app.listing.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolToggleBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final com.google.android.material.button.MaterialButton firstButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondButton;
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroup;

    public ToolToggleBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.button.MaterialButtonToggleGroup toggleGroup) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toggleGroup = toggleGroup;
    }

    @NonNull
    public static ToolToggleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_adjustments, root, attachToRoot);
    }
}
