package app.purchase.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBindingBase extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PurchaseBindingBase(Object bindingComponent, View root) {
    // Zero local fields: subclasses of this observe no LiveData or observables.
    super(root, 0 /* localFieldCount */, bindingComponent);
  }
}
