/*
 * Gesture options that default to no name, no rotation and an uninverted Y axis.
 */
package app.backdrop.ui

data class AttachSurfaceGestures(
    val name: String? = null,
    val allowRotation: Boolean = false,
    val invertY: Boolean = false
)
