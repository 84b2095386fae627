package app.binding.gallery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the category screen. It holds two lists, a result text, a progress bar, and a
 * no-internet layout with a retry button.
 */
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
    // Every view field is final and non-null. CategoryFragmentBindingImpl resolves each view
    // before calling this.
    super(_root, 0, _bindingComponent);
    this.categoryRecyclerView = categoryRecyclerView;
    this.noInternetLayout = noInternetLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.retryButton = retryButton;
  }
}
