/*
 * Holds typed references to four image views of the custom clothes layout, one per image source
 * icon, with no variables and no observed fields; inflate passes the layout to the data-binding
 * runtime, which builds the concrete binding and returns it as this type.
 */
package app.clothes2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSourceBinding extends ViewDataBinding {
   public ImageSourceBinding(Object object, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView_2, AppCompatImageView appCompatImageView_3, AppCompatImageView appCompatImageView_4) {
      // Zero local field slots: no observed fields.
      super(object, view, 0);
      this.galleryIcon = appCompatImageView;
      this.googleIcon = appCompatImageView_2;
      this.pixabayIcon = appCompatImageView_3;
      this.unsplashIcon = appCompatImageView_4;
   }

   public static final int localFieldCount = 0;

    @NonNull
    public final AppCompatImageView galleryIcon;

    @NonNull
    public final AppCompatImageView googleIcon;

    @NonNull
    public final AppCompatImageView pixabayIcon;

    @NonNull
    public final AppCompatImageView unsplashIcon;

    @NonNull
    public static ImageSourceBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_clothes_custom, root, attachToRoot);
    }
}
