package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for the recycler layout.
 */
public abstract class RecyclerPairBinding extends ViewDataBinding {

	/**
	 * 0 equals View.VISIBLE.
	 */
	public static final int defaultVisibility = 0;

	/**
	 * The main recycler-view.
	 */
	@NonNull
	public final RecyclerView primaryRecyclerView;

	/**
	 * The slider recycler-view.
	 */
	@NonNull
	public final RecyclerView secondaryRecyclerView;

	/**
	 * The native ad container.
	 */
	@NonNull
	public final FrameLayout containerFrame;

	/**
	 * Class constructor
	 *
	 * @param component   The binding component.
	 * @param rootView    The root view binded by this binding component.
	 * @param containerFrame  The native ad container.
	 * @param primaryRecyclerView      The main list.
	 * @param secondaryRecyclerView The slider list.
	 */
	public RecyclerPairBinding(
			@Nullable Object component,
			@NonNull View rootView,
			@NonNull FrameLayout containerFrame,
			@NonNull RecyclerView primaryRecyclerView,
			@NonNull RecyclerView secondaryRecyclerView
	) {
		// Callers pass the views in this order. RecyclerLayoutBinding supplies extras[3] as the
		// primary list and extras[2] as the secondary list.
		super(component, rootView, 0);
		this.containerFrame = containerFrame;
		this.primaryRecyclerView = primaryRecyclerView;
		this.secondaryRecyclerView = secondaryRecyclerView;
	}

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_listing, root, attachToRoot);
    }

    @NonNull
    public static RecyclerPairBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
