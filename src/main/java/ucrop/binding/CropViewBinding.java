/*
 * Concrete crop view binding that maps four views, passes the frame and root to its base, and
 * binds no variables. Construction clears the root's binding tag, registers this binding on the
 * root view and schedules a rebind. executeBindings only clears the dirty flag, so
 * hasPendingBindings stays true until that first rebind runs.
 */
package ucrop.binding;

import ai.prinolix.photoeditor.ucrop.view.UCropView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class CropViewBinding extends CropFrameBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.blurView;
		viewIdMap.put( id, 1 );

		final int id0 = R.id.ucrop_frame;
		viewIdMap.put( id0, 2 );

		final int id1 = R.id.ucrop;
		viewIdMap.put( id1, 3 );

	}

	public CropViewBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// Four slots: the root at 0, and the ids blurView, ucrop_frame and ucrop at 1, 2 and 3.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 4, null, viewIdMap ) );
	}

	private CropViewBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root,
		final Object[] bindings
	)
	{
		// Slot 2 becomes frame and slot 0 becomes root. Slots 1 and 3 are cast, which fails fast
		// if the layout changes their types, but are not kept in fields.
		super( _bindingComponent, _root, (FrameLayout) bindings[2], (RelativeLayout) bindings[0] );
		final ImageView blurView = (ImageView) bindings[1];

		final UCropView ucrop = (UCropView) bindings[3];

		this.root.setTag( null );
		_root.setTag( R.id.dataBinding, this );
		invalidateAll();
	}

	@Override
	public final void executeBindings()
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
