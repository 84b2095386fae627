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
		super(component, rootView, 0);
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
	public kotlin.jvm.functions.Function1<String, kotlin.Unit> clickCallback;

	/**
	 * Sets the click-callback of this binding.
	 *
	 * @param callback the click callback.
	 */
	public abstract void setClickCallback(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> callback);

    @NonNull
    public static ButtonBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.item_home_slider, root, attachToRoot);
    }
}
