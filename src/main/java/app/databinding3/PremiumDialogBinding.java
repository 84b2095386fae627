/*
 * Exposes the close and OK buttons of the beta_dialog layout as typed fields, with no bound
 * variables.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

public abstract class PremiumDialogBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnOk;

  static {
    NONE = 0;
  }

  public PremiumDialogBinding(Object _bindingComponent, View _root, AppCompatImageButton btnClose,
      MaterialButton btnOk) {
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @NonNull
  public static PremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller attaches it.
    return DataBindingUtil.inflate(inflater, R.layout.beta_dialog, null, false);
  }
}
