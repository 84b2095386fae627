/*
 * Concrete thumbnail binding that maps four views, hands the root and underline to its base, and
 * binds no variables or expressions. Construction clears the root's binding tag, registers this
 * binding on the root view and requests a rebind whose only effect is to clear the dirty flag.
 */
package ucrop.binding;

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

public final class FeatureThumbBinding extends ThumbBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	static
	{
		final int id = R.id.featureThumb;
		viewIdMap.put( id, 1 );

		final int id0 = R.id.thumbName;
		viewIdMap.put( id0, 2 );

		final int id1 = R.id.textUnderLine;
		viewIdMap.put( id1, 3 );

	}

	public FeatureThumbBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root
	)
	{
		// Four slots: the root at 0, then featureThumb, thumbName and textUnderLine at 1, 2 and 3
		// from the static id map.
		this( _bindingComponent, _root, ViewDataBinding.mapBindings( _bindingComponent, _root, 4, null, viewIdMap ) );
	}

	private FeatureThumbBinding
	(
		@Nullable final DataBindingComponent _bindingComponent,
		@NonNull final View _root,
		final Object[] bindings
	)
	{
		// Slot 3 becomes underline. The image and name views in slots 1 and 2 are cast, which
		// fails fast if the layout changes their types, but they are not stored.
		super( _bindingComponent, _root, (ConstraintLayout) bindings[0], (View) bindings[3] );
		final AppCompatImageView featureThumb = (AppCompatImageView) bindings[1];

		final TextView thumbName = (TextView) bindings[2];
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
