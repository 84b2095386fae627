/*
 * Builds, but does not show, a non-cancellable alert about lost connectivity. Each button is added
 * only when its callback is non-null, and both buttons close the dialog before running their
 * callback.
 */
package app.dialog2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.velvenia.pictroEdit.R;

public final class NoConnectionDialog {
    public static final AlertDialog.Builder build(final Context context, final Function0<Unit> dismissListener, final Function0<Unit> retryAction) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Not cancellable, so if both callbacks are null the dialog has no button and back
                // press cannot close it.
                builder.setCancelable(false);
        builder.setTitle(R.string.no_connection_title);
        builder.setMessage(R.string.no_connection_msg);
        if (dismissListener != null) {
            builder.setNegativeButton(R.string.close, new DismissClickListener(dismissListener));
        }
        if (retryAction != null) {
            builder.setPositiveButton(R.string.try_again, new DialogClickListener(retryAction, 0));
        }
        return builder;
    }
}
