/*
 * Base binding that holds the views of the loading card, so that subclasses can fill them in from
 * the inflated layout. It only stores the references passed to its constructor.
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

/**
 * The "Processing..." card of layout_loading_dialog: progress bar, text, the native-ad call to
 * action and the placeholder shown where no ad is.
 */
public abstract class DummyLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NativeAdActionBase ctaLayout;

    @NonNull
    public final NativeAdPlainBase ctaOldLayout;

    @NonNull
    public final DummyAdBaseBinding dummyAdLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView waitText;

    public DummyLoadingBinding(Object bindingComponent, View root, LinearLayout rootLayout,
            NativeAdActionBase ctaLayout, NativeAdPlainBase ctaOldLayout, DummyAdBaseBinding dummyAdLayout,
            LinearProgressIndicator progressBar, TextView waitText) {
        // 3 is the count of local fields that the data-binding base class tracks for change
        // listeners.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.ctaLayout = ctaLayout;
        this.ctaOldLayout = ctaOldLayout;
        this.dummyAdLayout = dummyAdLayout;
        this.progressBar = progressBar;
        this.waitText = waitText;
    }
}
