/*
 * Holds whether a text border is on, its color and its width.
 */
package colorborder

data class BorderState(
    val isEnabled: Boolean = false,
    val color: String = "#FFFFFF",
    val width: Int = 0
)
