/*
 * Click listener holding a ClickCallback; a click only touches the callback through getClass, so
 * nothing on it is invoked.
 */
package app.clicks;

import android.view.View;

public final class ViewClickHandler implements View.OnClickListener {

    // *********************************************************************************************
    // PUBLIC PROPERTIES
    // *********************************************************************************************
    
    public final ClickCallback callback;
    
    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************
    
    public ViewClickHandler(ClickCallback clickCallback) {
        callback = clickCallback;
    }
    
    /**
     * Declares no methods, so any object can serve as the callback.
     */
    public interface ClickCallback {
    
    }
    
    @Override
    public final void onClick(View view) {
        // getClass on a null callback throws NullPointerException, so a handler built with null
        // fails on its first click.
        callback.getClass();
    }
}
