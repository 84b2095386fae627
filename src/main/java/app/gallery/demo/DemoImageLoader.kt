/*
 * Turns a feature's bundled JSON asset into demo media models and marks which images are already
 * stored under the root directory. load delegates to loadDemoImages. A null parameter, an unknown
 * feature or an unreadable asset gives an empty list, while JSON decoding errors are not caught
 * here. Ids are random for each call, so they do not stay stable across loads.
 */
package app.gallery.demo

import ai.prinolix.photoeditor.domain.models.DemoImages
import android.content.Context
import android.net.Uri
import demo.media.DemoMediaUiModel
import kotlinx.serialization.json.Json
import provider.DataProvider
import app.secrets.Secrets
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Loads the bundled demo images of a feature.
 *
 * @param context Application Context.
 * @param rootDir - Root directory where media will be saved.
 * @param json Decoder for the demo images json.
 */
class DemoImageLoader(
    private val context: Context,
    private val rootDir: String,
    private val json: Json,
) : DataProvider<DemoDataParams?, List<DemoMediaUiModel>> {

    override suspend fun load(data: DemoDataParams?) = loadDemoImages(data)

    /**
     * Open image json file from asset, then parse json object and equate it
     * to [DemoImages] model,then transform it to [DemoMediaUiModel].
     */
    fun loadDemoImages(data: DemoDataParams?): List<DemoMediaUiModel> {
        if (data == null) return emptyList()

        val jsonFile = when (data.feature) {
            "enhance" -> Secrets.enhanceDemoJson.value
            "sellelix" -> Secrets.sellelixDemoJson.value
            "sky" -> Secrets.skyDemoJson.value
            "clothes" -> Secrets.clothesDemoJson.value
            "backdrop" -> Secrets.backdropDemoJson.value
            else -> return emptyList()
        }

        // This prefix starts every thumbnail link and is joined to each image's thumbnail name
        // with File.separator.
        val serverLink = when (data.feature) {
            "enhance" -> Secrets.enhanceDemoPreviewUrl.value
            "sellelix" -> Secrets.sellelixDemoPreviewUrl.value
            "sky" -> Secrets.skyDemoPreviewUrl.value
            "clothes" -> Secrets.clothesDemoPreviewUrl.value
            "backdrop" -> Secrets.backdropDemoPreviewUrl.value
            else -> return emptyList()
        }

        // A missing or unreadable asset is logged and turned into null, so the elvis below returns
        // an empty list.
        val jsonString: String? = try {
            context.assets.open(jsonFile).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }

        val jsonElement = jsonString ?: return emptyList()
        val content = json.decodeFromString(DemoImages.serializer(), jsonElement)
        // A null images array in the decoded JSON yields an empty list through the trailing elvis.
        return content.images?.map {
            val path = "demo${File.separator}${data.feature}"
            // For example, rootDir /data/files and feature sky give the directory
            // /data/files/demo/sky, and asset a.jpg is then looked for at
            // /data/files/demo/sky/a.jpg.
            val directory = "$rootDir${File.separator}$path"
            val file = File(directory)

            // State 1 when the image is already on disk, 3 otherwise
            val state: Int
            val uri: String?
            if (file.exists()) {
                val file0 = File(StringBuilder(directory)
                    .apply {
                        append(File.separator)
                        append(it.asset)
                    }.toString())

                if (file0.exists()) {
                    state = 1
                    uri = Uri.fromFile(file0).toString()
                } else {
                    state = 3
                    uri = null
                }
            } else {
                // When creation succeeds, later images in the same call take the
                // existing-directory branch and check for their own file.
                file.mkdirs()
                state = 3
                uri = null
            }

            // mediaUrl appends the asset name to the origin prefix with no separator, whereas
            // thumbnail inserts File.separator. localMediaDir is the relative demo/feature path,
            // not the absolute directory.
            DemoMediaUiModel(
                id = UUID.randomUUID().mostSignificantBits,
                state = state,
                mediaUrl = "${Secrets.demoOriginUrl.value}${it.asset}",
                localMediaUri = uri,
                localMediaDir = path,
                asset = it.asset,
                thumbnail = StringBuilder()
                    .append(serverLink)
                    .append(File.separator)
                    .append(it.thumbnail)
                    .toString(),
                isSelected = false,
                selectionEnable = data.selectionEnable,
            )
        } ?: emptyList()
    }
}
