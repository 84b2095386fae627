/*
 * Binds one selectable text item: it shows the item's effect name, marks the container selected,
 * and attaches a click handler whose onIndexClick passes the item to the selection listener.
 * Setters set dirty bits and request a rebind, then executeBindings reads and clears the bits
 * under the lock and refreshes only the views tied to bits that were set. Bit 1 is state, bit 2 is
 * callbacks and bit 4 is a full invalidation.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter;

import app.binding.BindingAdaptersKt;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click2.IndexedClickListener;

import com.velvenia.pictroEdit.R;

import evdalin.EvdaLinEffect;
import evdalin.EvdaLinItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ClickableTextBinding extends TextItemBinding implements IndexedClickListener.ClickHandler
{
	public long dirtyFlags = -1L;

	@NonNull
	public final FrameLayout container;

	@Nullable
	public final IndexedClickListener clickHandler;

	public ClickableTextBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// No id map is passed, so both slots, the container at 0 and the text view at 1, are found
		// through the layout's binding tags.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 2, null, null ) );
	}

	private ClickableTextBinding( DataBindingComponent _bindingComponent, View _root, Object[] bindings )
	{
		super( _bindingComponent, _root, (AppCompatTextView) bindings[1] );
		this.container = (FrameLayout) bindings[0];
		this.container.setTag( null );
		this.textView.setTag( null );
		_root.setTag( R.id.dataBinding, this );
		// Created with this binding as handler and index 0. It is attached to the container on the
		// first rebind, when bit 4 is set.
		this.clickHandler = new IndexedClickListener( this, 0 );
		invalidateAll();
	}

	@Override
	public final void onIndexClick( int position )
	{
		// The position argument is not used. State and callbacks are read when this runs, so a new
		// listener needs no rebind to be used here, and a null item is passed on as is.
		EvdaLinItem item = state;
		CropEffectAdapter.SelectionListener listener = callbacks;
		boolean listeners0 = listener != null;
		if ( listeners0 )
		{
			listener.onFeatureSelected( item );
		}
	}

	@Override
	protected final void executeBindings()
	{
		long dirtyFlags;
		synchronized ( this )
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final EvdaLinItem state = this.state;
		// Bits 1 and 4 both require the text and selection to refresh. After the constructor the
		// flags are 4, and 4 & 5 is nonzero, so a null state yields name null and selected false.
		// A later setVariable(23, item) leaves only bit 1, which updates the text without
		// re-attaching the listener.
		long dirtyFlags0 = dirtyFlags & 5L;
		boolean onSelected = false;
		String name = null;
		if ( dirtyFlags0 != 0 )
		{
			EvdaLinEffect effectElement = null;
			if ( state != null )
			{
				onSelected = state.isSelected();
				effectElement = state.getEffectElement();
			}
			if ( effectElement != null )
			{
				name = effectElement.getName();
			}
		}
		if ( dirtyFlags0 != 0 )
		{
			BindingAdaptersKt.setSelected( this.container, onSelected );
			TextViewBindingAdapter.setText( this.textView, name );
		}
		if ( ( dirtyFlags & 4L ) != 0 )
		{
			this.container.setOnClickListener( this.clickHandler );
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized ( this )
		{
			if ( dirtyFlags == 0 ) return false;

			return true;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized ( this )
		{
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange( int i, Object obj, int i1 )
	{
		return false;
	}

	@Override
	public final boolean setVariable( int variableId, @Nullable Object value )
	{
		boolean variableSet = true;
		if ( 23 == variableId )
		{
			this.state = (EvdaLinItem) value;
			synchronized ( this )
			{
				dirtyFlags |= 1L;
			}
			notifyPropertyChanged( 23 );
			requestRebind();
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
		notifyPropertyChanged( 39 );
		requestRebind();
	}
}
