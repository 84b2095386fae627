/*
 * Concrete binding for the template list layout, built like the styles list binding but rooted in
 * a ConstraintLayout that is not kept as a field. The constructor maps the views and passes the
 * RecyclerView to TemplateListBindingBase. It then registers itself on the root and schedules a
 * first rebind. With no variables, the later cycle only toggles one dirty bit.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class TemplateListBinding extends TemplateListBindingBase {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Holds -1 until invalidateAll in the constructor sets it to 0x1, and executeBindings then
   * resets it to 0.
   */
  public long dirtyFlags = -1;

  static {
    // Puts the templateList view into slot 1.
    VIEW_IDS.put(R.id.templateList, 1);
  }

  public TemplateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the ConstraintLayout root and slot 1 is the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private TemplateListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding return this object for the root view.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and queues executeBindings, so hasPendingBindings stays true until
    // that runs.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id without storing anything.
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Builds the binding for fragment_template_list; the cast to TemplateListBinding succeeds only
    // if that layout produces this class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_template_list, parent, attachToParent);
  }
}
