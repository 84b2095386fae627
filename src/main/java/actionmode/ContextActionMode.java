/*
 * Concrete action mode that shows its title, subtitle and custom view in an ActionBarContextView
 * and keeps its own MenuBuilder. Menu item clicks and menu mode changes come back through
 * MenuBuilder.Callback and are passed to the ActionModeCallback, with a mode change re-running the
 * prepare step. finish sends the destroy step once.
 */
package actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionMode implements MenuBuilder.Callback {

    public final ActionBarContextView contextView;
    public final Context context;
    public WeakReference<View> customViewRef;
    public final MenuBuilder menu;
    public final ActionModeCallback callback;
    public boolean finished;

    public ContextActionMode(@NonNull Context context, @NonNull ActionBarContextView contextView, @NonNull ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu is built on the context view's context, and 1 is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM, the default for items added later.
        this.menu = new MenuBuilder(contextView.getContext())
                .setDefaultShowAsAction(1);
        this.menu.e = this;
    }

    @Override
    public final boolean onMenuItemSelected(@NonNull MenuBuilder v, @NonNull MenuItem item) {
        // Whatever the callback returns is reported to the menu as whether the click was handled.
        return callback.onActionItemClicked(ContextActionMode.this, item);
    }

    @Override
    public final void onMenuModeChange(@NonNull MenuBuilder menu) {
        // A change of menu mode re-runs onPrepareActionMode through invalidate.
        invalidate();
        final ActionMenuPresenter mActionMenuPresenter = this.contextView.f;
        if (mActionMenuPresenter != null && mActionMenuPresenter.n()) {
            return;
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitle(int resId) {
        // String resources resolve through the constructor's context, not the context view's.
        setTitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        titleOptional = optional;
        contextView.setTitleOptional(optional);
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView can return null once nothing else holds
        // the view; a null view clears the reference.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public final void invalidate() {
        final MenuBuilder menu = this.menu;
        // The boolean returned by onPrepareActionMode is ignored.
        callback.onPrepareActionMode(ContextActionMode.this, menu);
    }

    @Override
    public final void finish() {
        // The flag makes finish idempotent: onDestroyActionMode runs on the first call only, and
        // nothing in this class resets it.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.u;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call builds a new inflater on the context view's context.
        return new ActionMenuInflater(contextView.getContext());
    }
}
