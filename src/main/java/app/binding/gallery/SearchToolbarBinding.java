package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.velvenia.pictroEdit.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * 搜索工具栏 Binding：包含搜索输入框、搜索按钮、Logo 和标题文字。
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  /**
   * 点击事件监听器，由 {@link #setClickListener(View.OnClickListener)} 设置，绑定到 {@link #navIcon}。
   */
  public View.OnClickListener clickListener;

  public ai.prinolix.custom.ui.main.CustomViewModel viewModel;

  /**
   * 标题区域父容器 FrameLayout。
   */
  @NonNull
  public final FrameLayout appBarLayout;

  /**
   * 搜索输入框 EditText。
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * 操作栏父容器 FrameLayout。
   */
  @NonNull
  public final FrameLayout frameActionBar;

  /**
   * 导航图标 ImageView，点击事件监听器设置在此视图上。
   */
  @NonNull
  public final ImageView navIcon;

  /**
   * Logo ImageView。
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * 搜索按钮 ImageButton。
   */
  @NonNull
  public final ImageButton searchButton;

  /**
   * 标题文字 TextView。
   */
  @NonNull
  public final TextView titleText;

  /**
   * 构造方法。
   *
   * @param component      DataBinding 组件
   * @param root           绑定根视图
   * @param appBarLayout   标题区域 FrameLayout 实例
   * @param searchEditText 搜索输入框实例
   * @param frameActionBar 操作栏 FrameLayout 实例
   * @param navIcon        导航图标实例
   * @param logoImage      Logo 图标实例
   * @param searchButton   搜索按钮实例
   * @param titleText      标题文字实例
   */
  public SearchToolbarBinding(Object component, View root, FrameLayout appBarLayout, EditText searchEditText,
      FrameLayout frameActionBar, ImageView navIcon, ImageView logoImage, ImageButton searchButton, TextView titleText) {
    // The argument order differs from the field order. SearchToolbarBindingImpl passes
    // appBarLayout from slot 5, searchEditText from 7, frameActionBar from 2, navIcon from 1,
    // logoImage from 3, searchButton from 6 and titleText from 4. Only navIcon receives a value
    // from the binding.
    super(component, root, 0);
    this.appBarLayout = appBarLayout;
    this.searchEditText = searchEditText;
    this.frameActionBar = frameActionBar;
    this.navIcon = navIcon;
    this.logoImage = logoImage;
    this.searchButton = searchButton;
    this.titleText = titleText;
  }

  /**
   * 设置点击事件监听器。
   *
   * @param clickListener 点击事件监听器，可为 null
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void clearSearch();

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot);
  }
}
