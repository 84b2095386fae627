/*
 * Holds the two lists and the recent section title of the fragment_category layout, plus a
 * CategoryViewModel field and an abstract refreshList for the subclass. Instances come from
 * inflate.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.velvenia.pictroEdit.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最近浏览与发现页 Binding：展示最近浏览列表和分类列表。
 */
public abstract class RecentExploreBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  /**
   * Plain field with no setter here, so assigning it does not request a rebind.
   */
  public ai.prinolix.custom.ui.categories.CategoryViewModel viewModel;

  /**
   * 分类列表。
   */
  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * 最近浏览列表。
   */
  @NonNull
  public final RecyclerView recentRecyclerView;

  /**
   * 最近浏览区域标题文字。
   */
  @NonNull
  public final TextView recentTextView;

  /**
   * 构造方法。
   *
   * @param component            DataBinding 组件
   * @param root                 绑定根视图
   * @param categoryRecyclerView 绑定的分类列表视图
   * @param recentRecyclerView   绑定的最近浏览列表视图
   * @param recentTextView       绑定的最近浏览标题 TextView
   */
  public RecentExploreBinding(Object component, View root, RecyclerView categoryRecyclerView,
      RecyclerView recentRecyclerView, TextView recentTextView) {
    // Zero observed fields, so nothing in this layout registers change listeners.
    super(component, root, 0);
    this.categoryRecyclerView = categoryRecyclerView;
    this.recentRecyclerView = recentRecyclerView;
    this.recentTextView = recentTextView;
  }

  public abstract void refreshList();

  @NonNull
  public static RecentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource chooses the generated subclass; attachToRoot decides whether the new
    // tree is added to root or only sized against it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_category, root, attachToRoot);
  }
}
