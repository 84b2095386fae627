/*
 * Abstract data-binding base with no observable local fields, plus a static factory that inflates
 * R.layout.purchase_parent_fragment using the default binding component.
 */
package app.purchase.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public abstract class PurchaseBindingBase extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PurchaseBindingBase(Object bindingComponent, View root) {
    // Passing 0 matches LOCAL_FIELD_COUNT, so no slots for observed fields are allocated.
    super(bindingComponent, root, 0 /* localFieldCount */);
  }

  @NonNull
  public static PurchaseBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.purchase_parent_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
