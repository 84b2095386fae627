/*
 * Saves sticker edits by drawing the sticker view's stickers into a bitmap, laying that over the
 * fragment's current photo, and passing the result to UpdateImageBitmapCoroutine on the IO
 * dispatcher. save first sets up the screen according to subscription state. It then runs the
 * capture on the main dispatcher, because capturing lays out and draws a view. If the capture or
 * the overlay yields nothing, saving is disabled through setSaveState.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import ads.helper.showDummyAdOrRun
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.framework.utils.BitmapLoader

object SaveImageCoroutine {

    class SaveBitmapCoroutine {
        companion object {
            /**
             * Must run on the main thread because it lays out and draws the sticker view; save
             * guarantees this by wrapping the call in Dispatchers.Main.
             */
            suspend fun run(fragment: StickerFragment) {
                val isBitmapEdited: Boolean
                val newBitmap: Bitmap?
                val currentAppliedBitmap = fragment.currentBitmap
                val stickerBitmap: Bitmap? = try {
                    fragment.binding?.stickerView?.let { view ->
                        val width: Int = view.measuredWidth
                        val height: Int = view.measuredHeight
                        // A view that has not been measured has zero size, and createBitmap would
                        // throw on it. In that case the result is null, and the overlay gets no
                        // sticker layer.
                        if (height > 0 && width > 0) {
                            val bitmap = Bitmap.createBitmap(
                                view.measuredWidth,
                                view.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            // Re-applies the view's current bounds so that the draw uses its
                            // present position.
                            view.layout(view.left, view.top, view.right, view.bottom)
                            // Only the stickers are drawn, without the photo under them or the
                            // selected sticker's frame: they go onto the full-size image below.
                            val wasLocked = view.isLocked
                            // The lock and the hidden iconView are both restored in finally, so a
                            // failed draw still leaves the screen as it was.
                            view.isLocked = true
                            fragment.binding?.iconView?.isInvisible = true
                            try {
                                view.draw(Canvas(bitmap))
                            } finally {
                                fragment.binding?.iconView?.isInvisible = false
                                view.isLocked = wasLocked
                            }
                            // Returns a mutable copy of the drawn bitmap rather than the bitmap
                            // that was drawn on.
                            bitmap.copy(bitmap.config, true)
                        } else null
                    }
                } catch (e: OutOfMemoryError) {
                    // Running out of memory on a large view, or any other failure, produces a null
                    // sticker layer instead of ending the save with an error.
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Only a non-null result counts as an edited image. A null result turns saving off
                // below.
                newBitmap = BitmapLoader.overlayBitmaps(
                    currentAppliedBitmap,
                    stickerBitmap
                )
                isBitmapEdited = newBitmap != null

                if (isBitmapEdited) {
                    val viewModel = fragment.viewModel
                    // The view model is read on the main thread before the switch. The session
                    // update, analytics and navigation posting then run on IO.
                    withContext(Dispatchers.IO) {
                        UpdateImageBitmapCoroutine.update(viewModel, newBitmap!!)
                    }
                } else fragment.setSaveState(isEnabled = false, showAd = false)
            }
        }
    }

    suspend fun save(fragment: StickerFragment) {
        // The subscription check only changes UI and ad handling; both branches go on to capture
        // and save.
        val preference = fragment.shareHelper
        if (preference.isSubscribed()) {
            fragment.setSaveState(isEnabled = true, showAd = true)
        } else {
            // Non-subscribers see the container, get an enabled title bar and lose the bottom
            // panel. The toolbar then shows an ad or runs the view model's onAdDone.
            fragment.binding?.container?.isVisible = true
            fragment.binding?.titleBar?.root?.isEnabled = true
            fragment.binding?.bottomPanel?.root?.isVisible = false
            fragment.binding?.toolbar?.let { bar ->

                bar.showDummyAdOrRun(
                    activity = fragment.requireActivity(),
                    nativeAdsHelper = fragment.adsProvisionValidator.validate(),
                    lifecycleScope = fragment.lifecycleScope,
                    action = fragment.viewModel::onAdDone
                )
            }
        }

        // The switch to Main is needed because run measures, lays out and draws views.
        withContext(Dispatchers.Main) { SaveBitmapCoroutine.run(fragment) }
    }
}
