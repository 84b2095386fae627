/*
 * Binds the light effects screen by mapping the inflated layout into views and five included
 * bindings, then pushing effectState and the view model into those includes. The setters,
 * invalidateAll and onFieldChange record changes as bits in dirtyFlags under the object's lock and
 * then request a rebind. executeBindings takes those bits, runs only the steps whose masks match
 * them, and then flushes each include.
 */
package app.norlatia;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ads.view.DummyLoadingBinding;

import app.animation.TitledItem;

import editor.drawerase.DrawEraseState;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import app.listing.binding.PlayerControlsBinding;
import app.listing.binding.SliderToolbarBinding;

import listener2.ItemClickHandler;

import com.velvenia.pictroEdit.R;

public final class FenroVelBindingImpl extends FenroVelBinding implements ItemClickHandler.Callback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
	@Nullable
	public static final SparseIntArray VIEW_IDS;

	static {
		String[] layouts = new String[5];
		layouts[0] = "layout_draw_erase_view";
		layouts[1] = "layout_feature_task_bar";
		layouts[2] = "layout_loading_dialog";
		layouts[3] = "layout_card_progress";
		layouts[4] = "layout_bottombar";

		// The five layouts land in slots 2 to 6, in the order listed, under the view at slot 0:
		// slot 2 becomes contrastSlider, 3 saturationSlider, 4 bottomBar, 5 loadingLayout and 6
		// brightnessSlider.
		INCLUDES.setIncludes(0, layouts, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_draw_erase_view, R.layout.layout_feature_task_bar, R.layout.layout_loading_dialog, R.layout.layout_card_progress, R.layout.layout_bottombar});

		// These views are found by id; slot 9 (bgRvFeatures) becomes the root field and slot 10
		// becomes featuresList.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.toolbar, 7);
		VIEW_IDS.put(R.id.glView, 8);
		VIEW_IDS.put(R.id.bgRvFeatures, 9);
		VIEW_IDS.put(R.id.rvFeatures, 10);
	}

	/**
	 * Bits 1 to 32 mirror local fields 0 to 5, 64 is effectState, 128 is viewModel and 256 is a
	 * full refresh; the constructor's invalidateAll replaces the initial all-ones value with 256.
	 */
	public long dirtyFlags = -1L;
	@Nullable
	public final ItemClickHandler callback;

	public FenroVelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 11, INCLUDES, VIEW_IDS));
	}

	// Receives the views that p() mapped from the layout
	private FenroVelBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (View) bindings[9], (FrameLayout) bindings[1], (GLView) bindings[8], (EditorToolbarBinding) bindings[6], (PlayerControlsBinding) bindings[2], (SliderToolbarBinding) bindings[3], (DummyLoadingBinding) bindings[4], (LoadingCardBinding) bindings[5], (RecyclerView) bindings[10], (Toolbar) bindings[7]);
		this.frameContainer.setTag(null);

		if (this.brightnessSlider != null) {
			setContainedBinding(this.brightnessSlider);
		}
		if (this.contrastSlider != null) {
			setContainedBinding(this.contrastSlider);
		}
		if (this.saturationSlider != null) {
			setContainedBinding(this.saturationSlider);
		}
		if (this.bottomBar != null) {
			setContainedBinding(this.bottomBar);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		if (this.loadingLayout != null) {
			setContainedBinding(this.loadingLayout);
		}
		rootView.setTag(R.id.dataBinding, this);
		// Created before invalidateAll so that the first binding pass has a listener to set on
		// frameContainer.
		this.callback = new ItemClickHandler(this);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirty;
		// Reading and zeroing the flags under the lock means a change that arrives mid-pass sets
		// fresh bits and schedules another pass, so it is not lost.
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		TitledItem effectState = super.effectState;

		LiveData toolbarState;
		DrawEraseState drawEraseState;
		FenroVelViewModel viewModel = super.viewModel;
		// Bits set when the view model or its toolbar state changes
		long toolbarDirty = dirty & 400L;
		int toolbarVisibility = 0;
		int visibility = 0;
		boolean enabled = false;

		if (toolbarDirty != 0L) {
			if (viewModel != null) {
				toolbarState = viewModel.getLifecycleOwner();
			} else {
				toolbarState = null;
			}

			// Watches the live data as local field 4, so a new value reaches onChangeViewModel,
			// sets bit 16 and re-runs this block; passing null drops the old registration.
			this.updateLiveDataRegistration(4, toolbarState);

			if (toolbarState != null) {
				drawEraseState = (DrawEraseState) toolbarState.getValue();
			} else {
				drawEraseState = null;
			}

			if (drawEraseState != null) {
				enabled = drawEraseState.enabled;
			}

			if (toolbarDirty != 0L) {
				if (enabled) {
					dirty |= 1_024L;
				} else {
					dirty |= 512L;
				}
			}

			// 0 is View.VISIBLE and 8 is View.GONE, so contrastSlider shows only while the state
			// is enabled; a null view model, live data or value counts as disabled.
			if (enabled) {
				visibility = 0;
			} else {
				visibility = 8;
			}

			toolbarVisibility = visibility;
		}

		// Only invalidateAll sets 256, so the click listener and the saving text are applied once
		// per full refresh.
		if ((256 & dirty) != 0L) {
			this.frameContainer.setOnClickListener(this.callback);
			Resources resources = getRoot().getResources();
			this.loadingLayout.setText(resources.getString(R.string.saving));
		}

		// 320 is 64 + 256. For example, a lone setEffectState leaves dirty at 64, which passes
		// this test but fails the 400, 384 and 256 tests.
		if ((320 & dirty) != 0L) {
			this.brightnessSlider.setItem(effectState);
		}

		// 384 is 128 + 256, so a new view model or a full refresh reaches all four setters.
		if ((384 & dirty) != 0L) {
			this.brightnessSlider.setHandler(viewModel);
			this.contrastSlider.setController(viewModel);
			this.saturationSlider.setSliderModel(viewModel);
			this.saturationSlider.setEditorModel(viewModel);
		}

		if ((400L & dirty) != 0L) {
			this.contrastSlider.getRoot().setVisibility(toolbarVisibility);
		}

		executeBindingsOn(this.contrastSlider);
		executeBindingsOn(this.saturationSlider);
		executeBindingsOn(this.bottomBar);
		executeBindingsOn(this.loadingLayout);
		executeBindingsOn(this.brightnessSlider);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.contrastSlider.hasPendingBindings()) {
			return true;
		} else if (this.saturationSlider.hasPendingBindings()) {
			return true;
		} else if (this.bottomBar.hasPendingBindings()) {
			return true;
		} else if (this.loadingLayout.hasPendingBindings()) {
			return true;
		} else {
			return this.brightnessSlider.hasPendingBindings();
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The value is assigned, not ORed, so pending bits are dropped; this is harmless
			// because 256 is part of every mask in executeBindings, so the next pass redoes each
			// step.
			this.dirtyFlags = 256L;
		}

		this.contrastSlider.invalidateAll();
		this.saturationSlider.invalidateAll();
		this.bottomBar.invalidateAll();
		this.loadingLayout.invalidateAll();
		this.brightnessSlider.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only field id 0 on local fields 0 to 5 returns true, which makes the base class request
		// a rebind; any other id returns false and leaves dirtyFlags untouched.
		switch(localFieldId) {
		case 0:
			if (fieldId != 0) {
				return false;
			}
			synchronized (this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		case 1:
			return this.onChangeContrast(fieldId);
		case 2:
			return this.onChangeSaturation(fieldId);
		case 3:
			return this.onChangeBrightness(fieldId);
		case 4:
			return this.onChangeViewModel(fieldId);
		case 5:
			return this.onChangeLoadingLayout(fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.contrastSlider.setLifecycleOwner(lifecycleOwner);
		this.saturationSlider.setLifecycleOwner(lifecycleOwner);
		this.bottomBar.setLifecycleOwner(lifecycleOwner);
		this.loadingLayout.setLifecycleOwner(lifecycleOwner);
		this.brightnessSlider.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// 43 and 44 are the same ids the setters pass to notifyPropertyChanged; a variable of the
		// wrong type throws ClassCastException.
		if (43 == variableId) {
			this.setEffectState((TitledItem) variable);
		} else {
			if (44 != variableId) {
				return false;
			}
			this.setViewModel((FenroVelViewModel) variable);
		}
		return true;
	}

	public boolean onChangeContrast(int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		}
	}

	public boolean onChangeSaturation(int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 4L;
				return true;
			}
		}
	}

	public boolean onChangeBrightness(int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 8L;
				return true;
			}
		}
	}

	public boolean onChangeLoadingLayout(int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 32L;
				return true;
			}
		}
	}

	/**
	 * Fires for the live data registered at local field 4. Bit 16 lies inside the 400 mask, so a
	 * new value re-runs the visibility step.
	 */
	public boolean onChangeViewModel(int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 16L;
				return true;
			}
		}
	}

	@Override
	public void setEffectState(@Nullable TitledItem effectState) {
		this.effectState = effectState;
		synchronized (this) {
			this.dirtyFlags |= 64L;
		}

		this.notifyPropertyChanged(43);
		this.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable FenroVelViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 128 is in both the 384 and 400 masks, so a new view model is sent to the
			// includes again and its live data is read again.
			this.dirtyFlags |= 128L;
		}

		this.notifyPropertyChanged(44);
		this.requestRebind();
	}
}
