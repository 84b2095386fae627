/*
 * Base binding for a two-button dialog that also includes a call-to-action ad layout and a dummy
 * ad layout as nested bindings. DialogBinding supplies the buttons and both included bindings from
 * its mapped view array.
 */
package ads.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int defaultFlags;

    /**
     * Cancel button.
     */
    @NonNull
    public final Button cancelButton;

    /**
     * Discard button.
     */
    @NonNull
    public final Button discardButton;

    @NonNull
    public final NativeAdActionBase ctaLayout;

    @NonNull
    public final DummyAdBaseBinding dummyAdLayout;

    static {
        defaultFlags = 0;
    }

    public DialogBaseBinding(Object bindingComponent, View root, Button cancelButton,
            Button discardButton, NativeAdActionBase ctaLayout,
            DummyAdBaseBinding dummyAdLayout) {
        // Reserves two observed local fields; DialogBinding routes changes from its two included
        // bindings through these in onFieldChange.
        super(bindingComponent, root, 2);
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.ctaLayout = ctaLayout;
        this.dummyAdLayout = dummyAdLayout;
    }

}
