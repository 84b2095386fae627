/*
 * Base for bindings whose layout exposes one Lottie animation view. Subclasses supply the view
 * from their mapped bindings, and the superclass gets zero observed fields.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBaseBinding(Object obj, View view, LottieAnimationView lottieAnimationView) {
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
    }
}
