/*
 * Immutable model of one editor effect entry. thumbnail is typed Any?, and the asset loader fills
 * it with a drawable resource id or null.
 */
package action

data class EffectElementItem(

    override val id: Int,

    val tag: String,

    val name: String,

    val startColor: String? = null,

    val endColor: String? = null,

    val thumbnail: Any?,

    val category: String? = null,

    val asset: String? = null,

    // Follow : [EditAction]
    val action: EditAction,

    val actionData: String?,

    val featureTag: FeatureTag?,

    val superScript: String?,

    val superScriptColor: String?,
) : Identifiable
