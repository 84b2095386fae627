/*
 * Turns a tutorial source into its list of elements. The source's ordinal picks an asset file
 * name, and that file is read as text and decoded from JSON as a TutorialDataModel. A null source,
 * an unreadable file or a model without elements each give an empty list.
 */
package tutorial

import ai.prinolix.tutorial.data.TutorialDataModel
import ai.prinolix.tutorial.ui.TutorialSource
import android.content.Context
import assets.TutorialAssets
import java.io.IOException
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import provider.DataProvider
import kotlinx.serialization.json.Json

/**
 * Loads the tutorial elements of a [TutorialSource] from its JSON asset file.
 */
class TutorialSourceLoader(
    private val context: Context,
    private val decoder: Json
) : DataProvider<TutorialSource?, List<ai.prinolix.tutorial.data.TutorialElement>> {

    override suspend fun load(input: TutorialSource?): List<ai.prinolix.tutorial.data.TutorialElement> =
        loadElements(input)

    fun loadElements(input: TutorialSource?): List<ai.prinolix.tutorial.data.TutorialElement> {
        // Ordinals 2 and 3 map to the same shared file, and any ordinal above 3 throws
        // NoWhenBranchMatchedException.
        val fileName = when (input?.ordinal) {
            null -> null
            0 -> TutorialAssets.primaryFile.value
            1 -> TutorialAssets.secondaryFile.value
            2 -> TutorialAssets.sharedFile.value
            3 -> TutorialAssets.sharedFile.value
            else -> throw NoWhenBranchMatchedException()
        }

        val content = fileName?.let { readAssetText(context, it) }

        return content?.let {
            (decoder.decodeFromString(decoder.serializersModule.serializer(typeOf<TutorialDataModel>()), it) as TutorialDataModel).elements
                ?: emptyList()
        } ?: emptyList()
    }

    /**
     * An IOException is printed and turned into null, which loadElements maps to an empty list.
     * JSON decoding errors are not caught here or in loadElements.
     */
    fun readAssetText(context: Context, fileName: String): String? = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
