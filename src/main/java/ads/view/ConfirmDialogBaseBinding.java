/*
 * Base binding for a dialog with title and message texts, cancel and discard buttons, and two
 * included ad layouts held as nested bindings. A concrete subclass fills these fields from its
 * mapped views. The static inflate method builds the binding for layout_error_dialog with the
 * default binding component.
 */
package ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;

import com.velvenia.pictroEdit.R;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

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
        // Reserves two observed local fields in the data binding base class, one more than zero
        // for each included binding held here.
        super(bindingComponent, root, 2);
        this.cancelButton = cancelButton;
        this.discardButton = discardButton;
        this.ctaLayout = ctaLayout;
        this.dummyAdLayout = dummyAdLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static ConfirmDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToParent false, so the returned root is not
        // attached to any view group. The layout inflated is layout_error_dialog, whatever the
        // calling context.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_error_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }

}
