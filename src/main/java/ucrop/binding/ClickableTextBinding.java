package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter;

import app.binding.BindingAdapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.velvenia.pictroEdit.R;

import evdalin.EvdaLinEffect;
import evdalin.EvdaLinItem;

import text.TextBindingAdapter;

/**
 * Binds one text item: state drives the label and the selected look, and callbacks receive clicks.
 * Flag bits: 1 means state changed, 2 means callbacks changed, 4 means full rebind.
 */
public final class ClickableTextBinding extends TextItemBinding implements ClickHandler.Listener
{
	public long dirtyFlags = -1L;

	@NonNull
	public final FrameLayout container;

	@Nullable
	public final ClickHandler clickHandler;

	public ClickableTextBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// No id map is used. Only index 0, the frame container, and index 1, the text view, are
		// read.
		final Object[] bindings = ViewDataBinding.p( _bindingComponent, _root, 2, null, null );
		final AppCompatTextView textView = (AppCompatTextView) bindings[1];
		super( _bindingComponent, _root, textView );
		this.container = (FrameLayout) bindings[0];
		this.container.setTag( null );
		this.textView.setTag( null );
		_root.setTag( R.id.dataBinding, this );
		// Created after super() and before n(), so it already exists when g() first attaches it.
		this.clickHandler = new ClickHandler( this );
		n();
	}

	/**
	 * Reads state and callbacks at click time, so later changes take effect without a rebind. The
	 * position argument is unused, and with no listener the click is ignored.
	 */
	@Override
	public final void onClick( int position )
	{
		EvdaLinItem item = state;
		CropEffectAdapter.SelectionListener listener = callbacks;
		boolean listeners0 = listener != null;
		if ( listeners0 )
		{
			listener.onFeatureSelected( item );
		}
	}

	@Override
	public final void g()
	{
		long dirtyFlags;
		// Snapshots and clears the flags under the lock. Setters that run during the view updates
		// then set bits for the next pass instead of being lost.
		synchronized ( this )
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final EvdaLinItem state = this.state;
		// Mask 5 is bits 1 and 4: the label and selection refresh when state changes or on a full
		// rebind, not when only callbacks change.
		long dirtyFlags0 = dirtyFlags & 5L;
		boolean onSelected = false;
		String name = null;
		if ( dirtyFlags0 != 0 )
		{
			EvdaLinEffect effectElement = null;
			// A null state or a null effect leaves selection false and the text null.
			if ( state != null )
			{
				onSelected = state.isSelected;
				effectElement = state.effectElement;
			}
			if ( effectElement != null )
			{
				name = effectElement.name;
			}
		}
		if ( dirtyFlags0 != 0 )
		{
			BindingAdapters.setSelected( this.container, onSelected );
			TextBindingAdapter.setText( this.textView, name );
		}
		// The listener is attached only on a full rebind. Because it forwards through
		// clickHandler, it need not change when callbacks do.
		if ( ( dirtyFlags & 4L ) != 0 )
		{
			this.container.setOnClickListener( this.clickHandler );
		}
	}

	@Override
	public final boolean l()
	{
		synchronized ( this )
		{
			if ( dirtyFlags == 0 ) return false;

			return true;
		}
	}

	@Override
	public final void n()
	{
		synchronized ( this )
		{
			// Only bit 4 is set, but mask 5 includes it, so the first g() still binds state.
			dirtyFlags = 4L;
		}
		s();
	}

	@Override
	public final boolean q( int i, int i1, Object obj )
	{
		return false;
	}

	@Override
	public final boolean v( int variableId, @Nullable Object value )
	{
		boolean variableSet = true;
		// Any id other than 23 or 39 returns false, telling the caller this binding has no such
		// variable.
		if ( 23 == variableId )
		{
			this.state = (EvdaLinItem) value;
			synchronized ( this )
			{
				dirtyFlags |= 1L;
			}
			e( 23 );
			s();
		}
		else if ( 39 == variableId )
		{
			setCallbacks( (CropEffectAdapter.SelectionListener) value );
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public final void setCallbacks( @Nullable CropEffectAdapter.SelectionListener callbacks )
	{
		this.callbacks = callbacks;
		synchronized ( this )
		{
			dirtyFlags |= 2L;
		}
		e( 39 );
		s();
	}
}
