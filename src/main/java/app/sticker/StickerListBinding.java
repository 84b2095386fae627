/*
 * Holds the recycler view of the sticker list page, inflated from sticker_main_fragment, with no
 * variables.
 */
package app.sticker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickerListBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final RecyclerView recyclerView;

	static {
		DEFAULT_INDEX = 0;
	}

	public StickerListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
		super(_bindingComponent, _root, 0);
		this.recyclerView = recyclerView;
	}

	public static StickerListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		// No parent is given, so the returned root is detached and takes no layout params from a
		// container.
		return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.sticker_main_fragment, null, false);
	}
}
