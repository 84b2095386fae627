// SuspendLambda and DebugMetadata are internal to the Kotlin runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.purchase4

import ai.prinolix.photoeditor.data.CarouselItem
import ai.prinolix.photoeditor.data.PremiumJsonElement
import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import compare.carousel.CarouselUIItem
import com.velvenia.pictroEdit.R
import config.AppConstants
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

@DebugMetadata(
    c = "ai.prinolix.photoeditor.ui.detail.PurchaseViewModel\$1",
    f = "PurchaseViewModel.kt",
    l = [],
    m = "invokeSuspend"
)
/**
 * A suspend lambda that never suspends: it reads the premium JSON asset, decodes it, maps each
 * carousel entry to resource ids and bitmaps, and posts the list to `viewModel.options`. It keeps
 * no label, so each instance runs straight through once.
 */
class LoadCarouselCoroutine constructor(
    val viewModel: PurchaseViewModel,
    continuation: Continuation<LoadCarouselCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return LoadCarouselCoroutine(viewModel, completion as Continuation<LoadCarouselCoroutine>?)
    }

    /**
     * Builds a fresh instance bound to the continuation and runs it to the end at once, so the
     * result is Unit unless a step throws.
     */
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (
                create(
                    coroutineScope,
                    continuation
                ) as LoadCarouselCoroutine
                ).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in at the start, before any asset is read.
        result.getOrThrow()
        val assetReader = viewModel.jsonAssets
        // `jsonAssets` is used as a pair: `first` is cast to the Context and `second` to the Json
        // decoder.
        val context: Context = assetReader.first as Context
        val fileName: String = AppConstants.premiumJsonFileName
        var str: String? = null
        // An IOException while opening or reading is only printed; `str` then stays null, and the
        // decode below throws IllegalArgumentException.
        try {
            val open = context.assets.open(fileName)
            val inputStreamReader: Reader = InputStreamReader(open, Charsets.UTF_8)
            val bufferedReader =
                if (inputStreamReader is BufferedReader) inputStreamReader else BufferedReader(
                    inputStreamReader,
                    8192
                )
            // `use` closes the reader even when `readText` fails.
            str = bufferedReader.use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val fromString = (assetReader.second as Json).decodeFromString(
            PremiumJsonElement.Companion.serializer(),
            str ?: throw IllegalArgumentException("Required value was null.")
        )
        val carouselLiveData = viewModel.options
        val list: Iterable<CarouselItem> = fromString.carouselItems
        // The initial capacity is the source size when the source is a Collection, otherwise 10.
        val arrayList: ArrayList<CarouselUIItem> = ArrayList<CarouselUIItem>(
            if (list is Collection<*>) list.size else 10
        )
        for (carouselItem in list) {
            // `i` starts at 0 for each item and becomes `R.string.ai` only for the tag "ai", so
            // any other tag gives 0. An unknown title also gets 0, since `i` is still 0 when the
            // title is mapped.
            var i = 0
            val context2: Context = context.applicationContext
            val titleTag: Int = when (carouselItem.title) {
                "carousel_title_1" -> R.string.carousel_title_1
                "carousel_title_3" -> R.string.carousel_title_3
                "carousel_title_4" -> R.string.carousel_title_4
                "carousel_title_5" -> R.string.carousel_title_5
                "carousel_title_6" -> R.string.carousel_title_6
                else -> i
            }
            if (carouselItem.tag == "ai") {
                i = R.string.ai
            }
            // `Color.parseColor` throws IllegalArgumentException for a colour string it cannot
            // parse, which ends the whole load.
            val color: Int = Color.parseColor(carouselItem.tagColor)
            // Unknown descriptions and image names all map to 0.
            val descriptionTag: Int = when (carouselItem.description) {
                "carousel_desc_1" -> R.string.carousel_desc_1
                "carousel_desc_3" -> R.string.carousel_desc_3
                "carousel_desc_4" -> R.string.carousel_desc_4
                "carousel_desc_5" -> R.string.carousel_desc_5
                "carousel_desc_6" -> R.string.carousel_desc_6
                else -> 0
            }
            val beforeImageResId: Int = when (carouselItem.beforeImage) {
                "carousel_before_1" -> R.drawable.carousel_before_1
                "carousel_before_3" -> R.drawable.carousel_before_3
                "carousel_before_4" -> R.drawable.carousel_before_4
                "carousel_before_5" -> R.drawable.carousel_before_5
                "carousel_before_6" -> R.drawable.carousel_before_6
                else -> 0
            }
            // An unknown image name gives id 0, for which no drawable can be found, so the load
            // fails here and that item is not added.
            val drawable: Drawable = ContextCompat.getDrawable(context2, beforeImageResId)!!
            // `toBitmap` with no arguments draws the drawable at its intrinsic width and height.
            val beforeBitmap = drawable.toBitmap()
            val afterImageResId: Int = when (carouselItem.afterImage) {
                "carousel_after_1" -> R.drawable.carousel_after_1
                "carousel_after_3" -> R.drawable.carousel_after_3
                "carousel_after_4" -> R.drawable.carousel_after_4
                "carousel_after_5" -> R.drawable.carousel_after_5
                "carousel_after_6" -> R.drawable.carousel_after_6
                else -> 0
            }
            val drawable2: Drawable = ContextCompat.getDrawable(context2, afterImageResId)!!
            arrayList.add(
                CarouselUIItem(
                    titleTag,
                    i,
                    color,
                    descriptionTag,
                    beforeBitmap,
                    drawable2.toBitmap()
                )
            )
        }
        // `postValue` is used because this may run off the main thread; observers see only the
        // last value posted before the main thread delivers it.
        carouselLiveData.postValue(arrayList)
        return Unit
    }
}
