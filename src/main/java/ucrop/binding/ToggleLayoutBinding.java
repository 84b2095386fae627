/*
 * Concrete flip-control binding that maps seven views and binds no variables or expressions.
 * Construction clears the root's binding tag, registers this binding on the root view and
 * schedules a rebind. executeBindings only resets the dirty flag, so hasPendingBindings reports
 * true until that first rebind runs.
 */
package ucrop.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

public final class ToggleLayoutBinding extends ToggleBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.tvHorizontalParent;
		viewIdMap.put( id, 1 );

		final int id0 = R.id.tvHorizontal;
		viewIdMap.put( id0, 2 );

		final int id1 = R.id.horizontalStateIndicator;
		viewIdMap.put( id1, 3 );

		final int id2 = R.id.tvVerticalParent;
		viewIdMap.put( id2, 4 );

		final int id3 = R.id.tvVertical;
		viewIdMap.put( id3, 5 );

		final int id4 = R.id.verticalStateIndicator;
		viewIdMap.put( id4, 6 );

	}

	public ToggleLayoutBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// The id map puts tvHorizontalParent, tvHorizontal, horizontalStateIndicator,
		// tvVerticalParent, tvVertical and verticalStateIndicator at slots 1 to 6.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 7, null, viewIdMap ) );
	}

	// Seven slots: index 0 for the root plus the six mapped ids. The horizontal indicator becomes
	// iconView and the vertical indicator becomes stateIcon; the two parent layouts are not kept.
	private ToggleLayoutBinding( DataBindingComponent _bindingComponent, View _root, Object[] bindings )
	{
		// The button arguments come from slots 2 and 5, so firstButton is tvHorizontal and
		// secondButton is tvVertical.
		super( _bindingComponent, _root, (AppCompatImageView) bindings[3], (MaterialButton) bindings[2], (MaterialButton) bindings[5], (AppCompatImageView) bindings[6] );
		( (ConstraintLayout) bindings[0] ).setTag( null );
		_root.setTag( R.id.dataBinding, this );
		// The dirty flag starts at -1 from its initializer, and invalidateAll replaces it with 1
		// before scheduling the rebind.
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
