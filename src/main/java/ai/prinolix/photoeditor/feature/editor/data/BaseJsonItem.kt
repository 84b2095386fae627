/*
 * Holds one serializable list entry: display text, tag and thumbnail, plus an EditAction with its
 * string payload.
 */
package ai.prinolix.photoeditor.feature.editor.data

import action.EditAction
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so JSON input may omit them.
 */
@Serializable
data class BaseJsonItem(
    val id: Int,
    val name: String,
    val tag: String,
    val thumbnail: String,
    val superScript: String? = null,
    val superScriptColor: String? = null,
    val action : EditAction,
    val actionData : String,
    val featureTag : String? = null
)
