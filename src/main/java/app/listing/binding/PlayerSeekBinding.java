/*
 * Abstract binding base for a seek strip with left, right and play image buttons and a SeekBar. It
 * stores a BooleanCallback as mState and a TaskbarContract as mSeekHandler, which subclasses set
 * through setState and setSeekHandler.
 */
package app.listing.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.animation.BooleanCallback;
import taskbar.TaskbarContract;

public abstract class PlayerSeekBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton leftButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton rightButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton playButton;
    @NonNull
    public final SeekBar seekBar;
    public BooleanCallback mState;
    public TaskbarContract mSeekHandler;

    public PlayerSeekBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageButton leftButton, androidx.appcompat.widget.AppCompatImageButton rightButton, androidx.appcompat.widget.AppCompatImageButton playButton, SeekBar seekBar) {
        // Reserves one observed-field slot for a subclass to track a single observable.
        super(_bindingComponent, _root, 1);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.playButton = playButton;
        this.seekBar = seekBar;
    }

    public abstract void setState(@Nullable BooleanCallback state);

    public abstract void setSeekHandler(@Nullable TaskbarContract seekHandler);
}
