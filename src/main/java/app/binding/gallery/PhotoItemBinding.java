package app.binding.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import recent.PhotoItem;

/**
 * 照片项 Binding：展示单张照片。
 */
public abstract class PhotoItemBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  /**
   * 当前绑定的照片项数据对象。
   */
  public PhotoItem item;

  /**
   * 照片 ImageView。
   */
  @NonNull
  public final ShapeableImageView photoImage;

  /**
   * 构造方法。
   *
   * @param component  DataBinding 组件
   * @param root       绑定根视图
   * @param photoImage 绑定的照片视图实例
   */
  public PhotoItemBinding(Object component, View root, ShapeableImageView photoImage) {
    // item starts null. Assign it through setItem rather than the field, because only setItem sets
    // the dirty bit in PhotoItemBindingImpl.
    super(component, root, 0);
    this.photoImage = photoImage;
  }

  /**
   * 设置照片项数据，触发 UI 重绘。
   *
   * @param item 新的照片项数据
   */
  public abstract void setItem(@Nullable PhotoItem item);

}
