/*
 * Value type for optional user and device ids plus user properties; only code in this module can
 * construct it.
 */
package app.analytics2

data class Identity internal constructor(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap()
)
