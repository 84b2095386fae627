/*
 * Reads the carousel definition, a UTF-8 text asset named by AppConfig, and decodes it with the
 * injected Json parser into CarouselJson. It then maps each element to a UICarouselItem. String
 * codes for asset type, card type and the meta fields become enum or sealed values, each with a
 * fallback for unknown text.
 */
package carousel

import ai.prinolix.photoeditor.home.helpers.carousel.ACTION_TYPE
import ai.prinolix.photoeditor.home.helpers.carousel.AssetType
import ai.prinolix.photoeditor.home.helpers.carousel.CarouselItemEnum
import ai.prinolix.photoeditor.home.helpers.carousel.CarouselMetaAction
import ai.prinolix.photoeditor.home.helpers.carousel.METADATA_TYPE
import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselMetadata
import ai.prinolix.photoeditor.home.helpers.carousel.data.CarouselJson
import android.content.Context
import app.config.AppConfig
import java.io.IOException
import kotlinx.serialization.json.Json
import provider.DataProvider

class CarouselLoader(
    private val context: Context,
    private val parser: Json
): DataProvider<Nothing?, List<UICarouselItem>?> {

    override suspend fun load(params: Nothing?) : List<UICarouselItem>? {
        // Only an IOException from opening or reading the asset is caught here. It is printed and
        // becomes null, which the elvis then turns into an empty result.
        val json = try {
            val input = context.assets.open(AppConfig.carouselFileName)
            // use closes the reader, and with it the asset stream, once the whole text is read.
            input.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return emptyList()

        val decodeData = parser.decodeFromString(CarouselJson.serializer(), json)

        // A null elements list also yields an empty list; otherwise the items keep the file's
        // order. An unknown assetType becomes AssetType.NONE, and an unknown cardType becomes
        // DISPLAY_CONTENT.
        return decodeData.elements?.map {
            // meta is built even for an element without meta: action, type and contentType become
            // null, and source becomes empty text. The seven editor names map to Destination,
            // where the !! holds because a matched value is non-null.
            UICarouselItem(
                id = it.id,
                name = it.name,
                tagLine = it.tagLine,
                icon = it.icon,
                asset = it.asset,
                assetType = when (it.assetType) {
                    "mp4" -> AssetType.MP4
                    "image" -> AssetType.IMAGE
                    "gif" -> AssetType.GIF
                    else -> AssetType.NONE
                },
                cta = it.cta,
                cardType = when (it.cardType) {
                    "open_tutorial" -> CarouselItemEnum.OPEN_TUTORIAL
                    "open_iap" -> CarouselItemEnum.OPEN_IAP
                    "open_feature" -> CarouselItemEnum.OPEN_FEATURE
                    else -> CarouselItemEnum.DISPLAY_CONTENT
                },
                meta = UICarouselMetadata(
                    action = when (val action = it.meta?.action) {
                        "filter",
                        "fit",
                        "sky",
                        "crop",
                        "text",
                        "fenrovel",
                        "stickers" -> CarouselMetaAction.Destination(action!!)
                        "tutorial" -> CarouselMetaAction.Tutorial
                        "iap_screen" -> CarouselMetaAction.IapScreen
                        else -> null
                    },
                    type = when(it.meta?.type) {
                        "single" -> ACTION_TYPE.SINGLE
                        "activity" -> ACTION_TYPE.ACTIVITY
                        "popup" -> ACTION_TYPE.POPUP
                        else -> null
                    },
                    contentType = when(it.meta?.contentType) {
                        "mp4" -> METADATA_TYPE.MP4
                        "image" -> METADATA_TYPE.IMAGE
                        "gif" -> METADATA_TYPE.GIF
                        else -> null
                    },
                    source = it.meta?.source ?: ""
                )
            )
        } ?: emptyList()
    }

}
