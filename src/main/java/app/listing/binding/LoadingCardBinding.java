/*
 * Abstract binding base for a loading card that holds a card view, a Lottie animation view and a
 * message text view. The message string lives in mText and reaches the view through the subclass's
 * setText.
 */
package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingView;
    @NonNull
    public final TextView messageText;
    public String mText;

    public LoadingCardBinding(Object _bindingComponent, View _root, androidx.cardview.widget.CardView cardView, com.airbnb.lottie.LottieAnimationView loadingView, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.loadingView = loadingView;
        this.messageText = messageText;
    }

    public abstract void setText(@Nullable String text);
}
