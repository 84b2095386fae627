/*
 * Turns a fetched HTML response into item states. invoke keeps the Result variant and message and
 * maps any body present. map parses the page, decodes the JSON text of each .rg_meta element, and
 * drops entries missing an id, a size or either URL.
 */
package network.search

import ai.prinolix.custom.data.network.models.google.GsearchResponse
import app.data.Result
import okhttp3.ResponseBody as HttpBody
import items.ItemState
import org.jsoup.Jsoup
import java.util.UUID
import kotlin.random.Random

internal class SearchPhotosMapper(
    private val source: RemoteDataSourceImpl
) {

    operator fun invoke(result: Result<HttpBody>): Result<List<ItemState>> {
        return when (result) {
            is Result.Valid -> Result.Valid(map(result.data))
            is Result.Invalid -> Result.Invalid(result.message, result.data?.let(::map))
            is Result.Loading -> Result.Loading(result.data?.let(::map))
        }
    }

    private fun map(response: HttpBody): List<ItemState> {
        // response.string() consumes the OkHttp body, so a given body can be mapped only once.
        val html = Jsoup.parse(response.string())
        val data = html.select("body")
        val list = data.select(".rg_meta")
        return list
            .mapNotNull {
                val str = it.text()
                // A decode failure throws and aborts the whole list, not just this entry.
                val item = source.json.decodeFromString(GsearchResponse.serializer(), str)
                // For non-subscribers, the premium flag is drawn at random from randomFlags. The
                // draw happens before the null checks, so it runs even for entries that are then
                // dropped.
                val loading = if (source.purchasePreferences.isSubscribed().not()) {
                    source.randomFlags[Random.nextInt(source.randomFlags.size)]
                } else {
                    false
                }
                val rawId = item.id ?: return@mapNotNull null
                val height = item.height ?: return@mapNotNull null
                val realUrl = item.realUrl ?: return@mapNotNull null
                val width = item.width ?: return@mapNotNull null
                val imageUrl = item.imageUrl ?: return@mapNotNull null

                // Empty ids get a random UUID, so such items get a new id on every mapping.
                val id = if (rawId.isEmpty()) UUID.randomUUID().toString() else rawId
                // Throws on non-numeric values
                if (width.isNotEmpty()) width.toInt()
                if (height.isNotEmpty()) height.toInt()

                ItemState(
                    id = id,
                    imageUrl = imageUrl,
                    realUrl = realUrl,
                    isPremium = loading
                )
            }
    }
}
