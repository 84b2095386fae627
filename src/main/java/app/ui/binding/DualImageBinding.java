/*
 * Abstract binding for the layout item_gallery_media that holds two image views plus two bindable
 * values, a Media item and a ResultCallback, whose abstract setters a concrete class implements;
 * inflate builds it through DataBindingUtil from that layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import events.ResultCallback;
import app.media.model.Media;

public abstract class DualImageBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    public Media itemModel;

    public ResultCallback editorState;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView selectionView;

    /**
     * The order is crossed: view2 becomes imageView, and the parameter named imageView becomes
     * selectionView.
     */
    public DualImageBinding(Object component, View view, ImageView view2, ImageView imageView) {
        // Zero observable local fields, so changes to itemModel or editorState reach the views
        // only through the setters, never through observation.
        super(component, view, 0);
        this.imageView = view2;
        this.selectionView = imageView;
    }

    public abstract void setEditorState(@Nullable ResultCallback resultCallback);

    public abstract void setItemModel(@Nullable Media media);

    @NonNull
    public static DualImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_gallery_media, root, attachToRoot);
    }
}
