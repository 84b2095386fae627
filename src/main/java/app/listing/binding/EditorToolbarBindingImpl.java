/*
 * Concrete toolbar binding that turns the item, enabled flag and handler into view state. Each
 * setter stores its value, ORs in one dirty bit (item 0x1, enabled 0x2, handler 0x4) and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and touches only the
 * views whose bits are set, with 0x8 meaning a full refresh. Button clicks come back through
 * onIndexClick and go to whatever handler is current at click time.
 */
package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class EditorToolbarBindingImpl extends EditorToolbarBinding implements app.ui.click2.IndexedClickListener.ClickHandler {
    @Nullable
    public final app.ui.click2.IndexedClickListener mCallback2;
    @Nullable
    public final app.ui.click2.IndexedClickListener mCallback1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x8;
     * executeBindings resets it to 0.
     */
    public long m_dirtyFlags = -1L;

    public EditorToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by binding index: 0 the root layout, 1 the right
        // button, 2 the title, 3 the left button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private EditorToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatImageButton) bindings[3]), ((androidx.appcompat.widget.AppCompatImageButton) bindings[1]), ((TextView) bindings[2])
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click2.IndexedClickListener(this, 2);
        mCallback1 = new app.ui.click2.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks 0x9 and 0xa in executeBindings include 0x8, so a full refresh reapplies
            // the title, the faded state and the click listeners.
            m_dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (m_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43, 21 and 26 are the binding ids for item, enabled and handler; any other id returns
        // false so the caller learns this layout lacks it.
        if (43 == variableId) {
            setItem((app.menu.Titled) variable);
        }
        else if (21 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setHandler((app.animation.NavigationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.menu.Titled Item) {
        this.mItem = Item;
        synchronized(this) {
            m_dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable app.animation.NavigationListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            m_dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            m_dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        boolean enabled = mEnabled;
        boolean enabledInv1 = false;
        int itemTitle = 0;

        // Mask 0x9 is the item bit or the full-refresh bit. getTitle returns an int, which setText
        // below takes as a string resource id; a null item leaves it at 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Mask 0xa is the enabled bit or the full-refresh bit; the value is inverted, so enabled
        // true passes false to setButtonEnabledFaded for the left button.
        if ((dirtyFlags & 0xaL) != 0) {
                // read !enabled
                enabledInv1 = !enabled;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            app.binding.BindingAdaptersKt.setButtonEnabledFaded(this.leftButton, enabledInv1);
        }
        // Listeners are attached only on a full refresh because the two callback objects are fixed
        // at construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftButton.setOnClickListener(mCallback2);
            this.rightButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setText(itemTitle);
        }
    }

    @Override
    public final void onIndexClick(int sourceId) {
        boolean handlerJavaLangObjectNull = false;
        app.animation.NavigationListener handler = mHandler;

        // Reads mHandler at click time, so a handler set later still receives clicks, and with
        // none set a click does nothing. Index 1 raises ShowWarningDialog; index 2 calls
        // onDismiss.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    handler.onNavigationEvent(app.animation.NavigationEvent.ShowWarningDialog);
                    break;
                }
                case 2: {
                    handler.onDismiss();
                    break;
                }
        }
        }
    }
}
