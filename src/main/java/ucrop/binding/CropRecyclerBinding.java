/*
 * Concrete binding for a layout whose root holds a recycler view found by id, and it binds no
 * variables or expressions. Construction maps the views, clears the root's binding tag, registers
 * this binding on the root view and schedules one rebind that only clears the dirty flag.
 */
package ucrop.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class CropRecyclerBinding extends RecyclerBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.cropRecycler;
		viewIdMap.put( id, 1 );
	}

	public CropRecyclerBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// Two slots: the root at index 0 and the view with id cropRecycler at index 1, as set by
		// the static id map.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 2, null, viewIdMap ) );
	}

	private CropRecyclerBinding( DataBindingComponent _bindingComponent, View _root, Object[] bindings )
	{
		super( _bindingComponent, _root, (RecyclerView) bindings[1] );
		( (ConstraintLayout) bindings[0] ).setTag( null );
		_root.setTag( R.id.dataBinding, this );
		invalidateAll();
	}

	@Override
	protected final void executeBindings()
	{
		synchronized ( this )
		{
			dirtyFlags = 0;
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
			dirtyFlags = 1;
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
		// Accepts any id and reports it as set without storing the value.
		boolean variableSet = true;

		return variableSet;
	}

}
