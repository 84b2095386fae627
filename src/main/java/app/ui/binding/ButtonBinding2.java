package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import app.feature.slider.SlideItem;

/**
 * Represents a button binding.
 */
public abstract class ButtonBinding2 extends ViewDataBinding {

	/**
	 * 0 equals View.VISIBLE.
	 */
	public static final int defaultVisibility = 0;

	/**
	 * buttonItem and clickCallback stay null until the subclass setters run.
	 */
	public ButtonBinding2(
			Object component,
			View rootView,
			@NonNull AppCompatButton actionButton) {
		super(rootView, 0, component);
		this.actionButton = actionButton;
	}

	/**
	 * The underlying button for this binding.
	 */
	@NonNull
	public final AppCompatButton actionButton;

	/**
	 * The underlying slide item.
	 * > May be null if not set yet.
	 */
	public SlideItem buttonItem;

	/**
	 * Sets the button item to be bound.
	 *
	 * @param item of SlideItem type.
	 */
	public abstract void setButtonItem(@Nullable SlideItem item);

	/**
	 * The click callback of this binding.
	 */
	public mw.l_2<String, aw.a0_2> clickCallback;

	/**
	 * Sets the click-callback of this binding.
	 *
	 * @param callback the click callback.
	 */
	public abstract void setClickCallback(@Nullable mw.l_2<String, aw.a0_2> callback);
}
