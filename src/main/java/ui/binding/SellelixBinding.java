/*
 * Abstract data binding for a layout that holds plain views, two included layout bindings (a
 * bottom bar and a loading dialog) and two variables, an AI model item and a view model.
 * Subclasses store the variables through the abstract setters. When bindings run, those values are
 * applied to the included bottom bar.
 */
package ui.binding;

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import ads.view.ProgressBaseBinding;

public abstract class SellelixBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  /**
   * Current variable values, written by the setters in SellelixBindingImpl and read by its
   * executeBindings; both are null until set.
   */
  public TitledItem mAiModel;

  public SellelixViewModel mViewModel;

  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final TextView faceDetectionBanner;

  @NonNull
  public final FrameLayout primaryButton;

  @NonNull
  public final FrameLayout secondaryButton;

  /**
   * Bindings of included layouts rather than plain views. The subclass registers them as contained
   * bindings and forwards invalidation and the lifecycle owner to them.
   */
  @NonNull
  public final EditorToolbarBinding bottomBar;

  @NonNull
  public final ProgressBaseBinding loadingDialog;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final CardView loadingCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public SellelixBinding(Object _bindingComponent, View _root,
      ImageView baseImage, RecyclerView featuresList, TextView faceDetectionBanner,
      FrameLayout primaryButton, FrameLayout secondaryButton, EditorToolbarBinding bottomBar,
      ProgressBaseBinding loadingDialog, LottieAnimationView lottieLoading,
      LottieAnimationView lottieSuccess, CardView loadingCard, ConstraintLayout rootLayout,
      Toolbar toolbar) {
    // The 2 matches the two local field ids, 0 and 1, that SellelixBindingImpl.q handles.
    // ProBannerBinding and ItemCardBinding pass 0 and handle none.
    super(_bindingComponent, _root, 2);
    this.baseImage = baseImage;
    this.featuresList = featuresList;
    this.faceDetectionBanner = faceDetectionBanner;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.bottomBar = bottomBar;
    this.loadingDialog = loadingDialog;
    this.lottieLoading = lottieLoading;
    this.lottieSuccess = lottieSuccess;
    this.loadingCard = loadingCard;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  /**
   * In SellelixBindingImpl this stores the value, marks it dirty and requests a rebind that passes
   * it to bottomBar.setItem.
   */
  public abstract void setAiModel(@Nullable TitledItem aiModel);

  /**
   * In SellelixBindingImpl the view model becomes the bottom bar's handler on the next rebind.
   */
  public abstract void setViewModel(@Nullable SellelixViewModel viewModel);
}
