package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import events.ResultCallback;
import app.media.model.Media;

/**
 * Base for a layout with two ImageViews. Subclasses read itemModel and editorState when binding.
 */
public abstract class DualImageBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    public Media itemModel;

    public ResultCallback editorState;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * The order is crossed: view2 becomes imageView, and the parameter named imageView becomes
     * secondImageView.
     */
    public DualImageBinding(Object component, View view, ImageView view2, ImageView imageView) {
        // Zero observable fields.
        super(view, 0, component);
        this.imageView = view2;
        this.secondImageView = imageView;
    }

    public abstract void setEditorState(@Nullable ResultCallback resultCallback);

    public abstract void setItemModel(@Nullable Media media);
}
