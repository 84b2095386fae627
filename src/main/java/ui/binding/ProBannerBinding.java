package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Its view fields are final, set once by the constructor.
 */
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
   * The subclass passes slot 4 as superText and slot 3 as titleText.
   */
  public ProBannerBinding(Object _bindingComponent, View _root,
      ShapeableImageView imageView, ImageView proIcon, TextView superText, TextView titleText) {
    // 0 local fields, so q in the subclass has nothing to handle.
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.proIcon = proIcon;
    this.superText = superText;
    this.titleText = titleText;
  }
}
