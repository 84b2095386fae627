/*
 * Abstract base holding one ImageView and two bindable values, a Media item and a ResultCallback,
 * with no observable local fields; MediaSelectorBinding extends it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import events.ResultCallback;
import app.media.model.Media;

public abstract class ImageBinding extends ViewDataBinding {
    public Media itemModel;

    public ResultCallback editorState;

    @NonNull
    public final ImageView imageView;

    public ImageBinding(Object o, View view, ImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }
}
