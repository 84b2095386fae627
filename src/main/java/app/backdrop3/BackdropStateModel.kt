/*
 * Combines optional backdrop, custom, stroke and shadow states; by default none is set, blur is 0
 * and opacity is 100.
 */
package app.backdrop3

data class BackdropStateModel(
    val backdrop: BackdropFeatureState? = null,
    val custom: CustomBackdropFeatureState? = null,
    val strokeState: BackdropStrokeState? = null,
    val shadowState: BackdropShadowState? = null,
    val blur: Int = 0,
    val opacity: Int = 100
)
