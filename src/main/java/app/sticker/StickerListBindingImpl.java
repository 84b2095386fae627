/*
 * Maps the sticker list layout into its recycler view and binds nothing else; the dirty flag only
 * records that a pass is pending.
 */
package app.sticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class StickerListBindingImpl extends StickerListBinding {

	@Nullable
	public static final SparseIntArray VIEW_IDS;

	static {
		// The recycler view is found by its id and placed in slot 1.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.stickerRecyclerView, 1);
	}

	public long dirtyFlags = -1L;

	public StickerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		// Two slots: 0 for the tagged root and 1 for the recycler view.
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, VIEW_IDS));
	}

	// Receives the views that p() mapped from the layout
	private StickerListBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		super(bindingComponent, rootView, (RecyclerView) bindings[1]);
		// Slot 0 holds the root, which is cast to NestedScrollView below so that its mapping tag
		// can be cleared.
		Object scrollView = bindings[0];

		((NestedScrollView) scrollView).setTag(null);
		// Lets DataBindingUtil.getBinding on the root return this object.
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting 1 keeps hasPendingBindings true until the scheduled pass clears it.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}
}
