/*
 * Holds the progress bar and retry button of a loading row that already exists in the view tree,
 * obtained through bind.
 */
package app.binding.gallery;

import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 加载重试组件 Binding：展示进度条和重试按钮。
 */
public abstract class LoadingRetryBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  /**
   * 加载中进度指示器。
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * 重试按钮。
   */
  @NonNull
  public final MaterialButton retryButton;

  /**
   * 构造方法。
   *
   * @param component   DataBinding 组件
   * @param root        绑定根视图
   * @param progressBar 绑定的进度条视图实例
   * @param retryButton 绑定的重试按钮视图实例
   */
  public LoadingRetryBinding(Object component, View root, ProgressBar progressBar, MaterialButton retryButton) {
    super(component, root, 0);
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LoadingRetryBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view when there is one, otherwise builds one from
    // the view's layout tag; a view from another layout fails the cast to LoadingRetryBinding.
    return DataBindingUtil.bind(view);
  }
}
