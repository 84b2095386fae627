/*
 * Wraps the given list, unchanged, in a new Event.
 */
package app.fit.jobs

import app.framework.utils.Event

object ListResultMapper : (List<*>) -> Event<List<*>> {
    override operator fun invoke(it: List<*>): Event<List<*>> = Event(it)
}
