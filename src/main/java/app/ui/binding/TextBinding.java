package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that exposes a single text view.
 */
public abstract class TextBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(
            Object bindingComponent,
            View rootView,
            AppCompatTextView textView) {
        // Zero observable fields; only the view is kept.
        super(rootView, 0, bindingComponent);
        this.textView = textView;
    }
}
