/*
 * Interface offering LiveData of Event-wrapped booleans plus a reset2 call.
 */
package app.flow2;

import androidx.lifecycle.LiveData;

import app.framework.utils.Event;

public interface FlagSource {

    LiveData<Event<Boolean>> getLiveState();

    void reset2();
}
