/*
 * Holds one analytics event: a type name plus optional event and user property maps.
 */
package app.analytics2

internal data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?
)
