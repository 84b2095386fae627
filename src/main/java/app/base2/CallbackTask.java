/*
 * Wraps a callback as a named task: each execute call invokes the callback once and returns -1.
 */
package app.base2;

import app.functions.Callbacks;

import aw.Unit;

import app.functions.Function0;

/**
 * CallbackTask for executing its callback.
 */
public final class CallbackTask extends BaseTask {

    // *********************************************************************************************
    // PUBLIC PROPERTIES
    // *********************************************************************************************
    
    public final Function0<Unit> callback;
    
    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************
    
    public CallbackTask(String name, Callbacks.Callback callback) {
        super(name, true);
        this.callback = callback;
    }
    
    @Override
    public final long execute() {
        // Any exception thrown by the callback propagates out of execute.
        callback.invoke();
        // The result is fixed at -1, whatever the callback did.
        return -1L;
    }
}
