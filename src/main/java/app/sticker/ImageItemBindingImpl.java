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
		// One slot with no includes and no id map. Slot 0 is the layout root itself, so the root
		// must be an AppCompatImageView or the cast throws.
		super(bindingComponent, rootView, (AppCompatImageView) ViewDataBinding.p(bindingComponent, rootView, 1, null, null)[0]);
		super.iconView.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		this.n();
	}

	@Override
	public void g() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean l() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void n() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}

		this.s();
	}

	@Override
	public boolean q(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public boolean v(int variableId, @Nullable Object variable) {
		// Accepts every variable id and ignores the value.
		return true;
	}
}
