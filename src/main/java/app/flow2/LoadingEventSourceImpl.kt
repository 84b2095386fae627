/*
 * Exposes a LiveData of Event values. Each reset2 call posts a new Event(true) through postValue,
 * so reset2 may be called from any thread.
 */
package app.flow2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.framework.utils.Event

class LoadingEventSourceImpl : FlagSource {

    private val liveData = MutableLiveData<Event<Boolean>>()

    override fun reset2() {
        liveData.postValue(Event(true))
    }

    override val liveState: LiveData<Event<Boolean>>
        get() = liveData
}
