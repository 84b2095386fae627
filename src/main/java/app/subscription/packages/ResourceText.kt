/*
 * A string resource id paired with its format arguments, given as strings.
 */
package app.subscription.packages

data class ResourceText(
    val stringResource: Int,
    val params: List<String>
)
