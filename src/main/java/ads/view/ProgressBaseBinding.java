/*
 * Base binding for a progress dialog with a linear progress indicator, a title text and two
 * included ad layouts of different binding types inside a LinearLayout. ProgressDialogBinding
 * supplies all these fields from its mapped view array.
 */
package ads.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ads.binding.NativeAdActionBase;
import app.ads.binding.NativeAdPlainBase;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    /**
     * Container of the included ad layouts.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NativeAdActionBase ctaLayout;

    @NonNull
    public final NativeAdPlainBase ctaOldLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * Title text of the progress dialog.
     */
    @NonNull
    public final TextView waitText;

    public ProgressBaseBinding(Object bindingComponent, View root, LinearLayout rootLayout,
            NativeAdActionBase ctaLayout, NativeAdPlainBase ctaOldLayout,
            LinearProgressIndicator progressBar, TextView waitText) {
        // Reserves two observed local fields, which ProgressDialogBinding uses for its two
        // included bindings in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.ctaLayout = ctaLayout;
        this.ctaOldLayout = ctaOldLayout;
        this.progressBar = progressBar;
        this.waitText = waitText;
    }

}
