package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import android.content.Context
import android.content.Intent
import android.util.Log
import app.databinding5.StickerEditorBindingBase
import com.applovin.impl.iq_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.e9_2

class TaskRunnable(
    private val task: Any,
    private val taskIdentifier: Int,
    private val context: Any
) : Runnable {
    override fun run() {
        // taskIdentifier decides how task and context are cast. A mismatched pair throws
        // ClassCastException, and any unknown id falls to the else branch.
        when (this.taskIdentifier) {
            0 -> {
                val binding = this.task as StickerEditorBindingBase
                val stickerEditorFragment = this.context as TextFragment
                val undoButton = binding.undoButton
                val stickerEditorView = binding.stickerView
                try {
                    // Fit the sticker view inside the container while keeping the bitmap's aspect ratio
                    var containerHeight = undoButton.height
                    var containerWidth = undoButton.width
                    val bitmapHeight = stickerEditorFragment.currentBitmap.height
                    val bitmapWidth = stickerEditorFragment.currentBitmap.width
                    // Cross-multiplying compares the two aspect ratios in integers, without
                    // dividing. For a container 100 wide and 200 tall holding a 50x50 bitmap:
                    // 200*50 = 10000 > 100*50 = 5000, so the height becomes 5000/50 = 100, giving
                    // 100x100.
                    val scaledHeight = containerHeight * bitmapWidth
                    val scaledWidth = containerWidth * bitmapHeight
                    if (scaledHeight <= scaledWidth) {
                        // Integer division truncates. A zero bitmap dimension throws
                        // ArithmeticException, which the catch below only logs.
                        containerWidth = scaledHeight / bitmapHeight
                    } else {
                        containerHeight = scaledWidth / bitmapWidth
                    }
                    val params = stickerEditorView.layoutParams
                    params.width = containerWidth
                    params.height = containerHeight
                    stickerEditorView.layoutParams = params
                    stickerEditorView.requestLayout()
                    stickerEditorView.invalidate()
                } catch (e: java.lang.Exception) {
                    Log.d(
                        binding.javaClass.simpleName,
                        "setStickerViewParams : " + e.stackTrace
                    )
                }
            }

            1 -> {
                iq_2.f(this.task as Context, this.context as String)
            }

            2 -> {
                val source = this.task as mm.y_2
                (this.context as mm.y_2.a_2).a(source.c())
            }

            3 -> {
                val dispatcher = this.task as nm.o_2.a_2
                val payload = this.context as yk.e_2
                // The empty block takes payload's monitor and releases it, so it waits for any
                // thread holding that lock before dispatching.
                synchronized(payload) {}
                val target = dispatcher.b
                target.a(payload)
            }

            4 -> {
                com.google.firebase.messaging.l_2.a(this.context as Intent)
            }

            5 -> {
                com.inmobi.ads.controllers.e_2.q(
                    this.task as com.inmobi.ads.controllers.e_2,
                    this.context as InMobiAdRequestStatus
                )
            }

            else -> e9_2.B(
                this.task as e9_2,
                this.context as AdMetaInfo
            )
        }
    }
}
