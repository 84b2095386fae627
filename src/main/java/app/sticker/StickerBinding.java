/*
 * Holds the sticker screen's views, three of them included layouts kept as their own bindings,
 * plus tabSelection and viewModel variables whose abstract setters a concrete subclass implements.
 * inflate builds the tree from sticker_fragment under the given parent.
 */
package app.sticker;

import ai.prinolix.photoeditor.sticker.StickerViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ads.view.DummyLoadingBinding;

import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;

import app.menu.Titled;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

public abstract class StickerBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final FrameLayout container;
	/**
	 * titleBar, toolbar and bottomPanel are bindings of included layouts, so their views are
	 * reached through each binding and not through fields here.
	 */
	@NonNull
	public final EditorToolbarBinding titleBar;
	@NonNull
	public final DummyLoadingBinding toolbar;
	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final LoadingCardBinding bottomPanel;
	@NonNull
	public final TabLayout tabLayout;
	/**
	 * The sticker editing surface from the com.xiaopo.flying.sticker library.
	 */
	@NonNull
	public final StickerView stickerView;
	@NonNull
	public final ViewPager2 viewPager;

	/**
	 * Both variables start null, and nothing in this class assigns them.
	 */
	public Titled tabSelection;

	public StickerViewModel viewModel;

	static {
		DEFAULT_INDEX = 0;
	}

	public StickerBinding(Object _bindingComponent, View _root, FrameLayout container, EditorToolbarBinding titleBar, DummyLoadingBinding toolbar, AppCompatImageView iconView, ConstraintLayout rootLayout, LoadingCardBinding bottomPanel, TabLayout tabLayout, StickerView stickerView, ViewPager2 viewPager) {
		// Reserves four observable local fields in the listener table for this layout.
		super(_bindingComponent, _root, 4);
		this.container = container;
		this.titleBar = titleBar;
		this.toolbar = toolbar;
		this.iconView = iconView;
		this.rootLayout = rootLayout;
		this.bottomPanel = bottomPanel;
		this.tabLayout = tabLayout;
		this.stickerView = stickerView;
		this.viewPager = viewPager;
	}

	public abstract void setTabSelection(@Nullable Titled tabSelection);

	public abstract void setViewModel(@Nullable StickerViewModel viewModel);

	public static StickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
		// With attachToParent false, the caller must add getRoot() to parent itself.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.sticker_fragment, parent, attachToParent);
	}
}
