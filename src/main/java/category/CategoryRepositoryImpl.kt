package category

import ai.prinolix.custom.data.models.CategoryBO
import android.content.Context
import app.secrets.Secrets
import assets.ContextWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Joined to the directory argument with no separator, so the directory must end in "/", e.g.
 * "frames/" gives "frames/categories.json".
 */
private const val CATEGORIES_FILE_NAME = "categories.json"

internal class CategoryRepositoryImpl(
    private val contextWrapper: ContextWrapper,
    private val jsonSerializer: Json,
) : CategoryRepository {

    /**
     * Filled by each directory's first successful decode and kept for the life of this instance.
     */
    private val cachedCategories = HashMap<String, List<CategoryBO>>()
    private val assetDirectory by lazy { Secrets.assetBasePath }

    /**
     * Retrieves [Flow] of [CategoryBO] list, from an asset directory.
     *
     * Get categories of the directory. Parse the categories file by
     * reading. The categories file is a JsonArray. Decode this as list of
     * [CategoryBO]. Build and return a flow. Once decoded, the cached
     * list is emitted as it is.
     */
    override fun getCategories(directory: String): Flow<List<CategoryBO>> {
        // Nothing is read until the flow is collected, and each collection checks the cache again.
        return flow {

            // Emit cached categories unchanged.
            cachedCategories[directory]?.let { cached ->
                emit(cached)
                return@flow
            }

            // Read categories file.
            val fileName = directory + CATEGORIES_FILE_NAME
            @Suppress("BlockingMethodInNonBlockingContext")
            var line = BufferedReader(
                InputStreamReader(
                    (contextWrapper.context as Context).assets.open(fileName)
                )
            )
            val builder = StringBuilder()

            while (true) {
                // readLine drops line breaks, so the JSON text is joined without newlines.
                line.readLine()?.also { builder.append(it) } ?: break
            }

            line.close()

            val response = builder.toString()

            // Decode.
            val json = jsonSerializer.decodeFromString(
                ListSerializer(CategoryBO.serializer()),
                response
            )

            // Emit the list with full asset paths.
            emit(
                json.map { category ->
                    category.copy(
                        asset = assetDirectory + directory + category.asset
                    )
                }.also { cachedCategories[directory] = it }
            )
        }
    }
}
