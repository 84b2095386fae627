/*
 * Abstract data-binding base for the fit_feature_fragment layout, exposing its single list view.
 * The static inflate delegates to DataBindingUtil, which returns the concrete subclass.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public static final int ZERO;

  @NonNull
  public final RecyclerView rv;

  static {
    ZERO = 0;
  }

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView rv) {
    // The 0 means there are no observable local fields, so no field-change callbacks are expected.
    super(_bindingComponent, _root, 0);
    this.rv = rv;
  }

  /** Inflates fit_feature_fragment through the data-binding mappers. */
  @NonNull
  public static RecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fit_feature_fragment, root, attachToRoot);
  }
}
