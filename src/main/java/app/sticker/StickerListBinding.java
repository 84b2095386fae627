package app.sticker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes only the sticker RecyclerView; it has no variables and no local field slots.
 */
public abstract class StickerListBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX;

	@NonNull
	public final RecyclerView recyclerView;

	static {
		DEFAULT_INDEX = 0;
	}

	public StickerListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
		super(_root, 0, _bindingComponent);
		this.recyclerView = recyclerView;
	}
}
