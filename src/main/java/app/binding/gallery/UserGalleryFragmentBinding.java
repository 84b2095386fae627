/*
 * Holds the views of user_gallery_fragment (a toolbar, a content container, a gallery list, a
 * preview image and an action button) together with three binding variables: the view model, a
 * refresh action and the selected GalleryImage. Each variable has an abstract setter for the
 * generated subclass, and inflate is the way to obtain an instance.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.velvenia.pictroEdit.R;

import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selection.GalleryImage;

public abstract class UserGalleryFragmentBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  public UserGalleryViewModel viewModel;

  public Runnable refreshAction;

  public GalleryImage selectedImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public UserGalleryFragmentBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, AppCompatImageView previewImage, ConstraintLayout contentLayout,
      RecyclerView galleryRecyclerView, Toolbar toolbar) {
    // The 2 reserves two observable-field slots, so the subclass can watch two observable values
    // from its variables for changes.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.previewImage = previewImage;
    this.contentLayout = contentLayout;
    this.galleryRecyclerView = galleryRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setRefreshAction(@Nullable Runnable refreshAction);

  public abstract void setSelectedImage(@Nullable GalleryImage selectedImage);

  public abstract void setViewModel(@Nullable UserGalleryViewModel viewModel);

  @NonNull
  public static UserGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource decides which generated subclass is returned; with attachToRoot false,
    // root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.user_gallery_fragment, root, attachToRoot);
  }
}
