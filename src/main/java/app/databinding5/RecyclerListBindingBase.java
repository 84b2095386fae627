/*
 * Abstract binding that exposes the single RecyclerView of the styles layout. Its static inflate
 * hands creation to DataBindingUtil, and StylesListBinding is the concrete subclass that supplies
 * the RecyclerView.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {
  public final static int NONE = 0;

  @NonNull
    public final RecyclerView recyclerView;

  public RecyclerListBindingBase(
      Object bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerListBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil builds the binding for fragment_styles and returns it as this type. With
    // attachToParent false, the root takes its layout params from parent but is not added to it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_styles, parent, attachToParent);
  }
}
