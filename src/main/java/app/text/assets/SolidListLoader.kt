package app.text.assets

import ai.prinolix.photoeditor.domain.models.Gradient
import ai.prinolix.photoeditor.text.data.model.CustomColor
import ai.prinolix.photoeditor.text.data.model.CustomSolidsJson
import android.content.Context
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.secrets.Secrets
import category.ColorCategory
import kotlinx.serialization.json.Json
import model.metadata.GradientMetadata

/** The solid colours of the bundled list ([Secrets.textSolidsJsonPath]) as colour list items. */
class SolidListLoader(private val context: Context, private val json: Json) {

    suspend fun loadSolids(category: ColorCategory): List<FeatureItem> =
        context.readAssetText(Secrets.textSolidsJsonPath)
            ?.let { json.decodeFromString(CustomSolidsJson.serializer(), it).solids }
            .orEmpty()
            .map { it.toColorItem(category) }
}

/** A colour list item: an image box whose metadata holds the colour's gradient. */
internal fun CustomColor.toColorItem(category: ColorCategory) = FeatureItem(
    type = EffectItemType.ImageBox,
    effectElement = FeatureEffect(
        category.name, "$type$id", "", GradientMetadata(Gradient(gradientColor.startColor, gradientColor.endColor))
    ),
)
