package layers

import android.graphics.Bitmap
import app.command.ValueSink
import fetch.ItemFetcher

/** Runs a screen's commands on its image and hands out the result. */
interface LayerProcessor {
    suspend fun applyAsset(asset: ValueSink)
    fun hasUnsavedChanges(): Boolean
    fun isReady(): Boolean
    fun currentBitmap(): Bitmap?
    fun itemFetcher(): ItemFetcher?
}
