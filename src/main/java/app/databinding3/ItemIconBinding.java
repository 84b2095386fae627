package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import sharing.ShareOptionItem;
import sharing.ShareOptionListener;

/**
 * Binding for a single icon view with two variables: a ShareOptionItem held in mPhotoItem and a
 * ShareOptionListener held in mStyleItem.
 */
public abstract class ItemIconBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView iconView;

  public ShareOptionItem mPhotoItem;

  public ShareOptionListener mStyleItem;

  static {
    NONE = 0;
  }

  public ItemIconBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setPhotoItem(@Nullable ShareOptionItem photoItem);

  public abstract void setStyleItem(@Nullable ShareOptionListener styleItem);
}
