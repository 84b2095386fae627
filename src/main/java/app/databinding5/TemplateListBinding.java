package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

/**
 * Binding for the template list layout; like the styles list, it declares no variables.
 */
public final class TemplateListBinding extends TemplateListBindingBase {
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(R.id.templateList, 1);
  }

  public TemplateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private TemplateListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    n();
  }

  @Override
  public final void g() {
    synchronized(this) {
      // With no bound expressions, clearing the flags is the entire pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void n() {
    synchronized(this) {
      // 0x1 is the only bit in use; it just marks that a pass is pending.
      dirtyFlags = 0x1;
    }
    s();
  }

  @Override
  public final boolean v(int variableId, @Nullable Object variable) {
    // Returns true for every id, so no variable is ever reported as rejected.
    return true;
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
