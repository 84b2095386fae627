/*
 * Abstract data-binding base for the fit_fragment screen that exposes the screen's views and five
 * included sub-bindings as final fields. It also holds two variables, a TitledItem and a
 * BaseViewModel, which the generated subclass turns into view state. Callers inflate through the
 * static inflate and set the variables through the abstract setters; the subclass then reacts to
 * changes in those variables and in the LiveData they expose.
 */
package app.databinding4;

import ai.prinolix.photoeditor.opengl.gl.GLTouchView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;

import framework.base.BaseViewModel;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

public abstract class FeatureScreenBinding extends ViewDataBinding {
  public static final int ZERO;

  /**
   * Holds the last value passed to setViewModel, which the subclass reads on each rebind. Write it
   * through the setter, which also marks it dirty.
   */
  public TitledItem mViewModel;

  /**
   * Holds the last value passed to setTaskState and, like mViewModel, is read during
   * executeBindings. Assigning the field directly would skip the dirty flag, so no rebind would
   * pick up the change.
   */
  public BaseViewModel mTaskState;

  @NonNull
  public final View bottombar;

  @NonNull
  public final FragmentContainerView fcSubFeatures;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final GLTouchView glView;

  @NonNull
  public final EditorToolbarBinding layoutEditorToolbar;

  @NonNull
  public final PlayerControlsBinding layoutFeatureTaskBar;

  @NonNull
  public final SliderToolbarBinding layoutFeatureToolbar;

  @NonNull
  public final DummyLoadingBinding layoutLoadingDialog;

  @NonNull
  public final LoadingCardBinding layoutProgressCard;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final Toolbar toolbar;

  static {
    ZERO = 0;
  }

  public FeatureScreenBinding(Object _bindingComponent, View _root,
      View bottombar, FragmentContainerView fcSubFeatures, FrameLayout flContainer,
      GLTouchView glView, EditorToolbarBinding layoutEditorToolbar,
      PlayerControlsBinding layoutFeatureTaskBar, SliderToolbarBinding layoutFeatureToolbar,
      DummyLoadingBinding layoutLoadingDialog, LoadingCardBinding layoutProgressCard,
      RecyclerView rvFeatures, Toolbar toolbar) {
    // The 7 is the number of local observable slots, and the subclass's onFieldChange handles ids
    // 0 to 6, one for each included binding or LiveData it watches.
    super(_bindingComponent, _root, 7);
    this.bottombar = bottombar;
    this.fcSubFeatures = fcSubFeatures;
    this.flContainer = flContainer;
    this.glView = glView;
    this.layoutEditorToolbar = layoutEditorToolbar;
    this.layoutFeatureTaskBar = layoutFeatureTaskBar;
    this.layoutFeatureToolbar = layoutFeatureToolbar;
    this.layoutLoadingDialog = layoutLoadingDialog;
    this.layoutProgressCard = layoutProgressCard;
    this.rvFeatures = rvFeatures;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TitledItem viewModel);

  public abstract void setTaskState(@Nullable BaseViewModel taskState);

  /** Inflates fit_fragment through the data-binding mappers. */
  @NonNull
  public static FeatureScreenBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fit_fragment, root, attachToRoot);
  }
}
