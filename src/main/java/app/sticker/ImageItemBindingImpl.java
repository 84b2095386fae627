/*
 * Binds a layout that has no variables: executeBindings only clears the dirty flag, and
 * invalidateAll sets it to 1 and schedules a pass.
 */
package app.sticker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class ImageItemBindingImpl extends ImageItemBinding {

	public long dirtyFlags = -1L;

	public ImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
		// One binding slot, no includes and no id map, so slot 0 is the tagged root image view.
		super(bindingComponent, rootView, (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
		super.iconView.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		this.invalidateAll();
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
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change ever schedules a rebind from here.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id and stores nothing.
		return true;
	}
}
