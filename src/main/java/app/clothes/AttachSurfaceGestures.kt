/*
 * Gesture options that default to no name, with allowRotation and invertY both false.
 */
package app.clothes

data class AttachSurfaceGestures(
    val name: String? = null,
    val allowRotation: Boolean = false,
    val invertY: Boolean = false
)
