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

/**
 * Wraps the crop list layout. It carries no variables, so its views are never rebound from data.
 */
public final class CropRecyclerBinding extends RecyclerBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * Starts with every bit set. The constructor's n() call replaces this with 1.
	 */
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
		// Two slots: index 0 for the root layout and index 1 for the recycler mapped above.
		final Object[] bindings = ViewDataBinding.p( _bindingComponent, _root, 2, null, viewIdMap );
		final RecyclerView recyclerView = (RecyclerView) bindings[1];

		final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
		super( _bindingComponent, _root, recyclerView );
		rootView.setTag( null );
		_root.setTag( R.id.dataBinding, this );
		n();
	}

	@Override
	public final void g()
	{
		synchronized ( this )
		{
			dirtyFlags = 0;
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
			dirtyFlags = 1;
		}
		s();
	}

	@Override
	public final boolean q( int i, int i1, Object obj )
	{
		return false;
	}

	/**
	 * Returns true for every id without storing the value.
	 */
	@Override
	public final boolean v( int variableId, @Nullable Object value )
	{
		boolean variableSet = true;

		return variableSet;
	}

}
