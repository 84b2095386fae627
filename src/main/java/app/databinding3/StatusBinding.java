/*
 * Exposes a status row as typed fields: check and lock icons, a progress bar, and title and
 * subtitle text inside a container. It also holds three variables: a progress int, an icon
 * Drawable and a selected Boolean. The setters are abstract, so a subclass decides how each value
 * reaches the views. The getters return the stored fields.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Defaults to 0 until setProgress runs. As an int it cannot be null, unlike mIcon and mSelected.
   */
  public int mProgress;

  public Drawable mIcon;

  /**
   * A boxed Boolean, so it can hold null as well as true or false; unboxing a null value throws
   * NullPointerException.
   */
  public Boolean mSelected;

  public StatusBinding(Object _bindingComponent, View _root,
      AppCompatImageView checkIcon, AppCompatImageView lockIcon, ProgressBar progressBar,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // Zero observed fields, so the variables change only through their setters.
    super(_bindingComponent, _root, 0);
    this.checkIcon = checkIcon;
    this.lockIcon = lockIcon;
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setProgress(int progress);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public int getProgress() {
    return mProgress;
  }
}
