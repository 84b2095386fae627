package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Its view fields are final, set once by the constructor.
 */
public abstract class ItemCardBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemCardBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, TextView titleText) {
    // 0 local fields, so q in the subclass has nothing to handle.
    super(_root, 0, _bindingComponent);
    this.cardView = cardView;
    this.titleText = titleText;
  }
}
