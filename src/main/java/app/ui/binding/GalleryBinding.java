/*
 * Declares the abstract data binding for the gallery screen. It holds the toolbar, back and image
 * buttons, list, root layout and a nested native ad binding as final views. The setters for the
 * view model, adapter, refresh action and ad manager are left to a concrete subclass. Callers get
 * an instance from inflate, which has the data binding library build the generated subclass for
 * the gallery layout.
 */
package app.ui.binding;

import ads.model.AdManager;
import ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenia.pictroEdit.R;
import events.ViewState;

public abstract class GalleryBinding extends ViewDataBinding {

	public static final int defaultVisibility = 0;

	public GalleryBinding(
			Object component,
			View rootView,
			AppCompatButton backButton,
			AppCompatImageView imageButton,
			AppCompatImageView imageButtonSecondary,
			NativeAdBinding nativeAdBinding,
			ConstraintLayout rootLayout,
			RecyclerView recyclerView,
			Toolbar toolbar) {
		// The 2 is the count of local observable fields the subclass may watch, so the base class
		// sizes its listener table for two entries.
		super(component, rootView, 2);
		this.backButton = backButton;
		this.imageButton = imageButton;
		this.imageButtonSecondary = imageButtonSecondary;
		this.nativeAdBinding = nativeAdBinding;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

	@NonNull
	public final AppCompatButton backButton;

	@NonNull
	public final AppCompatImageView imageButton;

	public abstract void setOnRefresh(@Nullable Runnable refresh);

	@NonNull
	public final AppCompatImageView imageButtonSecondary;

	@NonNull
	public final NativeAdBinding nativeAdBinding;

	public GalleryViewModel viewModel;

	public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final RecyclerView recyclerView;

	public ViewState galleryAdapter;

	public abstract void setAdapter(@Nullable ViewState galleryAdapter);

	@NonNull
	public final Toolbar toolbar;

	public Runnable onRefresh;

	public abstract void setGoogleManager(@Nullable AdManager googleManager);

	@NonNull
	public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Returns whatever binding the library creates for the layout, cast by type inference;
		// with attachToRoot false the view is not added to root.
		return DataBindingUtil.inflate(inflater, R.layout.gallery_fragment, root, attachToRoot);
	}
}
