/*
 * Dialog button handler that closes the dialog and then runs the supplied callback, whatever
 * button index it is given.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0<Unit> onDismissed;

    public DismissClickListener(final Function0<Unit> onDismissed) {
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Dismiss comes first, so the callback always sees a closed dialog.
        dialogInterface.dismiss();
        this.onDismissed.invoke();
    }
}
