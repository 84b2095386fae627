/*
 * Builds the list of editor effect entries from a JSON file bundled in the app's assets. load
 * reads the whole asset as UTF-8 text, decodes it into ElementJsonList, and maps each decoded
 * element to an EffectElementItem in file order. While mapping, it turns the element's feature tag
 * into a FeatureTag based on the current subscription state, replaces the name with a localized
 * string resource, and replaces the thumbnail key with a drawable resource id. It takes no input.
 */
package action

import ai.prinolix.photoeditor.feature.editor.data.ElementJsonList
import android.content.Context
import com.velvenia.pictroEdit.R
import java.io.IOException
import java.util.Locale
import kotlinx.serialization.json.Json
import app.preferences.PurchasePreferences
import provider.DataProvider
import app.secrets.Secrets

class AssetEffectDataSource(
    private val context: Context,
    private val purchasePreferences: PurchasePreferences,
) : DataProvider<Void?, List<EffectElementItem>> {

    /**
     * The result holds one item per JSON element, in file order. Decoding errors from a malformed
     * file are not caught here and reach the caller.
     */
    override suspend fun load(input: Void?): List<EffectElementItem> {

        // A missing or unreadable asset yields an empty list.
        val data = try {
            context.assets.open(Secrets.ASSETS_JSON)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return emptyList()

        val json = Json.decodeFromString(ElementJsonList.serializer(), data)

        return json.elements.map { element ->
            // null means no tag is shown
            val status = when (element.featureTag) {
                "try" -> if (!purchasePreferences.isSubscribed()) FeatureTag.Try else null
                "new" -> FeatureTag.New
                else -> null
            }

            // The name is lowercased before matching, so "Sky" and "SKY" both resolve to
            // R.string.sky. Any other name becomes the literal text "null".
            val name = element.name.lowercase(Locale.getDefault()).let {
                when (it) {
                    "enhance" -> context.getString(R.string.enhance)
                    "filters" -> context.getString(R.string.filters)
                    "backdrop" -> context.getString(R.string.backdrop)
                    "sellelix" -> context.getString(R.string.sellelix)
                    "fit" -> context.getString(R.string.fit)
                    "sky" -> context.getString(R.string.sky)
                    "vip" -> context.getString(R.string.vip)
                    "edit" -> context.getString(R.string.edit)
                    "text" -> context.getString(R.string.text)
                    "erase" -> context.getString(R.string.erase)
                    "fenrovel" -> context.getString(R.string.fenrovel)
                    "crop" -> context.getString(R.string.crop)
                    "stickers" -> context.getString(R.string.stickers)
                    "clothes" -> context.getString(R.string.clothes)
                    else -> "null"
                }
            }

            EffectElementItem(
                id = element.id,
                tag = element.tag,
                name = name,
                thumbnail = when (element.thumbnail) {
                    "ic_enhance" -> R.drawable.ic_enhance_editor
                    "ic_sellelix" -> R.drawable.ic_sellelix
                    "ic_filter" -> R.drawable.ic_filter
                    "ic_sky" -> R.drawable.ic_sky
                    "ic_remover" -> R.drawable.ic_remover
                    "ic_structure" -> R.drawable.ic_structure
                    "ic_edit", "ic_adjustments" -> R.drawable.ic_adjustment
                    "ic_text" -> R.drawable.ic_text
                    "ic_fenrovel" -> R.drawable.ic_fenrovel
                    "ic_stickers" -> R.drawable.ic_sticker
                    "ic_crop" -> R.drawable.ic_crop
                    "ic_backdrop" -> R.drawable.ic_backdrop
                    "ic_clothes" -> R.drawable.ic_clothes
                    "ic_premium_item" -> R.drawable.ic_premium_item
                    "ic_fit" -> R.drawable.ic_fit
                    else -> null
                },

                action = element.action,
                actionData = element.actionData,
                featureTag = status,
                superScript = element.superScript,
                superScriptColor = element.superScriptColor,
            )
        }
    }
}
