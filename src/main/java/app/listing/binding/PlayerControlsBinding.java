/*
 * Abstract binding base for a control strip with previous, play, next and close image buttons
 * inside a linear layout, plus a DrawEraseActions controller that a subclass receives through
 * setController.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import editor.drawerase.DrawEraseActions;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton prevButton;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat controlsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton playButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton nextButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public DrawEraseActions mController;

    public PlayerControlsBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageButton prevButton, androidx.appcompat.widget.LinearLayoutCompat controlsLayout, androidx.appcompat.widget.AppCompatImageButton playButton, androidx.appcompat.widget.AppCompatImageButton nextButton, androidx.appcompat.widget.AppCompatImageButton closeButton) {
        // Passing 1 to ViewDataBinding reserves one observed-field slot, which a subclass can use
        // to watch one observable and react in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.prevButton = prevButton;
        this.controlsLayout = controlsLayout;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
    }

    public abstract void setController(@Nullable DrawEraseActions controller);
}
