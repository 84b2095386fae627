/*
 * Abstract data-binding class that exposes a ShapeableImageView, a pro icon and two text views of
 * a banner layout. inflate passes layout item_sellelix and the default binding component to
 * ViewDataBinding.inflateInternal.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProBannerBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final TextView superText;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * superText comes before titleText here, and ProBannerBindingImpl follows this order when it
   * passes the mapped views.
   */
  public ProBannerBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, ImageView proIcon, TextView superText, TextView titleText) {
    // 0 observable local fields, so no field change reaches onFieldChange.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.proIcon = proIcon;
    this.superText = superText;
    this.titleText = titleText;
  }

  @NonNull
  public static ProBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sellelix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
