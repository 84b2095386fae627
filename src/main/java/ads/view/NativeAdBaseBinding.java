/*
 * Base binding for a native ad layout. It keeps direct references to the ad's content views, a
 * close control with its card, a counter text and the root NativeAdView that holds them.
 * NativeAdBinding fills every field from its mapped view array, and nothing is observed.
 */
package ads.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public static final int defaultFlags;

    /**
     * Call-to-action button.
     */
    @NonNull
    public final MaterialButton ctaButton;

    /**
     * Headline TextView.
     */
    @NonNull
    public final TextView headlineText;

    /**
     * Ad icon ImageView.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * FrameLayout for the ad options view.
     */
    @NonNull
    public final FrameLayout nativeAdOptionFrame;

    /**
     * Card for close button.
     */
    @NonNull
    public final CardView closeCard;

    /**
     * Close Ad ImageView.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Media view of the ad.
     */
    @NonNull
    public final MediaView mediaView;

    /**
     * Custom layout for native ad.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Counter TextView.
     */
    @NonNull
    public final TextView tvCounter;

    static {
        defaultFlags = 0;
    }

    /**
     * The parameter order is not the slot order: NativeAdBinding passes slots 10, 9, 8, 5, 2, 4,
     * 1, 0 and 3, in that order.
     */
    public NativeAdBaseBinding(Object bindingComponent, View root, MaterialButton ctaButton,
            TextView headlineText, ImageView iconImage, FrameLayout nativeAdOptionFrame,
            CardView closeCard, ImageView closeImage, MediaView mediaView,
            NativeAdView nativeAdView, TextView tvCounter) {
        // Passes zero as the observed local field count; every field here is a plain view
        // reference set once in this constructor.
        super(bindingComponent, root, 0);
        this.ctaButton = ctaButton;
        this.headlineText = headlineText;
        this.iconImage = iconImage;
        this.nativeAdOptionFrame = nativeAdOptionFrame;
        this.closeCard = closeCard;
        this.closeImage = closeImage;
        this.mediaView = mediaView;
        // nativeAdView is the layout root, slot 0 in NativeAdBinding's mapped array, and so the
        // parent of the other views.
        this.nativeAdView = nativeAdView;
        this.tvCounter = tvCounter;
    }

}
