/*
 * Stores the light effects screen's views and included bindings as public fields, and inflate
 * builds them from fenrovel_fragment. The included layouts are kept as their own binding objects,
 * so their variables are set on those bindings and not on views. getSlider and
 * getMergeSliderLayout return two of them unchanged.
 */
package app.norlatia;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

/**
 * Views of the light effects screen, five included bindings among them, plus the effectState and
 * viewModel variables that FenroVelBindingImpl binds.
 */
public abstract class FenroVelBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final View root;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final GLView glView;
	@NonNull
	public final EditorToolbarBinding brightnessSlider;
	@NonNull
	public final PlayerControlsBinding contrastSlider;
	@NonNull
	public final SliderToolbarBinding saturationSlider;
	@NonNull
	public final DummyLoadingBinding bottomBar;
	@NonNull
	public final LoadingCardBinding loadingLayout;
	@NonNull
	public final RecyclerView featuresList;
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Starts null; FenroVelBindingImpl passes it to brightnessSlider.setItem when it changes or
	 * the whole binding is invalidated.
	 */
	public TitledItem effectState;

	/**
	 * Read while binding: the includes receive it as handler, controller and models, and the live
	 * data from its getLifecycleOwner() decides whether contrastSlider is visible.
	 */
	public FenroVelViewModel viewModel;

	static {
		DEFAULT_INDEX = 0;
	}

	public FenroVelBinding(Object _bindingComponent, View _root, View root, FrameLayout frameContainer, GLView glView, EditorToolbarBinding brightnessSlider, PlayerControlsBinding contrastSlider, SliderToolbarBinding saturationSlider, DummyLoadingBinding bottomBar, LoadingCardBinding loadingLayout, RecyclerView featuresList, Toolbar toolbar) {
		// The 6 matches the local field ids 0 to 5 that FenroVelBindingImpl.q() handles.
		super(_bindingComponent, _root, 6);
		this.root = root;
		this.frameContainer = frameContainer;
		this.glView = glView;
		this.brightnessSlider = brightnessSlider;
		this.contrastSlider = contrastSlider;
		this.saturationSlider = saturationSlider;
		this.bottomBar = bottomBar;
		this.loadingLayout = loadingLayout;
		this.featuresList = featuresList;
		this.toolbar = toolbar;
	}

	/** The opacity slider panel and the bottom bar, as the screen names them. */
	public SliderToolbarBinding getMergeSliderLayout() {
		// Returns the include that FenroVelBindingImpl gives the view model as both slider model
		// and editor model.
		return saturationSlider;
	}

	public EditorToolbarBinding getSlider() {
		// Returns the include that receives effectState and the view model as handler.
		return brightnessSlider;
	}

	public static FenroVelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The parent supplies layout params, and with attachToRoot true the inflated root is added
		// to it at once.
		return DataBindingUtil.inflate(inflater, R.layout.fenrovel_fragment, root, attachToRoot);
	}

	public abstract void setEffectState(@Nullable TitledItem effectState);

	public abstract void setViewModel(@Nullable FenroVelViewModel viewModel);
}
