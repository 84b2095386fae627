package app.filter

import androidx.lifecycle.Observer
import app.animation.NavigationEvent

/** A handler of LiveData values: observes them directly, or through an EventObserver. */
interface Subscriber<T> : Observer<T>, (T) -> Unit {
    override fun onChanged(value: T) = invoke(value)
}

/** An action of no argument. */
typealias NoValueFun = () -> Unit

/** Handles a navigation event of the bottom bar (close with or without a warning). */
typealias NavigateFromBottomBar = (NavigationEvent) -> Unit

/** The gesture set-up the filter view model asks the GL view for. */
typealias ProcessTask = AttachSurfaceGestures
