package app.carousel.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the carousel list layout (carousel_layout): the list itself is found by id, the base
 * holds no views and observes no fields.
 */
public abstract class BaseCarouselBinding extends ViewDataBinding {
    public BaseCarouselBinding(Object component, View root) {
        super(component, root, 0);
    }
}
