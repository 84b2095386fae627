/*
 * Gives the message to show for a result: an Error's message, or "No media files found" for an
 * empty Success. Any other case yields null.
 */
package app.ui.listeners

import app.slider.Resource

object ErrorMessageMapper : (Resource<*>) -> String? {
    override fun invoke(data: Resource<*>): String? {
        return when (data) {
            is Resource.Error ->
                data.message
            is Resource.Success ->
                if ((data.data as List<*>).isEmpty()) "No media files found" else null
            else -> null
        }
    }
}
