package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout holding a close button and a RecyclerView; it declares no variables.
 */
public abstract class ButtonRecyclerBinding extends ViewDataBinding {
  public static final int ZERO;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final RecyclerView rv;

  static {
    ZERO = 0;
  }

  public ButtonRecyclerBinding(Object _bindingComponent, View _root,
      AppCompatImageButton btnClose, RecyclerView rv) {
    // Zero observable fields, so q is never handed a local field id.
    super(_root, 0, _bindingComponent);
    this.btnClose = btnClose;
    this.rv = rv;
  }
}
