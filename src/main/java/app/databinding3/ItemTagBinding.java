/*
 * Exposes five views of a tag item as typed final fields, with no bound variables: an icon, a
 * new-tag label, a tag icon, tag text and title text.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTagBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView newTagText;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final AppCompatTextView titleText;

  static {
    NONE = 0;
  }

  /**
   * Parameter order differs from slot order in ItemTagBindingImpl: tagText comes from slot 5 and
   * titleText from slot 4.
   */
  public ItemTagBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, AppCompatTextView newTagText, ImageView tagIcon,
      TextView tagText, AppCompatTextView titleText) {
    // Zero observed local fields, so no onFieldChange callbacks arrive for this layout.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.newTagText = newTagText;
    this.tagIcon = tagIcon;
    this.tagText = tagText;
    this.titleText = titleText;
  }
}
