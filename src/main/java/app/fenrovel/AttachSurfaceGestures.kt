/*
 * Holds gesture options: name defaults to "mvpMatrix", no rotation, inverted Y.
 */
package app.fenrovel

data class AttachSurfaceGestures(
    val name: String = "mvpMatrix",
    val allowRotation: Boolean = false,
    val invertY: Boolean = true,
)
