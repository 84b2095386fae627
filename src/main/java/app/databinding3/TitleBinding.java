package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a title layout that exposes a single TextView.
 */
public abstract class TitleBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView titleText;

  static {
    NONE = 0;
  }

  public TitleBinding(Object _bindingComponent, View _root, TextView titleText) {
    // Zero observed fields, matching q in the implementation, which always returns false.
    super(_root, 0, _bindingComponent);
    this.titleText = titleText;
  }
}
