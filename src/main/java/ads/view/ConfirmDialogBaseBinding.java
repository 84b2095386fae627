package ads.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;

/**
 * Same buttons and includes as DialogBaseBinding, plus title and message views.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    /**
     * Fixed at 0 and not read in this class.
     */
    public static final int defaultFlags;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button discardButton;

    @NonNull
    public final NativeAdActionBase ctaLayout;

    @NonNull
    public final DummyAdBaseBinding dummyAdLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    static {
        defaultFlags = 0;
    }

    public ConfirmDialogBaseBinding(Object bindingComponent, View root, Button cancelButton,
            Button discardButton, NativeAdActionBase ctaLayout,
            DummyAdBaseBinding dummyAdLayout, TextView titleText, TextView messageText) {
        // Passes 2, as DialogBaseBinding does for the same two included bindings.
        super(root, 2, bindingComponent);
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.ctaLayout = ctaLayout;
        this.dummyAdLayout = dummyAdLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
