/*
 * Holds the share screen's views, inflated from share_fragment, with a ShareViewModel variable
 * whose abstract setter a concrete subclass implements. The two StatusBinding fields are included
 * layouts that carry their own bindings. inflate builds the whole tree without a parent and leaves
 * attaching the returned root to the caller.
 */
package app.databinding3;

import ai.prinolix.photoeditor.feature.save.ShareViewModel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

public abstract class ShareBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final AppCompatButton shareButton;
	@NonNull
	public final View overlay;
	@NonNull
	public final RecyclerView shareList;
	@NonNull
	public final LottieAnimationView loadingAnimation;
	@NonNull
	public final StatusBinding firstItem;
	@NonNull
	public final StatusBinding secondItem;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final View emptyView;

	/**
	 * Starts null, and nothing in this class assigns it.
	 */
	public ShareViewModel viewModel;

	static {
		DEFAULT_INDEX = 0;
	}

	public ShareBinding(Object _bindingComponent, View _root, AppCompatButton shareButton, View overlay, RecyclerView shareList, LottieAnimationView loadingAnimation, StatusBinding firstItem, StatusBinding secondItem, ConstraintLayout rootLayout, View emptyView) {
		// The 3 tells ViewDataBinding how many observable local fields this layout tracks, which
		// sizes its table of change listeners.
		super(_bindingComponent, _root, 3);
		this.shareButton = shareButton;
		this.overlay = overlay;
		this.shareList = shareList;
		this.loadingAnimation = loadingAnimation;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.rootLayout = rootLayout;
		this.emptyView = emptyView;
	}

	public abstract void setViewModel(@Nullable ShareViewModel viewModel);

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the returned root is detached, so the caller must add
    // getRoot() to a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.share_fragment, null, false);
  }
}
