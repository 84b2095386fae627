/*
 * Abstract binding for item_gallery_header with a single AppCompatTextView and no variables or
 * observable fields; inflate builds it through DataBindingUtil from that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class TextBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(
            Object bindingComponent,
            View rootView,
            AppCompatTextView textView) {
        // Zero observable local fields because nothing in this layout is bound to data.
        super(bindingComponent, rootView, 0);
        this.textView = textView;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller supplies the parent and decides whether to attach.
        return DataBindingUtil.inflate(inflater, R.layout.item_gallery_header, root, attachToRoot);
    }
}
