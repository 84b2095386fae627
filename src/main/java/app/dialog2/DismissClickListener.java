package app.dialog2;

import android.content.DialogInterface;

import app.functions.Callback;
import app.lang.Unit;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Callback<Unit> onDismissed;

    public DismissClickListener(final Callback<Unit> onDismissed) {
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The button index n is ignored. The dialog is dismissed first, and onDismissed runs after
        // that.
        dialogInterface.dismiss();
        this.onDismissed.invoke();
    }
}
