/*
 * Data holder with a nullable name and two gesture flags, both false by default.
 */
package app.adjust

data class AttachSurfaceGestures(
        val name: String? = null,
        val allowRotation: Boolean = false,
        val invertY: Boolean = false
)
