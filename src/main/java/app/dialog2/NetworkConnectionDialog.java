/*
 * Dialog built from a data-binding layout whose confirm and action buttons both just dismiss it.
 * Every dismissal ends by running the retry callback given to the constructor. That includes a
 * back-press cancel, since the dialog is cancellable and Dialog.cancel ends in dismiss. onCreate
 * inflates the layout, makes the window background transparent and wires both buttons.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.listing.binding.ButtonBaseBinding;

import com.velvenia.pictroEdit.R;


public final class NetworkConnectionDialog extends Dialog {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int defaultMode;
    public ButtonBaseBinding binding;
    public final Function0<Unit> onRetry;

    static {
        defaultMode = 0;
    }

    public NetworkConnectionDialog(final Context context, final Function0<Unit> onRetry) {
        super(context);
        this.onRetry = onRetry;
    }

    @Override
    public final void dismiss() {
        // The dialog closes before onRetry runs, and onRetry fires on every dismissal, not only on
        // a button tap.
        super.dismiss();
        this.onRetry.invoke();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        // Inflated with no parent, so setContentView below is what attaches the root to the dialog
        // window.
        final ButtonBaseBinding binding = DataBindingUtil.inflate(from, R.layout.layout_network_connection, null, false);
        final Window window = this.getWindow();
        if (window != null) {
            // Color value 0 is fully transparent, so only the layout's own background shows
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        this.binding = binding;
        this.setContentView(binding.getRoot());
        this.setCancelable(true);
        final ButtonBaseBinding binding2 = this.binding;
        if (binding2 != null) {
            final View view = binding2.confirmButton;
            if (view != null) {
                // Both buttons route through the overridden dismiss, so a tap on either one ends
                // in the same onRetry call.
                view.setOnClickListener(v -> dismiss());
            }
        }
        final ButtonBaseBinding binding3 = this.binding;
        if (binding3 != null) {
            final View actionButton = binding3.actionButton;
            if (actionButton != null) {
                actionButton.setOnClickListener(v -> dismiss());
            }
        }
    }
}
