package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import features.FeatureItem;

/**
 * Represents a binding for an image with a text.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

	/**
	 * The views are found by the subclass and only held here. item and textCallback stay null
	 * until the subclass setters run.
	 */
	public ImageTextBinding(
			Object component,
			View root,
			@NonNull ImageView imageView,
			@NonNull TextView textView) {
		super(component, root, 0);
		this.imageView = imageView;
		this.textView = textView;
	}

	/**
	 * The underlying ImageView for this Feature.
	 */
	@NonNull
	public final ImageView imageView;

	/**
	 * The underlying TextView for this Feature.
	 */
	@NonNull
	public final TextView textView;

	/**
	 * The underlying feature item.
	 * > May be null if not set yet.
	 */
	public FeatureItem.Feature item;

	/**
	 * Sets the Feature to be bound.
	 *
	 * @param item of Feature type.
	 */
	public abstract void setItem(@Nullable FeatureItem.Feature item);

	/**
	 * The callback to be invoked when the item is clicked.
	 */
	public kotlin.jvm.functions.Function1<String, kotlin.Unit> textCallback;

	/**
	 * Sets the text-callback to be invoked when the item is clicked.
	 *
	 * @param callback to be invoked when the item is clicked.
	 */
	public abstract void setTextCallback(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> callback);
}
