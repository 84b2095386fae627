/*
 * Abstract parent of TemplateListBinding that holds its RecyclerView as a non-null final field and
 * registers no observable local fields.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TemplateListBindingBase extends ViewDataBinding {
  public final static int NONE = 0;

  @NonNull
    public final RecyclerView recyclerView;

  public TemplateListBindingBase(
      Object bindingComponent, View root,
      RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
  }
}
