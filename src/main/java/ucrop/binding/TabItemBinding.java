/*
 * Concrete tab binding that maps five views, keeps three of them through its base, and binds no
 * variables or expressions. Construction clears the container's binding tag, registers this
 * binding on the root view and schedules a rebind that only resets the dirty flag.
 */
package ucrop.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class TabItemBinding extends TabBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.tabIconView;
		viewIdMap.put( id, 1 );

		final int id0 = R.id.tabTextView;
		viewIdMap.put( id0, 2 );

		final int id1 = R.id.tabStateIndicator;
		viewIdMap.put( id1, 3 );

		final int id2 = R.id.tabAppliedIndicator;
		viewIdMap.put( id2, 4 );

	}

	public TabItemBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// Five slots: the container at 0, then tabIconView, tabTextView, tabStateIndicator and
		// tabAppliedIndicator at 1 to 4.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 5, null, viewIdMap ) );
	}

	private TabItemBinding( DataBindingComponent _bindingComponent, View _root, Object[] bindings )
	{
		// Slot 1 becomes tabIcon, slot 0 becomes tabContainer and slot 2 becomes tabText. The two
		// indicators in slots 3 and 4 are mapped but not kept, so callers that need them must find
		// them by id.
		super( _bindingComponent, _root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2] );
		this.tabContainer.setTag( null );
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
		boolean variableSet = true;

		return variableSet;
	}

}
