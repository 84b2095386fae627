/*
 * Click listener holding a TapCallback; a click only touches the callback through getClass, so
 * nothing on it is invoked.
 */
package app.taps;

import android.view.View;

public final class TapHandler implements View.OnClickListener {

    // *********************************************************************************************
    // PUBLIC PROPERTIES
    // *********************************************************************************************

    public final TapCallback callback;

    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************

    public TapHandler(TapCallback tapCallback) {
        callback = tapCallback;
    }

    /**
     * Declares no methods, so any object can serve as the callback.
     */
    public interface TapCallback {

    }

    @Override
    public final void onClick(View view) {
        // A null callback makes this throw NullPointerException on the first click.
        callback.getClass();
    }
}
