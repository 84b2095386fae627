/*
 * Exposes a boolean flag as LiveData of Event, with a reset2 call.
 */
package app.flow2

import androidx.lifecycle.LiveData
import app.framework.utils.Event

interface FlagSource {

    val liveState: LiveData<Event<Boolean>>

    fun reset2()
}
