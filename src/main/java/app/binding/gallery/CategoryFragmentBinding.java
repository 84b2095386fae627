/*
 * Holds typed references to the views of the fragment_gallery layout: two RecyclerViews, a
 * progress bar, a result text, a no-connection container and a retry button. Instances come from
 * inflate, which lets the data binding library build the generated subclass and pass each view
 * into this constructor.
 */
package app.binding.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.velvenia.pictroEdit.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageButton retryButton;

  public CategoryFragmentBinding(Object _bindingComponent, View _root,
      RecyclerView categoryRecyclerView, LinearLayout noInternetLayout, ProgressBar progressBar,
      RecyclerView recyclerView, TextView resultText, ImageButton retryButton) {
    // The zero tells ViewDataBinding that this layout observes no fields, so no field observers
    // are registered.
    super(_bindingComponent, _root, 0);
    this.categoryRecyclerView = categoryRecyclerView;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.retryButton = retryButton;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource selects the generated binding class, so the object returned is the
    // subclass for fragment_gallery; with attachToRoot false, root only supplies layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, root, attachToRoot);
  }
}
