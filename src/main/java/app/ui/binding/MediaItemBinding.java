/*
 * Declares four typed views for a gallery media tile and a factory that inflates the tile layout.
 * It holds no bound variables.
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

public abstract class MediaItemBinding extends ViewDataBinding {


    /**
     * Argument order matters: the second ImageView becomes mediaDownload and the third becomes
     * mediaSelector.
     */
    public MediaItemBinding(Object _bindingComponent, View _root,
        android.widget.ImageView image,
        android.widget.ImageView imageView,
        android.widget.ImageView imageView1,
        android.widget.FrameLayout frameLayout) {
        super( _bindingComponent, _root, 0);
        this.ivImage = image;
        this.mediaDownload = imageView;
        this.mediaSelector = imageView1;
        this.progressBar = frameLayout;
    }


    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView mediaDownload;
    @NonNull
    public final android.widget.ImageView mediaSelector;
    @NonNull
    public final android.widget.FrameLayout progressBar;
    public static final int NO_INDEX = 0;

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for the media tile layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_gallery_demo_media, root, attachToRoot);
    }

}
