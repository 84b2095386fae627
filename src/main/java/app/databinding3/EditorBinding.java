/*
 * Exposes the views of the editor_fragment layout as typed final fields and holds the
 * EditorViewModel variable for a subclass to bind. inflate hands the layout to DataBindingUtil,
 * which builds EditorBindingImpl. That subclass receives the view model through setViewModel and
 * pushes it into the included task bar. taskBar and progressBar are bindings of included layouts
 * rather than views, so their own views are reached through them.
 */
package app.databinding3;

import ai.prinolix.photoeditor.feature.editor.EditorViewModel;
import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

import app.listing.binding.AnimationBaseBinding;
import app.listing.binding.PlayerSeekBinding;

public abstract class EditorBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView feedbackButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final GLView glView;

  @NonNull
  public final PlayerSeekBinding taskBar;

  @NonNull
  public final AnimationBaseBinding progressBar;

  @NonNull
  public final ImageView premiumButton;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by setViewModel in EditorBindingImpl and null until a view model is set; getViewModel
   * returns it as stored.
   */
  public EditorViewModel mViewModel;

  static {
    NONE = 0;
  }

  public EditorBinding(Object _bindingComponent, View _root,
      ImageView feedbackButton, FrameLayout previewContainer, GLView glView,
      PlayerSeekBinding taskBar, AnimationBaseBinding progressBar, ImageView premiumButton,
      RecyclerView featureList, MaterialButton saveButton, Toolbar toolbar) {
    // The 2 is the count of observed local fields. EditorBindingImpl.onFieldChange numbers them 0
    // for taskBar and 1 for progressBar.
    super(_bindingComponent, _root, 2);
    this.feedbackButton = feedbackButton;
    this.previewContainer = previewContainer;
    this.glView = glView;
    this.taskBar = taskBar;
    this.progressBar = progressBar;
    this.premiumButton = premiumButton;
    this.featureList = featureList;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached and the caller adds it
    // to a container. The generic return type of DataBindingUtil.inflate makes the cast to
    // EditorBinding.
    return DataBindingUtil.inflate(inflater, R.layout.editor_fragment, null, false);
  }
}
