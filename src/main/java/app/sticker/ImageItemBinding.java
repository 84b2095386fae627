/*
 * Holds the single icon view of a sticker list item, inflated from sticker_list_item, with no
 * bound variables.
 */
package app.sticker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final AppCompatImageView iconView;

	static {
		DEFAULT_INDEX = 0;
	}

	public ImageItemBinding(Object _bindingComponent, View _root, AppCompatImageView iconView) {
		// Zero observable fields, so nothing in this layout is watched for changes.
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
	}

	public static ImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
		// The item root is added to the given parent only when attachToParent is true.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.sticker_list_item, parent, attachToParent);
	}
}
