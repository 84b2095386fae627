/*
 * Abstract data-binding class for a card layout that holds a MaterialCardView and a title
 * TextView. inflate passes layout item_sellelix_none and the default binding component to
 * ViewDataBinding.inflateInternal.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import com.google.android.material.card.MaterialCardView;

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
    // The 0 declares no observable local fields, so onFieldChange has nothing to handle.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sellelix_none, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
