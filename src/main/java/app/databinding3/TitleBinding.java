/*
 * Exposes the title TextView of the dialog_hint layout as a typed field, with no bound variables.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class TitleBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView titleText;

  static {
    NONE = 0;
  }

  public TitleBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. With false, root only lends
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_hint, root, attachToRoot);
  }
}
