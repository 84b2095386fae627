/*
 * Holds three optional settings, each with its own default value.
 */
package app.solmevia.handlers

internal data class AttachSurfaceGestures(
  val name: String? = null,
  val allowRotation: Boolean = false,
  val invertY: Boolean = false
)
