/*
 * Abstract data-binding holder for a toolbar with two image buttons and a title. It keeps the
 * three views a concrete subclass passes in, along with the last item, handler and enabled flag
 * that subclass stores through the abstract setters.
 */
package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.animation.NavigationListener;
import app.menu.Titled;

public abstract class EditorToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton leftButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton rightButton;
    @NonNull
    public final TextView titleText;
    public Titled mItem;
    public NavigationListener mHandler;
    public boolean mEnabled;

    public EditorToolbarBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageButton leftButton, androidx.appcompat.widget.AppCompatImageButton rightButton, TextView titleText) {
        // The trailing 0 tells ViewDataBinding that this layout observes no observable fields, so
        // no local field ids exist.
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable Titled item);

    public abstract void setHandler(@Nullable NavigationListener handler);

    public abstract void setEnabled(boolean enabled);

    public boolean isEnabled() {
        return mEnabled;
    }
}
