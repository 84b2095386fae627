/*
 * Abstract data-binding base for the close_feature_fragment layout that holds its close button and
 * list view as final fields. The static inflate delegates to DataBindingUtil, which chooses the
 * concrete binding class.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
    // The 0 tells ViewDataBinding there are no observable local fields to track, so this binding
    // never receives field-change callbacks.
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.rv = rv;
  }

  /** Inflates close_feature_fragment through the data-binding mappers. */
  @NonNull
  public static ButtonRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.close_feature_fragment, root, attachToRoot);
  }
}
