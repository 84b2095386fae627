/*
 * Maps a tab layout into its four views and binds no variables, keeping a single dirty bit that
 * marks a pending pass.
 */
package app.sticker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class TabItemBindingImpl extends TabItemBinding {

	@Nullable
	public static final SparseIntArray VIEW_IDS;

	static {
		// tabIconView, tabTextView and tabPremium are found by id and placed in slots 1, 2 and 3;
		// slot 0 is the tagged root.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.tabIconView, 1);
		VIEW_IDS.put(R.id.tabTextView, 2);
		VIEW_IDS.put(R.id.tabPremium, 3);
	}

	public long dirtyFlags = -1L;

	public TabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, VIEW_IDS));
	}

	// Receives the views that p() mapped from the layout
	private TabItemBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
		// Slot order differs from parameter order: iconView takes slot 1, tabContainer the root at
		// slot 0, premiumBadge slot 3 and titleText slot 2.
		super(bindingComponent, rootView, (AppCompatImageView) bindings[1], (LinearLayoutCompat) bindings[0], (ImageView) bindings[3], (TextView) bindings[2]);
		LinearLayoutCompat container = (LinearLayoutCompat) bindings[0];

		// The root serves as both tabContainer and rootView, and clearing its tag drops the
		// binding tag that mapping read.
		container.setTag(null);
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
			// 1 is enough, because executeBindings does nothing but clear it.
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
