/*
 * Declares the views and two bound variables for an album entry in the gallery: an album UI model
 * and an update callback. The concrete binding class implements the two abstract setters. The
 * constructor stores one image view, one shapeable image view and two text views. inflate creates
 * the binding from the album item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class ImageItemBinding extends ViewDataBinding {
    public demo.media.AlbumUiModel itemState;
    public events.UpdateCallback imageSource;


    /**
     * The shapeableImageView argument is stored as shapedImageView. Passing 0 means this base
     * class tracks no observable fields.
     */
    public ImageItemBinding(Object _bindingComponent, View _root,
        androidx.appcompat.widget.AppCompatImageView imageView,
        com.google.android.material.imageview.ShapeableImageView shapeableImageView,
        androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.appcompat.widget.AppCompatTextView titleView) {
        super( _bindingComponent, _root, 0);
        this.imageView = imageView;
        this.shapedImageView = shapeableImageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * The setters take nullable values, so a binding can be cleared by passing null.
     */
    public abstract void setItemState(@Nullable demo.media.AlbumUiModel ItemState);

    public abstract void setImageSource(@Nullable events.UpdateCallback ImageSource);

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView shapedImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public static final int NO_INDEX = 0;

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the album item layout. attachToRoot has its usual LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.item_gallery_album, root, attachToRoot);
    }

}
