/*
 * Concrete TextBinding whose constructor maps two slots, the root FrameLayout and the text view
 * found by the text_header id, and binds nothing: invalidateAll sets one dirty bit and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class TextHeaderBinding extends TextBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    @NonNull
    public final FrameLayout frameLayout;

    static
    {
        // The text view has no binding tag, so it is found by id and placed in slot 1.
        viewIds.put(R.id.text_header, 1);
    }

    public TextHeaderBinding(@Nullable DataBindingComponent componentContext, @NonNull View binding) {
        // Maps the view tree once and hands the array to the private constructor, since the super
        // call needs the text view from slot 1.
        this(componentContext, binding, mapBindings(componentContext, binding, 2, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private TextHeaderBinding(@Nullable DataBindingComponent componentContext, @NonNull View binding, Object[] viewBindings) {
        super(componentContext, binding, (AppCompatTextView) viewBindings[1]);
        dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) viewBindings[0];
        this.frameLayout.setTag(null);
        binding.setTag(R.id.dataBinding, this);
        // Sets flags to 1, replacing the -1 above, so a pending binding is reported until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int position, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object object) {
        // Any id returns true and nothing is stored.
        return true;
    }
}
