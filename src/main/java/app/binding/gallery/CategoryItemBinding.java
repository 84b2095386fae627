/*
 * Binding for one category cell that holds an image view and a name label, plus the CategoryBO it
 * shows. Callers create it through inflate and supply data with setCategory, which the generated
 * subclass implements.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.velvenia.pictroEdit.R;

import ai.prinolix.custom.data.models.CategoryBO;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * 分类项 Binding：展示分类的图片和名称。
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  /**
   * 当前绑定的分类项数据对象。
   */
  public CategoryBO category;

  /**
   * 分类图片 AppCompatImageView。
   */
  @NonNull
  public final AppCompatImageView categoryImage;

  /**
   * 分类名称 TextView。
   */
  @NonNull
  public final TextView categoryName;

  /**
   * 构造方法。
   *
   * @param component     DataBinding 组件
   * @param root          绑定根视图
   * @param categoryImage 绑定的分类图片视图实例
   * @param categoryName  绑定的分类名称 TextView
   */
  public CategoryItemBinding(Object component, View root, AppCompatImageView categoryImage,
      TextView categoryName) {
    // Zero observed fields are registered, so a change inside a CategoryBO reaches the views only
    // through another setCategory call.
    super(component, root, 0);
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  /**
   * 设置分类项数据。
   *
   * @param category 新的分类数据
   */
  public abstract void setCategory(@Nullable CategoryBO category);

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The item_category resource decides which subclass is returned; with attachToRoot false, the
    // parent only supplies layout parameters for the new item.
    return DataBindingUtil.inflate(inflater, R.layout.item_category, root, attachToRoot);
  }
}
