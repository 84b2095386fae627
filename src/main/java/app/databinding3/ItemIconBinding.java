/*
 * Exposes the icon view of the item_share_option layout and holds two variables: a ShareOptionItem
 * in mPhotoItem and a ShareOptionListener in mStyleItem. Their setters are left to a subclass.
 * inflate creates the binding against an optional parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import sharing.ShareOptionItem;
import sharing.ShareOptionListener;

public abstract class ItemIconBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Both variable fields stay null until their setters run, and the getters return them as stored.
   */
  public ShareOptionItem mPhotoItem;

  public ShareOptionListener mStyleItem;

  static {
    NONE = 0;
  }

  public ItemIconBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }

  public abstract void setPhotoItem(@Nullable ShareOptionItem photoItem);

  public abstract void setStyleItem(@Nullable ShareOptionListener styleItem);

  @Nullable
  public ShareOptionItem getPhotoItem() {
    return mPhotoItem;
  }

  @Nullable
  public ShareOptionListener getStyleItem() {
    return mStyleItem;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself. With a null root, those params are not applied.
    return DataBindingUtil.inflate(inflater, R.layout.item_share_option, root, attachToRoot);
  }
}
