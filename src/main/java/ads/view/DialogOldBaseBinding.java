/*
 * Base binding for a two-button dialog that includes a NativeAdPlainBase ad layout and a dummy ad
 * layout as nested bindings. DialogOldBinding supplies the buttons and both included bindings from
 * its mapped view array.
 */
package ads.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdPlainBase;

public abstract class DialogOldBaseBinding extends ViewDataBinding {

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
    public final NativeAdPlainBase ctaOldLayout;

    @NonNull
    public final DummyAdBaseBinding dummyAdLayout;

    static {
        defaultFlags = 0;
    }

    public DialogOldBaseBinding(Object bindingComponent, View root, Button cancelButton,
            Button discardButton, NativeAdPlainBase ctaOldLayout,
            DummyAdBaseBinding dummyAdLayout) {
        // Reserves two observed local fields; DialogOldBinding routes changes from its two
        // included bindings through these in onFieldChange.
        super(bindingComponent, root, 2);
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.ctaOldLayout = ctaOldLayout;
        this.dummyAdLayout = dummyAdLayout;
    }

}
