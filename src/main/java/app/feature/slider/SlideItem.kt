/*
 * One slide's image resource, feature key, title and optional tint.
 */
package app.feature.slider

data class SlideItem(
    val image: Int,
    val feature: String,
    val title: String,
    val tint: Int?
)
