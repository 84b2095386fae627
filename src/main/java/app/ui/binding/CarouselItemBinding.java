/*
 * Declares the typed views and bound variables for one carousel card, plus a factory that inflates
 * the card layout through the data binding library. Callers create a card with inflate and then
 * supply its data with setItem. setItem is abstract, so the binding logic comes from the concrete
 * binding class that DataBindingUtil returns for the layout. The six views are handed in by that
 * class and stored once in final fields, so they stay fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselItemBinding extends ViewDataBinding {
    /**
     * Public mutable variables for the card's data and its click listener.
     */
    public ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem item;
    public app.carousel.CarouselAdapter.CarouselItemListener listener;


    /**
     * Passes 0 as the local field count, so this base class tracks no observable fields itself.
     * The argument named textView1 is stored as titleView.
     */
    public CarouselItemBinding(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.appcompat.widget.AppCompatImageView imageView,
        androidx.appcompat.widget.AppCompatTextView subtitleView,
        androidx.appcompat.widget.AppCompatTextView textView1,
        androidx.appcompat.widget.AppCompatImageView closeIcon,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super( _bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = textView1;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public static final int NO_INDEX = 0;

    public abstract void setItem(@Nullable ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem item);

    @NonNull
    public static CarouselItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for the card layout. With attachToRoot true
        // the inflated view is added to root; otherwise root only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.carousel_item_layout, root, attachToRoot);
    }
}
