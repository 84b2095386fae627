/*
 * Dialog button handler that, for kind 0, treats its target as a no-argument function, closes the
 * dialog and then runs the function; any other kind does nothing.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final Function0 callback = (Function0) target;
                // Dismissing first means the callback runs only after the dialog is already
                // closed.
                dialogInterface.dismiss();
                callback.invoke();
                return;
            }
        }
    }
}
