package app.dialog2;

import android.content.Context;

import androidx.appcompat.app.AlertController;

import app.dialog.AlertDialogBuilder;
import app.functions.Callback;
import app.lang.Unit;
import app.onboarding.coroutines.RetryAction;

import com.velvenia.pictroEdit.R;

public final class NoConnectionDialog {
    /**
     * Each button is added only when its listener is non-null. With both null, the dialog shows
     * only the title and message.
     */
    public static final AlertDialogBuilder build(final Context context, final Callback<Unit> dismissListener, final RetryAction retryAction) {
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        final AlertController.AlertParams params = builder.a;
        params.k = false;
        params.d = params.a.getText(R.string.no_connection_title);
        params.f = params.a.getText(R.string.no_connection_msg);
        if (dismissListener != null) {
            builder.setNegativeButton(R.string.close, new DismissClickListener(dismissListener));
        }
        if (retryAction != null) {
            // Kind 0 makes the listener dismiss the dialog and then invoke retryAction as a
            // Callback.
            builder.setPositiveButton(R.string.try_again, new DialogClickListener(retryAction, 0));
        }
        return builder;
    }
}
