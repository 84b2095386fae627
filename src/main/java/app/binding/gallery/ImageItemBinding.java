/*
 * Base type for an image tile binding that carries the ItemState to display and the
 * ItemClickHandler to notify; the subclass turns each setter into a rebind.
 */
package app.binding.gallery;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.google.nav.ItemClickHandler;
import items.ItemState;

public abstract class ImageItemBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  public ItemState itemState;

  public ItemClickHandler clickHandler;

  public ImageItemBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setClickHandler(@Nullable ItemClickHandler clickHandler);

  public abstract void setItemState(@Nullable ItemState itemState);
}
