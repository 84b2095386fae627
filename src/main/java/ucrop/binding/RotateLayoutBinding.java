/*
 * Concrete rotate binding that maps five views and passes all of them to its base, and it binds no
 * variables or expressions. Construction clears the root's binding tag, registers this binding on
 * the root view and schedules a rebind that just clears the dirty flag.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.view.widget.HorizontalProgressWheelView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class RotateLayoutBinding extends RotateBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.textViewRotate;
		viewIdMap.put( id, 1 );

		final int id0 = R.id.rotateScrollWheel;
		viewIdMap.put( id0, 2 );

		final int id1 = R.id.rotateView;
		viewIdMap.put( id1, 3 );

		final int id2 = R.id.tvResetRotation;
		viewIdMap.put( id2, 4 );

	}

	public RotateLayoutBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// Five slots: the root at 0, then textViewRotate, rotateScrollWheel, rotateView and
		// tvResetRotation at 1 to 4.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 5, null, viewIdMap ) );
	}

	private RotateLayoutBinding( DataBindingComponent _bindingComponent, View _root, Object[] bindings )
	{
		// The base parameters are not in slot order: slot 2 goes to scrollWheel, slot 3 to
		// rotateIcon, slot 1 to rotateLabel and slot 4 to resetLabel. Reordering the id map
		// requires updating these indexes.
		super( _bindingComponent, _root, (ConstraintLayout) bindings[0], (HorizontalProgressWheelView) bindings[2], (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[4] );
		this.root.setTag( null );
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
