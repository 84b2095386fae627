/*
 * Declares the views and bound variables for a carousel card that shows a video player. The
 * variables are the item, a click listener, a player-callback object and an int position. Each
 * variable has an abstract setter that the concrete binding class implements. The constructor only
 * records the six views it receives, including the StyledPlayerView. The static inflate method is
 * the entry point for creating a card from its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselVideoItemBinding extends ViewDataBinding {
    public app.carousel.CarouselAdapter.CarouselItemListener listener;
    public ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem item;
    public app.media.PlayerCallbacks playerState;
    /**
     * A plain int, so it reads 0 until something assigns it.
     */
    public int position;


    public CarouselVideoItemBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton actionButton,
        com.google.android.exoplayer2.ui.StyledPlayerView playerView,
        androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.appcompat.widget.AppCompatTextView titleView,
        androidx.appcompat.widget.AppCompatImageView imageView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // Registers no observable fields with the base class. Each view argument is stored once in
        // its matching final field.
        super( _bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.playerView = playerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
    public abstract void setListener(@Nullable app.carousel.CarouselAdapter.CarouselItemListener Listener);

    public abstract void setItem(@Nullable ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem Item);

    public abstract void setPlayerState(@Nullable app.media.PlayerCallbacks PlayerState);

    /**
     * Takes a primitive int, so there is no null position the way there is for the object-typed
     * setters.
     */
    public abstract void setPosition(int Position);

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public static final int NO_INDEX = 0;

    @NonNull
    public static CarouselVideoItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the video card layout and returns the binding object the data binding library
        // creates for it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.carousel_video_item_layout, root, attachToRoot);
    }
}
