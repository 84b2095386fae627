/*
 * Same shape as the colour option binding but typed for FontItem: a label view plus an option
 * field that subclasses fill through setOption.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import font.picker.FontItem;

public abstract class FontOptionBinding extends ViewDataBinding {
  public final static int NONE = 0;

  @NonNull
    public final AppCompatTextView label;


  public FontItem option;

  public FontOptionBinding(
      Object bindingComponent, View root,
      AppCompatTextView label) {
    // Registers no observable local fields with ViewDataBinding, so nothing here is watched for
    // changes.
    super(bindingComponent, root, 0);
        this.label = label;
  }

  public abstract void setOption(@Nullable FontItem option);
}
