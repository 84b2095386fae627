/*
 * Declares the views and variables of the album row binding. Storing the variables and writing
 * them into the views is left to the concrete subclass that data binding builds for
 * item_custom_gallery_album.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import app.gallery.listener.AlbumClickListener;
import app.gallery.model.AlbumItem;

/**
 * Binding of item_custom_gallery_album: one album of the user gallery's album list (cover, name,
 * photo count); a click gives the album to the callback.
 */
public abstract class AlbumItemBaseBinding extends ViewDataBinding {

    @Nullable
    public AlbumItem album;

    @Nullable
    public AlbumClickListener callback;

    /**
     * Views taken from the inflated layout at construction; they are final and never null.
     */
    @NonNull
    public final AppCompatImageView albumImage;

    @NonNull
    public final AppCompatTextView albumName;

    @NonNull
    public final AppCompatTextView albumCount;

    protected AlbumItemBaseBinding(Object bindingComponent, View root, AppCompatImageView albumImage,
            AppCompatTextView albumName, AppCompatTextView albumCount) {
        // Zero observable fields, so changes reach the views only through the setters, not through
        // observed objects.
        super(bindingComponent, root, 0);
        this.albumImage = albumImage;
        this.albumName = albumName;
        this.albumCount = albumCount;
    }

    public abstract void setAlbum(@Nullable AlbumItem album);

    public abstract void setCallback(@Nullable AlbumClickListener callback);

    @NonNull
    public static AlbumItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the concrete subclass for this layout. With attachToRoot false,
        // a non-null root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_custom_gallery_album, root, attachToRoot);
    }
}
