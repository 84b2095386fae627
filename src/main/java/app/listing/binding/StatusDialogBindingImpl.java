/*
 * Concrete status-dialog binding that forwards item and handler to the included toolbar binding
 * and runs mAction when the action button is clicked. The dirty bits are 0x1 toolbar changed, 0x2
 * item, 0x4 action, 0x8 handler and 0x10 full refresh. executeBindings pushes only the changed
 * values into the toolbar and then runs the toolbar's own pending bindings, so one pass updates
 * both layers.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class StatusDialogBindingImpl extends StatusDialogBinding implements app.ui.click2.IndexedClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all. The view in slot 0 includes layout_bottombar, and its binding lands
        // in slot 2 as the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_bottombar"}, new int[] {2}, new int[] {R.layout.layout_bottombar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions fill slots 3 to 10 so that mapBindings can still find
        // them.
        sViewsWithIds.put(R.id.cvDialog, 3);
        sViewsWithIds.put(R.id.avAnimation, 4);
        sViewsWithIds.put(R.id.ivStatusImage, 5);
        sViewsWithIds.put(R.id.tvStatusText, 6);
        sViewsWithIds.put(R.id.tvStatusInfo, 7);
        sViewsWithIds.put(R.id.pbProgress, 8);
        sViewsWithIds.put(R.id.tvProgressText, 9);
        sViewsWithIds.put(R.id.tvOneTimeSetup, 10);
    }
    @Nullable
    public final app.ui.click2.IndexedClickListener mCallback3;
    public long m_dirtyFlags = -1L;

    public StatusDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StatusDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((com.google.android.material.button.MaterialButton) bindings[1]), ((app.listing.binding.EditorToolbarBinding) bindings[2])
        );
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is routed
        // up to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.click2.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            m_dirtyFlags = 0x10L;
        }
        // Invalidating the toolbar as well makes a full refresh redraw its title, faded state and
        // listeners, not only this layout's values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while its toolbar still has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            // Item has no setter here; the field is written directly, followed by the same steps a
            // setter takes.
            this.mItem = (app.menu.Titled) variable;
            synchronized(this) {
                m_dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
        else if (37 == variableId) {
            setAction((java.lang.Runnable) variable);
        }
        else if (26 == variableId) {
            setHandler((app.animation.NavigationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setHandler(@Nullable app.animation.NavigationListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            m_dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public final void setAction(@Nullable java.lang.Runnable Action) {
        this.mAction = Action;
        synchronized(this) {
            m_dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. A change with field id 0 sets bit 0x1 and returns true to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.listing.binding.EditorToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.listing.binding.EditorToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    m_dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = m_dirtyFlags;
            m_dirtyFlags = 0;
        }
        app.menu.Titled item = mItem;
        app.animation.NavigationListener handler = mHandler;

        // Mask 0x18 means handler or full refresh, and 0x12 means item or full refresh. Each
        // toolbar setter marks the toolbar dirty, and executeBindingsOn applies that in the same
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setHandler(handler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setItem(item);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void onIndexClick(int sourceId) {
        boolean actionJavaLangObjectNull = false;
        java.lang.Runnable action = mAction;

        // Reads mAction at click time, so a later setAction takes effect without a rebind; with no
        // action set, a click does nothing.
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {
            action.run();
        }
    }
}
