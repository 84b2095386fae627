package app.effects

import android.content.Context
import effects.EffectItemSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The clothes prints list from the bundled asset (clothes/prints.json), read once and cached.
 */
class PrintsDataRepository(val appContext: Context, val source: Json) {
    var cachedData: List<EffectItemSource>? = null

    suspend fun load(key: String?): List<EffectItemSource> =
        cachedData ?: withContext(Dispatchers.IO) { PrintsAssetLoader(this@PrintsDataRepository).loadData() }
}
