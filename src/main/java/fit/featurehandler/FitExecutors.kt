package fit.featurehandler

import app.download2.LocalAsset

/** Blur background settings: the photo is shrunk by [strength] and stretched back. */
class BlurConfig(val strength: Int = 16)

interface BlurExecutor {
    suspend fun applyBlur(config: BlurConfig)
}

interface AspectRatioExecutor {
    suspend fun changeAspectRatio(xRatio: Double, yRatio: Double)
}

interface BitmapExecutor {
    suspend fun changeBackground(asset: LocalAsset)
}

interface ColorExecutor {
    suspend fun changeColor(color: Int)
}

/** Scale mode: [prepare] shows the current scale on the slider, [updateValue] takes a new one. */
interface ScaleProcessor {
    suspend fun prepare()
    suspend fun render()
    suspend fun updateValue(value: Int)
}
