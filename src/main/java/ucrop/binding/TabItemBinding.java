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

/**
 * Tab item binding with no variables. It stores no data, and g() changes no views.
 */
public final class TabItemBinding extends TabBinding
{
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	public long dirtyFlags = -1L;

	/**
	 * Indexes 1–4 must match the bindings[] reads in the constructor. Index 0 is the root
	 * container and has no entry here.
	 */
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
		// Five slots: index 0 for the container plus the four mapped views at 1–4.
		final Object[] bindings = ViewDataBinding.p( _bindingComponent, _root, 5, null, viewIdMap );
		final AppCompatImageView tabAppliedIndicator = (AppCompatImageView) bindings[4];

		AppCompatImageView tabIcon = (AppCompatImageView) bindings[1];

		final ConstraintLayout tabContainer = (ConstraintLayout) bindings[0];

		final AppCompatImageView tabStateIndicator = (AppCompatImageView) bindings[3];

		AppCompatTextView tabText = (AppCompatTextView) bindings[2];
		super( _bindingComponent, _root, tabIcon, tabContainer, tabText );
		// Clears only the container's plain tag. The keyed R.id.dataBinding tag set next is stored
		// separately.
		this.tabContainer.setTag( null );
		// Lets code that holds only the root view look this binding up by that tag key.
		_root.setTag( R.id.dataBinding, this );
		// Marks the binding dirty, so l() reports pending work until g() clears the flags.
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
	 * Accepts any variable id and reports it as set, although nothing is stored.
	 */
	@Override
	public final boolean v( int variableId, @Nullable Object value )
	{
		boolean variableSet = true;

		return variableSet;
	}

}
