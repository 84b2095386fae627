/*
 * Gesture settings: a name plus rotation and Y-inversion flags.
 */
package app.editor.fragment

data class AttachSurfaceGestures(
    val name: String,
    val allowRotation: Boolean,
    val invertY: Boolean
)
