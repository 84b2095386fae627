/*
 * Abstract contract for a contextual action mode: subclasses own the title, subtitle, custom view
 * and menu, and report lifecycle steps to an ActionModeCallback. The two public fields,
 * titleOptional and tag, are plain state any holder may set; each subclass decides whether its
 * getters read them.
 */
package actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {

    public boolean titleOptional;
    public Object tag;

    /**
     * Receives the create, prepare, item-click and destroy steps of a mode; every boolean result
     * comes from the implementer.
     */
    public interface ActionModeCallback {
        void onDestroyActionMode(ActionMode mode);

        boolean onCreateActionMode(ActionMode mode, MenuBuilder menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);
    }

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract CharSequence getTitle();

    public abstract void setTitleOptional(boolean optional);

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract void invalidate();

    public abstract void finish();

    public abstract MenuBuilder getMenu();

    public abstract boolean isTitleOptional();

    public abstract MenuInflater getMenuInflater();
}
