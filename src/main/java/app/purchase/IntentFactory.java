/*
 * Contract for building a PendingIntent from a given Context.
 */
package app.purchase;

import android.app.PendingIntent;
import android.content.Context;

public interface IntentFactory {

    PendingIntent createPendingIntent(Context context);
}
