/*
 * Exposes the preview screen's views: a retry button, a use button, the error and preview groups,
 * the preview image and a loading indicator. It declares showPreview and showError for the
 * subclass to implement.
 */
package app.binding.gallery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  @NonNull
  public final ImageButton retryButton;

  @NonNull
  public final AppCompatButton useButton;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar loadingProgress;

  public PreviewBinding(Object _bindingComponent, View _root,
      ImageButton retryButton, AppCompatButton useButton, Group errorGroup, Group previewGroup,
      ImageView previewImage, ProgressBar loadingProgress) {
    // The zero means the binding registers no field observers.
    super(_bindingComponent, _root, 0);
    this.retryButton = retryButton;
    this.useButton = useButton;
    this.errorGroup = errorGroup;
    this.previewGroup = previewGroup;
    this.previewImage = previewImage;
    this.loadingProgress = loadingProgress;
  }

  public abstract void showPreview();

  public abstract void showError();
}
