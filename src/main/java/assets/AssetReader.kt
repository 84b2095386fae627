package assets

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Reads a feature's bundled asset lists: the context whose assets are opened and the JSON codec
 * that decodes them.
 */
class AssetReader(val context: Context, val json: Json)
