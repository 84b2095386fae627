/*
 * Gesture settings whose defaults name "mvpMatrix", disallow rotation and invert Y.
 */
package app.filter

data class AttachSurfaceGestures(
    val name: String = "mvpMatrix",
    val allowRotation: Boolean = false,
    val invertY: Boolean = true
)
